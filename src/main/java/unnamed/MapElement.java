package unnamed;

public abstract class MapElement {
  public int leftIndex;
  public int rightIndex;
  public SceneObject leftObject;
  public SceneObject rightObject;
  public int layer;
  public boolean active;

  public MapElement() {
    this.layer = 0;
    this.active = false;
  }

  /**
   * The type byte picks the subclass; an unknown type leaves el null and load throws a
   * NullPointerException.
   */
  public static MapElement create(DataReader reader, SpriteGroup grp) {
    MapElement el = null;
    int type = reader.readByte();
    switch (type) {
      case 1:
        el = new LineElement();
        break;

      case 2:
        el = new DoorElement();
        break;

      case 3:
        el = new ArcElement();
        break;

      case 4:
        el = new WindowElement();
        break;

      case 5:
        el = new LightElement();
        break;

      case 6:
        el = new JoinElement();
        break;

      case 7:
        el = new SwitchElement();
        break;

      case 8:
        el = new PortalElement();
        break;

      case 9:
        el = new BeamElement();
        break;
    }

    el.load(reader);
    return el;
  }

  public abstract int getKind();

  public abstract ElementBase toNode(World world, SceneGroup group);

  /**
   * Resolves the stored child indexes to objects, which subclasses use for scaling; must run
   * before they read leftObject or rightObject.
   */
  public void fillNode(ElementBase n, SceneGroup parent) {
    n.active = this.active;
    this.leftObject = parent.children[this.leftIndex];
    this.rightObject = parent.children[this.rightIndex];
    n.leftBody = this.leftObject.getBody();
    // Only the left body is prepared and finished here.
    n.leftBody.prepare();
    n.leftBody.finish();
    n.rightBody = this.rightObject.getBody();
  }

  public void load(DataReader reader) {
    this.active = reader.readBoolean();
    this.leftIndex = reader.readShort();
    this.rightIndex = reader.readShort();
  }
}
