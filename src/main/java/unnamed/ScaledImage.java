/*
 * Draws the image of its first child, which must be an ImageSprite, stretched across the full
 * height to a width set by two game variables. currentValue and maxValue hold the ids of those
 * variables, and both are read on each draw.
 */
package unnamed;

public class ScaledImage extends CompositeObject {

    public int maxValue;
    public int currentValue;
    public boolean loop = false;

    public void read(DataReader reader) {
        super.read(reader);
        loop = reader.readBoolean();
        currentValue = reader.readInt();
        maxValue = reader.readInt();
    }

    public void drawWithTransform(RenderContext ctx) {
        super.drawWithTransform(ctx);
    }

    public void drawContent(RenderContext ctx) {
        int current = (int) GameData.getInstance().getPosition(currentValue);
        int max = (int) GameData.getInstance().getPosition(maxValue);
        ImageSprite child = (ImageSprite) getChild(0);
        Texture img = GameData.getInstance().takeImage(child.imageId);
        // width proportional to current / max; nothing while max is 0
        if (max != 0) {
            // e.g. width 200, current 30 and max 120 give a drawn width of 50.
            ctx.drawImageWithAlign(img, 0, 0, (this.width * current) / max, this.height, 0, 0, 0, 0);
        }
    }

    public int getType() {
        return 21;
    }

}
