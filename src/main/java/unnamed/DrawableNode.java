/*
 * Base for drawables that layout containers draw at points. drawAt records the frame and slot,
 * translates the canvas to the point, and writes the frame into game variable counterId, or the
 * colorTableId table's entry for that frame when that id is set. isDrawing is true only while that
 * nested draw runs.
 */
package unnamed;

public abstract class DrawableNode extends DrawableBase {

    public int colorTableId;
    public int counterId = 0;
    boolean isDrawing = false;
    int frameIndex = 0;
    int layerIndex2 = 0;

    public void drawAt(RenderContext canvas, int x, int y, int frame, int slot) {
        isDrawing = true;
        frameIndex = frame;
        layerIndex2 = slot;
        canvas.pushMatrix();
        canvas.translate2D(x, y);
        GameData.getInstance().setScale(counterId, (float) frame);
        if (colorTableId != 0) {
            GameData.getInstance().setScale(counterId, (float) ((Integer) GameData.getInstance().intProps.get(colorTableId, frame)).intValue());
        }
        drawWithTransform(canvas);
        canvas.popMatrix();
        isDrawing = false;
    }

    public void read(DataReader reader) {
        super.read(reader);
        counterId = reader.readInt();
        colorTableId = reader.readInt();
    }

}
