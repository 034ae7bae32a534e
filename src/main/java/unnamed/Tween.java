package unnamed;

/**
 * Start and end rectangle that DrawableBase interpolates between.
 */
public class Tween {
    public int startX, endX, startY, endY;

    public int startWidth, endWidth, startHeight, endHeight;

    public void read(DataReader stream) {
        // The stream order is start then end for x, y, width and height, and it must match the
        // writer.
        startX = stream.readInt();
        endX = stream.readInt();
        startY = stream.readInt();
        endY = stream.readInt();
        startWidth = stream.readInt();
        endWidth = stream.readInt();
        startHeight = stream.readInt();
        endHeight = stream.readInt();
    }
}
