/*
 * Draws one scene object, picked from list resourceId in itemTable by game variable counterId,
 * inside the transform of a header object read from the stream. When a layout calls drawAt, slots
 * beyond the list are skipped, and the item is drawn at the slot's origin.
 */
package unnamed;

public class SwitchObject extends DrawableNode {

    public int resourceId;
    public SceneObject current;
    public SceneObject header;

    @Override
    public void drawAt(RenderContext canvas, int x, int y, int i, int j) {
        // e.g. a list of 3 items fills only slots 0 to 2 of a layout.
        ObjectList list = GameData.getInstance().itemTable.getList(resourceId);
        if (list.size != 0 && j < list.size) {
            super.drawAt(canvas, x, y, i, j);
        }
    }

    @Override
    public void read(DataReader reader) {
        super.read(reader);
        resourceId = reader.readInt();
        header = SceneObject.createFromStream(reader);
    }

    @Override
    public void drawContent(RenderContext ctx) {
        ObjectList items = GameData.getInstance().itemTable.getList(resourceId);
        if (items.size != 0) {
            int value = (int) GameData.getInstance().getPosition(counterId);
            // The header's transform wraps the item's drawing and is popped after it.
            header.pushTransform(ctx);
            current = (SceneObject) items.get(value % items.size);
            if (current != null) {
                // The item's update runs with a time step of 0 before it is drawn.
                current.update(0);
                if (this.isDrawing) {
                    // drawn at the slot position, so the item's own offset is ignored
                    float positionX = current.getPositionX();
                    float positionY = current.getPositionY();
                    current.setPositionX(0.0F);
                    current.setPositionY(0.0F);
                    current.drawWithTransform(ctx);
                    // The item belongs to the table, so its position is restored after drawing.
                    current.setPositionX(positionX);
                    current.setPositionY(positionY);
                } else {
                    current.drawWithTransform(ctx);
                }
            }
            header.popTransform(ctx);
        }
    }

    public int getType() {
        return 37;
    }

    public SceneObject copy() {
        return null;
    }

    /**
     * Passes resourceId and the counter's value, both cut to short, to triggerEvent.
     */
    public void reset() {
        int type = (int) GameData.getInstance().getPosition(counterId);
        GameData.getInstance().triggerEvent((short) resourceId, (short) type);
    }

}
