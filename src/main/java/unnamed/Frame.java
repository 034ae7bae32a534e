package unnamed;

/**
 * Physics fixture template: a polygon in pixels around the object's origin, plus its material.
 */
public class Frame {

    /**
     * An empty polygon until read, so a frame never read has no vertices.
     */
    public Polygon polygon = new Polygon();

    public float density;

    public float friction;

    public float restitution;

    public boolean sensor;

    /**
     * A short vertex count, the x and y float of each vertex, then density, friction, restitution
     * and the sensor flag.
     */
    public void read(DataReader stream) {
        // The count is a signed short; a negative value fails at the array allocation.
        int count = stream.readShort();
        polygon.xs = new float[count];
        polygon.ys = new float[count];
        for (int i = 0; i < count; i++) {
            polygon.xs[i] = stream.readFloat();
            polygon.ys[i] = stream.readFloat();
        }
        density = stream.readFloat();
        friction = stream.readFloat();
        restitution = stream.readFloat();
        sensor = stream.readBoolean();
    }

    /**
     * The polygon is shared with the copy, not duplicated.
     */
    public void copyInto(Frame other) {
        other.polygon = polygon;
        other.density = density;
        other.friction = friction;
        other.restitution = restitution;
        other.sensor = sensor;
    }

    public static class Polygon {
        public float[] xs = new float[0];

        public float[] ys = new float[0];

        /**
         * A new polygon: each vertex mirrored as flagged, scaled, then moved by the offset.
         */
        public Polygon transform(float offsetX, float offsetY, float scale, boolean flipX, boolean flipY) {
            // Mirroring comes before scale and offset: x 3 with flipX, scale 2 and offset 10 gives
            // 4.
            Polygon result = new Polygon();
            result.xs = new float[xs.length];
            result.ys = new float[ys.length];
            // read keeps xs and ys the same length, which this loop relies on.
            for (int i = 0; i < xs.length; i++) {
                result.xs[i] = (flipX ? -xs[i] : xs[i]) * scale + offsetX;
                result.ys[i] = (flipY ? -ys[i] : ys[i]) * scale + offsetY;
            }
            return result;
        }
    }
}
