/*
 * Draws an AnimatedActor whose animation and state come from the entry of list listIndex in
 * groupTable that game variable counterId picks.
 */
package unnamed;

public class FrameSprite extends DrawableNode {

    public AnimatedActor body2;
    public int listIndex = 0;

    public void update(int dt) {
        // body2 is advanced here as well, since it is held apart from the base update.
        super.update(dt);
        body2.update(dt);
    }

    public void read(DataReader reader) {
        super.read(reader);
        listIndex = reader.readInt();
        body2 = (AnimatedActor) SceneObject.createFromStream(reader);
    }

    public void drawContent(RenderContext ctx) {
        ObjectList bitmaps = GameData.getInstance().groupTable.getList(listIndex);
        // Adding the size first maps -1 to the last entry; e.g. size 4 and value -1 give index 3.
        int index = ((int) GameData.getInstance().getPosition(counterId) + bitmaps.size) % bitmaps.size;
        // An entry's x is the animation id passed to takeAni, and its y is the state passed to
        // applyState.
        int resourceId = ((GridPoint) bitmaps.get(index)).x;
        int groupId = ((GridPoint) bitmaps.get(index)).y;
        AnimationData resource = GameData.getInstance().takeAni(resourceId);
        // reset the state only when the animation itself changes
        if (body2.animData != resource) {
            body2.animData = resource;
            body2.applyState(groupId, true);
        } else {
            body2.applyState(groupId, false);
        }
        body2.drawWithTransform(ctx);
    }

    public int getType() {
        return 16;
    }

    public SceneObject copy() {
        return null;
    }
}
