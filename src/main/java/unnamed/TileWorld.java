/*
 * Manages a world cut into a grid of square cells centred on the origin, loaded from a .map3d
 * stream by loadMap and readMap. A position maps to a cell by subtracting the offsets and dividing
 * by cellSize. The draw helpers queue objects into the inherited renderer, and draw then syncs the
 * camera, renders the mode effect and flushes. Map contents live in cellObjects, objects placed at
 * runtime in the growable cellSlots with per-cell counts, and moving objects in dynamicObjects,
 * where each object's worldSlot holds its index so it can be swap-removed.
 */
package unnamed;

public class TileWorld extends RenderView {
  public static TileWorld instance;
  DataReader mapStream;
  public Skill defaultEntry;
  private ScriptValues weatherState;
  public int offsetX;
  public int offsetY;
  public ModelObject[] models;
  public SceneObject[] drawables;
  public SceneObject[] items;
  /**
   * Flat list of cell coordinate pairs, x then y, read from ringHead onward and wrapping at
   * ringLength.
   */
  public short[] cellRing;
  public short ringHead;
  int cellX;
  int cellY;
  int minCellX;
  int minCellY;
  int maxCellX;
  int maxCellY;
  public SceneObject[][][] cellObjects;
  /**
   * Runtime per-cell lists, indexed [y][x]; only the first cellCounts[y][x] entries are live.
   */
  public SceneObject[][][] cellSlots;
  public short[][] cellCounts;
  Animatable mapEffect;
  public int cellSize = 1000;
  public int cellCountX = 20;
  public int cellCountY = 20;
  public short ringLength = 0;
  public short dynamicCount = 0;
  public SceneObject[] dynamicObjects = new SceneObject[100];
  public SceneObject[] transientObjects = new SceneObject[100];
  public short transientCount = 0;
  public byte mode = 0;
  RenderState drawState = new RenderState();
  public int viewRadius = 5;
  public boolean singleDraw = false;
  public TrackData skyState = new TrackData();
  public int activeIndex = -1;
  String mapName;

  public TileWorld(String name) {
    this.mapName = name;
  }

  // sin(a - b)
  float crossAngle(float a, float b) {
    // The result is positive when a - b, taken modulo a full turn, lies strictly between 0 and pi.
    float s1 = MathUtil.sin(a);
    float c1 = MathUtil.cos(a);
    float s2 = MathUtil.sin(b);
    float c2 = MathUtil.cos(b);
    return s1 * c2 - c1 * s2;
  }

  public void advanceRing() {
    Vector3f pos = getCamera().eye;
    // Example: eye x 250 with offsetX -500 and cellSize 100 gives cell (250 + 500) / 100 = 7.
    this.cellX = (int) ((pos.x - this.offsetX) / this.cellSize);
    this.cellY = (int) ((pos.z - this.offsetY) / this.cellSize);

    // The head moves forward one pair only when the camera cell differs from the pair it points
    // at, and the modulo wraps it back at ringLength.
    if (this.cellX != this.cellRing[this.ringHead]
        || this.cellY != this.cellRing[this.ringHead + 1]) {
      this.ringHead += 2;
      this.ringHead %= this.ringLength;
    }
  }

  /**
   * Mode 0 clears the effect and mode 1 installs a new RaceLevel bound to this world; any other
   * value leaves the previous effect in place.
   */
  public void setMode(byte m) {
    this.mode = m;

    switch (this.mode) {
      case 0:
        this.mapEffect = null;
        break;

      case 1:
        this.mapEffect = new RaceLevel(this);
    }
  }

  public void update(float delta) {
    if (this.mapEffect != null) {
      this.mapEffect.update(delta);
    }
  }

  public void placeObject(SceneObject obj) {
    Vector3f pos = obj.position;
    // The cast truncates toward zero, so a point just outside the map still lands in cell 0.
    // Example: x -550, offsetX -500 and cellSize 100 give -0.5, which becomes 0.
    short cx = (short) ((pos.x - offsetX) / cellSize);
    short cy = (short) ((pos.z - offsetY) / cellSize);
    addToCell(cx, cy, obj);
  }

