/*
 * Draws every child at each of pointCount points spread along an arc of the ellipse inscribed in
 * the object's bounds. drawContent recomputes the points through circlePoints on every draw and
 * gives each point a frame index rotated by the values of two game variables. cosScaled and
 * sinScaled turn the trig-table values into rounded pixel offsets.
 */
package unnamed;

public class CircularLayout extends CompositeObject {

    /**
     * Arc limits in degrees; circlePoints reduces them mod 360, and an end of 0 means a full turn.
     */
    public int startDegrees;
    public int endDegrees;
    /**
     * Ids of game variables read on each draw to rotate which frame each point receives.
     */
    public int startIndex = 0;
    public int endIndex = 0;
    public int offsetStep = 5;
    public int pointCount = 5;

    /**
     * Rounds value*x/z to the nearest integer, taking the half-step's sign from the table value;
     * e.g. value 50, x 3, z 100 gives (50+150)/100 = 2.
     */
    public static int cosScaled(int x, int y, int z) {
        int value = MathUtil2.cos(y, z);
        return ((value < 0 ? -1 : 1) * z / 2 + value * x) / z;
    }

    public static short[] circlePoints(int x, int y, int r, int r3, int a, int a2, int count) {
        short[] points;
        a %= 360;
        a2 %= 360;
        if (a2 == 0) {
            a2 += 360;
        }
        // angles in hundredths of a radian
        int startAngle = (a * 314) / 180;
        int endAngle = (a2 * 314) / 180;
        // The end angle must exceed the point count, so that step below is at least 1.
        if (endAngle <= count) {
            points = new short[0];
        } else {
            points = new short[count * 2];
            int step = endAngle / count;
            int mod = endAngle % step;
            // Points are spaced by endAngle/count, and the first is pushed in by half a step plus
            // half the remainder; e.g. a 0, a2 360, count 5 gives endAngle 628, step 125,
            // remainder 3 and start 64, so the angles are 64, 189, 314, 439 and 564.
            startAngle += (mod + step) >> 1;
            for (int i = 0; i < count; i++) {
                int k = startAngle + (step * i);
                points[i * 2] = (short) (cosScaled(r, k, 100) + x);
                // The sine is subtracted so that positive angles lie above the centre in screen
                // coordinates.
                points[(i * 2) + 1] = (short) (y - sinScaled(r3, k, 100));
            }
        }
        return points;
    }

    public static int sinScaled(int x, int y, int z) {
        int value = MathUtil2.sin(y, z);
        return ((value < 0 ? -1 : 1) * z / 2 + value * x) / z;
    }

    public void read(DataReader reader) {
        super.read(reader);
        startDegrees = reader.readInt();
        endDegrees = reader.readInt();
        startIndex = reader.readInt();
        endIndex = reader.readInt();
        offsetStep = reader.readInt();
        pointCount = reader.readInt();
    }

    public void drawContent(RenderContext ctx) {
        if (pointCount > 0) {
            short[] points = circlePoints(posX + (width >> 1), posY + (height >> 1), width >> 1, height >> 1, startDegrees, endDegrees, pointCount);
            int start = (int) GameData.getInstance().getPosition(startIndex);
            int end = (int) GameData.getInstance().getPosition(endIndex);
            // e.g. start 2, offsetStep 5, end 4 and pointCount 5 give offset 3, so points 0 to 4
            // get frames 3, 4, 0, 1, 2.
            int offset = start + offsetStep - end;
            for (int i = 0; i < pointCount; i++) {
                int frame = (offset + i) % pointCount;
                short px = points[i * 2];
                short py = points[(i * 2) + 1];
                int length = children.length;
                for (int j = 0; j < length; j++) {
                    getChild(j).drawAt(ctx, px, py, frame, i);
                }
            }
        }
    }

    public int getType() {
        return 17;
    }
}
