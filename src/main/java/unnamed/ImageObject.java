/*
 * Draws the texture imageId taken from game data, repeated along x when opaque is true and along y
 * otherwise, and passes frame, columns and mirrored2 through to the render context.
 */
package unnamed;

public class ImageObject extends DrawableBase {

    public int imageId;
    public boolean mirrored2;
    public boolean opaque = true;
    public int columns = 3;
    public int frame = 1;

    /**
     * The stream order differs from the field order: opaque, columns, mirrored2, frame, then
     * imageId.
     */
    public void read(DataReader reader) {
        super.read(reader);
        opaque = reader.readBoolean();
        columns = reader.readInt();
        mirrored2 = reader.readBoolean();
        frame = reader.readInt();
        imageId = reader.readInt();
    }

    public void drawContent(RenderContext ctx) {
        Texture img = GameData.getInstance().takeImage(imageId);
        if (opaque) {
            ctx.drawImageRepeatX(img, frame, 0, 0, columns, mirrored2);
        } else {
            ctx.drawImageRepeatY(img, frame, 0, 0, columns, mirrored2);
        }
    }

    public int getType() {
        return 20;
    }

    public SceneObject copy() {
        return null;
    }

}