  public void drawAll(RenderContext rc) {
    rc.setRenderState(drawState);

    for (int i = 0; i < drawables.length; i++) {
      drawables[i].prepareDraw(rc);
    }
  }

  public void readMap(DataReader reader) {
    mapWidth = reader.readInt();
    mapHeight = reader.readInt();
    // The map is centred on the origin. Width 1000 gives offsetX -500, and width 1001 gives -501
    // because the arithmetic shift rounds down.
    offsetX = -mapWidth >> 1;
    offsetY = -mapHeight >> 1;
    cellSize = reader.readShort();
    this.cellCountX = reader.readShort();
    this.cellCountY = reader.readShort();
    // Every map read switches to mode 1 and replaces any existing effect.
    setMode((byte) 1);
    this.cellObjects = new SceneObject[this.cellCountY][this.cellCountX][];
    this.cellSlots = new SceneObject[this.cellCountY][this.cellCountX][32];
    this.cellCounts = new short[this.cellCountY][this.cellCountX];
    this.dynamicCount = 0;

    // Cells are stored row by row, each as a short count followed by that many objects. A count of
    // zero or below leaves the cell null.
    for (int y = 0; y < this.cellCountY; y++) {
      for (int x = 0; x < this.cellCountX; x++) {
        short numObjs = reader.readShort();
        short i = 0;

        if (numObjs > 0) {
          SceneObject[] objs = new SceneObject[numObjs];

          for (i = 0; i < numObjs; i++) {
            objs[i] = SceneObject.createFromStream(reader);
          }

          this.cellObjects[y][x] = objs;
        }
      }
    }

    // Next come three short-counted lists in fixed order: items, models and drawables. Each object
    // read for models must be a ModelObject, or the cast throws.
    short numItems = reader.readShort();
    this.items = new SceneObject[numItems];

    for (int i = 0; i < numItems; i++) {
      this.items[i] = SceneObject.createFromStream(reader);
    }

    numItems = reader.readShort();
    this.models = new ModelObject[numItems];

    for (int i = 0; i < numItems; i++) {
      this.models[i] = (ModelObject) SceneObject.createFromStream(reader);
    }

    numItems = reader.readShort();
    this.drawables = new SceneObject[numItems];

    for (int i = 0; i < numItems; i++) {
      this.drawables[i] = SceneObject.createFromStream(reader);
    }

    // Optional blocks are flagged by one byte equal to 1. Any other value skips the block and
    // leaves the field as it was.
    boolean hasEntry = reader.readByte() == 1;

    if (hasEntry) {
      this.defaultEntry = new Skill(null);
      this.defaultEntry.read(reader);
    }

    this.activeIndex = reader.readByte();
    hasEntry = reader.readByte() == 1;

    if (hasEntry) {
      this.weatherState = new ScriptValues();
      this.weatherState.read(reader);
    }

    this.skyState.load(reader);
  }

  public void addToCell(short x, short y, SceneObject obj) {
    short count = this.cellCounts[y][x];
    SceneObject[] list = this.cellSlots[y][x];

    // A full cell grows by 10 entries with the old ones copied over; a cell holding 32 objects
    // moves to 42 slots.
    if (count >= list.length) {
      int oldLen = list.length;
      SceneObject[] newArr = new SceneObject[oldLen + 10];

      for (int i = 0; i < oldLen; i++) {
        newArr[i] = list[i];
      }

      this.cellSlots[y][x] = newArr;
      list = newArr;
    }

    obj.cellX = x;
    obj.cellY = y;
    obj.cellIndex = count;
    list[count] = obj;
    this.cellCounts[y][x]++;
  }

