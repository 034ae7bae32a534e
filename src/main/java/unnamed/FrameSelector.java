/*
 * Draws one ImageSprite read from the stream, choosing its image on each draw from list
 * imageListId in flagTable by game variable counterId modulo the list size.
 */
package unnamed;

public class FrameSelector extends DrawableNode {

    public ImageSprite frame;
    public int imageListId = 0;

    public void read(DataReader reader) {
        super.read(reader);
        imageListId = reader.readInt();
        frame = (ImageSprite) SceneObject.createFromStream(reader);
    }

    public void drawContent(RenderContext ctx) {
        ObjectList items = GameData.getInstance().flagTable.getList(imageListId);
        int value = (int) GameData.getInstance().getPosition(counterId);
        // A value of -1 hides the sprite.
        if (value != -1) {
            this.frame.imageId = ((Short) items.get(value % items.size)).shortValue();
            this.frame.drawWithTransform(ctx);
        }
    }

    public int getType() {
        return 25;
    }

    public SceneObject copy() {
        return null;
    }
}
