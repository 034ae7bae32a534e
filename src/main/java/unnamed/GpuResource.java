package unnamed;

/**
 * type is fixed at construction. Subclasses decide what bind and unbind do.
 */
public abstract class GpuResource {
    public byte type;

    public GpuResource(byte type) {
        this.type = type;
    }

    public abstract void bind();

    public abstract void unbind();

    public abstract void enableAttribute(ShaderAttribute a);

    public abstract void disableAttribute(ShaderAttribute a);

    public abstract int getCount();

    public abstract void setCount(int count);
}
