/*
 * Contact data: two-element local point and normal arrays and a point count.
 */
package unnamed;

public class Manifold {

    public float[] localPoint = new float[2];
    public float[] localNormal = new float[2];
    public int pointCount;
}