  public void updateVisibleBounds() {
    Vector3f pos = getCamera().eye;
    this.cellX = (int) ((pos.x - this.offsetX) / this.cellSize);
    this.cellY = (int) ((pos.z - this.offsetY) / this.cellSize);
    // Bounds are clamped to the grid, and the max values are exclusive. Example: with viewRadius
    // 5, camera cell 3 gives 0 to 8, and cell 18 in a 20-wide grid gives 13 to 20.
    this.minCellX = this.cellX - this.viewRadius;

    if (this.minCellX < 0) {
      this.minCellX = 0;
    }

    this.maxCellX = this.cellX + this.viewRadius;

    if (this.maxCellX > this.cellCountX) {
      this.maxCellX = this.cellCountX;
    }

    this.minCellY = this.cellY - this.viewRadius;

    if (this.minCellY < 0) {
      this.minCellY = 0;
    }

    this.maxCellY = this.cellY + this.viewRadius;

    if (this.maxCellY > this.cellCountY) {
      this.maxCellY = this.cellCountY;
    }
  }

  public void removeFromCell(SceneObject obj) {
    short cx = obj.cellX;
    short cy = obj.cellY;
    short count = this.cellCounts[cy][cx];
    SceneObject[] list = this.cellSlots[cy][cx];
    // Swap removal: the cell's last live object takes the removed object's index and the count
    // drops by one, so order inside a cell is not kept.
    SceneObject swapObj = list[count - 1];
    list[obj.cellIndex] = swapObj;
    swapObj.cellIndex = obj.cellIndex;
    this.cellCounts[cy][cx]--;
  }

  @Override
  public void draw(RenderContext rc) {
    syncCamera();

    if (this.mapEffect != null) {
      this.mapEffect.render(rc);
    }

    super.draw(rc);
    rc.commitState();
  }

  public void unloadVisible() {
    // Walks ring pairs from ringHead while i is below viewRadius, stepping by 2, so viewRadius 5
    // visits three pairs. Each live object in those cells gets update(0), from the highest index
    // down.
    for (int i = 0; i < this.viewRadius; i += 2) {
      short cx = this.cellRing[(this.ringHead + i) % this.ringLength];
      short cy = this.cellRing[(this.ringHead + i + 1) % this.ringLength];
      SceneObject[] objs = this.cellSlots[cy][cx];
      int count = this.cellCounts[cy][cx];

      if (count > 0) {
        count--;

        for (; count >= 0; count--) {
          SceneObject obj = objs[count];
          obj.update(0);
        }
      }
    }
  }

  /**
   * Stores the array index in worldSlot so clearDynamics can swap-remove the object later.
   */
  public void addDynamic(SceneObject p) {
    if (this.dynamicCount >= this.dynamicObjects.length) {
      int oldLen = this.dynamicObjects.length;
      SceneObject[] newArr = new SceneObject[oldLen + 10];

      for (int i = 0; i < oldLen; i++) {
        newArr[i] = this.dynamicObjects[i];
      }

      this.dynamicObjects = newArr;
    }

    p.worldSlot = this.dynamicCount;
    this.dynamicObjects[this.dynamicCount++] = p;
  }

  public void drawVisibleCells() {
    for (int i = 0; i < this.viewRadius; i += 2) {
      short cx = this.cellRing[(this.ringHead + i) % this.ringLength];
      short cy = this.cellRing[(this.ringHead + i + 1) % this.ringLength];
      SceneObject[] objs = this.cellSlots[cy][cx];
      short count = this.cellCounts[cy][cx];

      if (count > 0) {
        for (int x = 0; x < count; x++) {
          addObject(objs[x]);
        }
      }
    }
  }

  public void addTransient(SceneObject p) {
    if (this.transientCount >= this.transientObjects.length) {
      int oldLen = this.transientObjects.length;
      SceneObject[] newArr = new SceneObject[oldLen + 10];

      for (int i = 0; i < oldLen; i++) {
        newArr[i] = this.transientObjects[i];
      }

      this.transientObjects = newArr;
    }

    this.transientObjects[this.transientCount++] = p;
  }

