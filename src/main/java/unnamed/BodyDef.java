package unnamed;

import java.util.Vector;

/**
 * How a scene object's body is made: its type, its pose (pixels, radians; set from the object when
 * it is attached) and its fixture templates (Frames, pixels around the object).
 */
public class BodyDef {

    public MutablePoint position = new MutablePoint();

    public float angle;

    /**
     * Holds Frame entries added through addFrame.
     */
    public Vector frames = new Vector();

    /** Body type: 0 static, 1 kinematic, 2 dynamic. */
    public byte category;

    /**
     * One byte: the body type.
     */
    public void read(DataReader reader) {
        // Only the category comes from the data; frames, position and angle are left as they are.
        category = reader.readByte();
    }

    public void addFrame(Frame frame) {
        frames.addElement(frame);
    }
}
