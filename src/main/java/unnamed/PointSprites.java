/*
 * Draws every child at each x/y pair of a point list read from the stream, passing the pair's
 * index as both frame and slot. update runs per-point child updates with the point count. A null
 * or empty list does nothing in either method.
 */
package unnamed;

public class PointSprites extends CompositeObject {

    public short[] points;
    public int pointStride = 0;

    public void update(int dt) {
        if (points == null || points.length == 0) {
            return;
        }
        // Points are counted with length >> 1, so an odd-length array ignores its last value.
        int length = points.length >> 1;
        for (int i = 0; i < length; i++) {
            int length2 = children.length;
            for (int j = 0; j < length2; j++) {
                getChild(j).updateInstance(i, i, dt, length);
            }
        }
    }

    public void read(DataReader reader) {
        super.read(reader);
        points = reader.readShortArray();
        pointStride = reader.readInt();
    }

    public void drawContent(RenderContext ctx) {
        if (points == null || points.length == 0) {
            return;
        }
        int length = points.length >> 1;
        for (int i = 0; i < length; i++) {
            short px = points[i * 2];
            short py = points[(i * 2) + 1];
            int length2 = children.length;
            for (int j = 0; j < length2; j++) {
                getChild(j).drawAt(ctx, px, py, i, i);
            }
        }
    }

    public int getType() {
        return 23;
    }
}
