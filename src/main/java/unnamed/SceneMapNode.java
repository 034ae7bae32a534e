/*
 * Scene node whose World is chosen at refresh time from the map name plus a variable's value.
 * update forwards to that world, and drawing wraps the world's draw in a clip push and pop. The
 * locked flag sets the camera zoom and forces the flipped and mirrored flags. reset unloads tiles
 * through GameData.
 */
package unnamed;

public class SceneMapNode extends DrawableBase {
  public String mapName;
  public int mapIndexVar;
  public boolean hidden;
  public boolean locked;
  public World scene;

  public SceneMapNode() {
    this.mapName = "map";
    this.hidden = false;
    this.locked = false;
  }

  @Override
  public void update(int dt) {
    // scene is null until refresh runs, so updating or drawing first throws NullPointerException.
    super.update(dt);
    this.scene.update(dt);
  }

  @Override
  public void read(DataReader reader) {
    super.read(reader);
    this.mapName = reader.readString();
    this.mapIndexVar = reader.readShort();
    this.hidden = reader.readBoolean();
    this.locked = reader.readBoolean();
  }

  @Override
  public void refresh() {
    int mapIndex = (int) GameData.getInstance().getPosition(this.mapIndexVar);
    // For example, "map" with a variable value of 2 gives "map2".
    String mapPath = this.mapName + mapIndex;
    this.scene = World.create(mapPath);
    this.scene.reloadMap();
    this.scene.getCamera().setZoomed(this.locked);
    if (this.locked) {
      this.flipped = true;
      this.mirrored = false;
    }
  }

  @Override
  public void drawContent(RenderContext rc) {
    // The push and pop must stay paired around the draw so the clip state is restored for the
    // nodes drawn after this one.
    rc.pushClip();
    this.scene.draw(rc);
    rc.popClip();
  }

  @Override
  public int getType() {
    return 28;
  }

  @Override
  public SceneObject copy() {
    return null;
  }

  @Override
  public void reset() {
    GameData.getInstance().unloadTiles();
  }
}
