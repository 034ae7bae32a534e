/*
 * Pairs a position with a 2x2 orientation matrix.
 */
package unnamed;

public class Transform {

    public final MutablePoint position = new MutablePoint();
    public final Matrix2 orientation = new Matrix2();

    /**
     * Copies component by component because both members are final and cannot be reassigned.
     */
    public void set(Transform other){

        position.x = other.position.x;
        position.y = other.position.y;

        orientation.m00 = other.orientation.m00;
        orientation.m01 = other.orientation.m01;
        orientation.m10 = other.orientation.m10;
        orientation.m11 = other.orientation.m11;
    }
}
