/*
 * Scene object that reads no data, draws nothing, and returns null from copy.
 */
package unnamed;

public class EmptyObject extends DrawableBase {

    public void read(DataReader reader) {
    }

    public void drawContent(RenderContext ctx) {
    }

    public int getType() {
        return 18;
    }

    public SceneObject copy() {
        return null;
    }
}
