package unnamed;

public class ConditionalObject extends CompositeObject {

    public int condition = 10;

    public void read(DataReader reader) {
        super.read(reader);
        condition = reader.readInt();
    }

    public void drawContent(RenderContext ctx) {
        // Children are drawn only in the on half of each blink, so they flicker from frame to
        // frame.
        if (RenderContext.blinkOn(condition)) {
            super.drawContent(ctx);
        }
    }

    public int getType() {
        return 22;
    }

}
