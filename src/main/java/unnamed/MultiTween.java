package unnamed;

/**
 * Start and end points of a triangle that PolygonShape interpolates between.
 */
public class MultiTween {
    public int x1Start, x1End, y1Start, y1End;

    public int x2Start, x2End, y2Start, y2End;

    public int x3Start, x3End, y3Start, y3End;

    public void read(DataReader stream) {
        // Twelve ints, in the order x start, x end, y start, y end for each of the three points.
        x1Start = stream.readInt();
        x1End = stream.readInt();
        y1Start = stream.readInt();
        y1End = stream.readInt();
        x2Start = stream.readInt();
        x2End = stream.readInt();
        y2Start = stream.readInt();
        y2End = stream.readInt();
        x3Start = stream.readInt();
        x3End = stream.readInt();
        y3Start = stream.readInt();
        y3End = stream.readInt();
    }
}