  public void clearDynamics() {
    // Every dynamic object is updated with 0, last index first, before any transient is
    // unregistered below.
    for (int index = this.dynamicCount; index > 0;) {
      index--;
      index = (short) index;
      this.dynamicObjects[index].update(0);
    }

    // Each transient that is also registered as dynamic is swap-removed from the dynamic list;
    // worldSlot of -1 marks an object that is not registered.
    for (; this.transientCount > 0;) {
      this.transientCount--;
      SceneObject obj = this.transientObjects[this.transientCount];

      if (obj.worldSlot != -1) {
        this.dynamicCount--;
        SceneObject last = this.dynamicObjects[this.dynamicCount];
        this.dynamicObjects[obj.worldSlot] = last;
        last.worldSlot = obj.worldSlot;
        obj.worldSlot = -1;
      }
    }
  }

  public void drawDynamics() {
    for (int index = this.dynamicCount; index > 0;) {
      index--;
      index = (short) index;
      SceneObject obj = this.dynamicObjects[index];

      // Objects with flag 4 are left out of this frame's queue.
      if (!obj.hasFlag(4)) {
        addObject(obj);
      }
    }
  }

  public void drawCellsInView() {
    // Scans the clamped bounds, so updateVisibleBounds must run first. The camera cell and its
    // eight neighbours are never skipped. A farther cell is drawn only when crossAngle of its
    // direction against the camera heading, shifted by 1.5707964, exceeds 0.31415927.
    for (int y = this.minCellY, count = 0; y < this.maxCellY; y++) {
      for (int x = this.minCellX; x < this.maxCellX; x++) {
        // skip cells that are neither adjacent to the camera cell nor inside the view angle
        if ((Math.abs(y - this.cellY) > 1 || Math.abs(x - this.cellX) > 1)
            && !(crossAngle(
                    MathUtil.atan2(-y + this.cellY, x - this.cellX),
                    MathUtil.atan2(-camera.forward.z, camera.forward.x) + 1.5707964F)
                > 0.31415927F)) {
          continue;
        }

        SceneObject[] objs = this.cellObjects[y][x];

        if (objs != null && objs.length > 0) {
          if (!singleDraw) {
            for (int c = 0; c < objs.length; c++) {
              addObject(objs[c]);
            }

          } else {
            addObject(objs[0]);
            count++;
          }
        }
      }
    }
  }

  public void drawRing() {
    // Visits viewRadius pairs: viewRadius 5 gives a limit of 10, so i runs 0, 2, 4, 6, 8. Only the
    // first map object of each cell is queued.
    int limit = this.viewRadius << 1;
    for (int i = 0; i < limit; i += 2) {
      short cx = this.cellRing[(this.ringHead + i) % this.ringLength];
      short cy = this.cellRing[(this.ringHead + i + 1) % this.ringLength];
      SceneObject[] objs = this.cellObjects[cy][cx];

      if (objs != null && objs.length > 0) {
        addObject(objs[0]);
      }
    }
  }

  public boolean loadMap() {
    instance = this;
    ParticlePool.getInstance().init();

    if (this.mapStream == null) {
      this.mapStream = new DataReader(Assets.readBytes("/" + this.mapName + ".map3d"));
    }

    if (this.mapStream != null) {
      readMap(this.mapStream);
      this.mapStream.reset();

      if (this.mapEffect != null) {
        this.mapEffect.reset();
      }

      // Runs the active skill's prologue first and then the default entry's, each only when
      // present. The method returns false only when no stream could be obtained.
      if (this.activeIndex != -1) {
        Skill cur = (Skill) (GameData.getInstance()).skills.elementAt(this.activeIndex);

        if (cur != null && cur.prologue != null) {
          cur.prologue.run(GameData.getInstance(), cur);
        }
      }

      if (this.defaultEntry != null && this.defaultEntry.prologue != null) {
        this.defaultEntry.prologue.run(GameData.getInstance(), this.defaultEntry);
      }

      return true;
    }
    return false;
  }
}
