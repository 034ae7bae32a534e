/*
 * Tile map node whose map is chosen at refresh time: the map name plus the current value of a
 * variable gives the path to load into a TileWorld. update forwards to the loaded map, and drawing
 * sizes the map to the ticker's view each frame and draws it. reset unloads tiles through
 * GameData.
 */
package unnamed;

public class MapNode extends DrawableBase {
  public String mapName;
  public int mapIndexVar;
  public boolean autoStart;
  public TileWorld tileMap;

  public MapNode() {
    this.mapName = "map";
    this.autoStart = false;
  }

  @Override
  public void update(int dt) {
    // tileMap is null until refresh runs, so calling update or drawing first throws
    // NullPointerException.
    super.update(dt);
    this.tileMap.update(dt);
  }

  @Override
  public void read(DataReader reader) {
    super.read(reader);
    this.mapName = reader.readString();
    this.mapIndexVar = reader.readShort();
    this.autoStart = reader.readBoolean();
  }

  @Override
  public void refresh() {
    int mapIndex = (int) GameData.getInstance().getPosition(this.mapIndexVar);
    // For example, the name "map" with a variable value of 3 gives "map3".
    String mapPath = this.mapName + mapIndex;
    this.tileMap = new TileWorld(mapPath);
    // A load failure is printed and swallowed. tileMap was already replaced with the new
    // TileWorld, so later updates and draws use it even though loading failed.
    try {
      this.tileMap.loadMap();
      this.tileMap.setScreenSize(this.width, this.height);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void drawWithTransform(RenderContext renderContext) {
    // This overrides the node size set at load time with the current view size on every draw.
    this.tileMap.setScreenSize((int) GameLoop.getInstance().ticker.viewX,
        (int) GameLoop.getInstance().ticker.viewY);
    this.tileMap.draw(renderContext);
  }

  /**
   * Left empty because all drawing happens in drawWithTransform.
   */
  @Override
  public void drawContent(RenderContext renderContext) {
  }

  @Override
  public int getType() {
    return 42;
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
