package unnamed;

public class ClippedRect extends CompositeObject {

    public int sourceX;
    public int sourceY;
    public int width4;
    public int height4;

    public void read(DataReader reader) {
        super.read(reader);
        sourceX = reader.readInt();
        sourceY = reader.readInt();
        width4 = reader.readInt();
        height4 = reader.readInt();
    }

    /**
     * The clip is pushed before and popped after, so the clip set in drawContent holds only for
     * this subtree.
     */
    public void drawWithTransform(RenderContext ctx) {
        ctx.pushClip();
        super.drawWithTransform(ctx);
        ctx.popClip();
    }

    /**
     * Inside the object's transform: the clip starts at its origin, and the children are drawn in it.
     */
    public void drawContent(RenderContext ctx) {
        ctx.setClip(0, 0, width4, height4);
        super.drawContent(ctx);
    }

    public int getType() {
        return 19;
    }

}
