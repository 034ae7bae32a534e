package unnamed;

/**
 * type is fixed at construction. Subclasses decide what clear and upload do.
 */
public abstract class GpuResource {
    public byte type;

    public GpuResource(byte type) {
        this.type = type;
    }

    public abstract void clear();

    public abstract void upload();

    public abstract void enableAttribute(ShaderAttribute a);

    public abstract void disableAttribute(ShaderAttribute a);

    public abstract int getCount();

    public abstract void setCount(int count);
}
