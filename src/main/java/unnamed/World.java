/*
 * Holds one map's object templates and the live objects spawned from them, in a fixed pool of 200
 * slots. nextLink and prevLink thread two doubly linked lists through the same slots: the active
 * list from headIndex and the free list from freeIndex. Each update activates templates in the
 * cells the camera covers, updates the active objects, queues distant ones and removes them after
 * the pass. A template tracks its live slot in worldSlot, where -1 means free to spawn and -2 or
 * -3 means held back. update reads the grid and the link lists that reloadMap builds.
 */
package unnamed;

public class World extends NodeContainer {

    /**
     * Set by reloadMap and update to the world being run; Condition and LocationRef read the extra
     * values through it.
     */
    public static World current;
    public int drawIndex;
    protected int objectTotal;
    public Camera camera;
    /**
     * Templates read from the map, indexed by templateIndex; each cellGrid cell lists indices into
     * this array.
     */
    public SceneObject[] objects;
    /**
     * Live objects by slot. A removed object's entry stays in place until the next insert into
     * that slot overwrites it.
     */
    public SceneObject[] slots;
    public short headIndex;
    public short freeIndex;
    /**
     * Shared by the active and free lists, with -1 ending a list; after resetLinks, each slot sits
     * on exactly one of them.
     */
    public short[] nextLink;
    public short[] prevLink;
    /**
     * Slots waiting for removal during the update pass. They are drained after the pass, so
     * unlinking does not disturb the traversal.
     */
    public short[] queue;
    public short queueCount;
    /**
     * A singly linked draw order, rebuilt by each draw call.
     */
    public short[] drawNext;
    /**
     * Template indices held at worldSlot -3 until their template's position leaves the view
     * radius.
     */
    public short[] removedIds;
    public int removedCount;
    /**
     * A per-slot countdown, set to 3 on insert and on each activation; a templated object can be
     * removed only after it reaches zero.
     */
    public short[] state;
    
    public short mapWidth;
    public short mapHeight;
    /**
     * Indexed [row][column]; each cell holds the template indices to activate while that cell is
     * in view.
     */
    public short[][][] cellGrid;
    public int cellWidth;
    public int cellHeight;
    public int viewRadius;
    public Skill initScript;
    /**
     * Counts inserts; its low 16 bits go into each new object's depth.
     */
    int serial;

    public String mapName;
    DataReader mapReader;
    public int scriptId;
    public Matrix events;
    boolean paused;
    private ScriptValues extraData;
    public boolean removeOutside;

    /**
     * Only fixed pool sizes of 200 are set here; the map fields stay unset until reloadMap calls
     * read.
     */
    protected World(String path) {
        viewRadius = 1600;
        slots = new SceneObject[200];
        nextLink = new short[200];
        prevLink = new short[200];
        queue = new short[200];
        queueCount = 0;
        drawNext = new short[200];
        removedIds = new short[200];
        state = new short[200];
        serial = 0;
        scriptId = -1;
        events = new Matrix();
        paused = false;
        mapName = path;
        camera = new Camera(this);
    }

    /**
     * Every world built through this factory is a PhysicsScene.
     */
    public static World create(String path) {
        return new PhysicsScene(path);
    }

    /**
     * Null objects are ignored, and the insert result is dropped.
     */
    public void addObject(SceneObject object) {
        if (object != null) {
            this.insertObject(object);
        }

    }

    /**
     * Each frame, every active slot not flagged 4 is inserted into a sorted list threaded through
     * drawNext, and the list is then drawn from its head.
     */
    public void draw(RenderContext context) {
        this.camera.apply(context);
        context.applyProjection(this.events);
        short index = this.headIndex;
        short sortedHead = -1;

        // builds the draw list ordered by depth, then by y; objects with flag 4 are left out
        for (; index >= 0; index = this.nextLink[index]) {
            float depth = this.slots[index].getPositionZ();
            int y = (int)this.slots[index].getPositionY();
            if (!this.slots[index].hasFlag(4)) {
                short prev = -1;
                short cur;
                short next;
                // Walks past entries with smaller depth, or equal depth and smaller y. The new
                // entry goes ahead of the first entry with greater depth, or equal depth and a y
                // not below its own; for example, depths 1 and 3 with a new 2 place it between
                // them.
                for (cur = sortedHead; cur >= 0 && (this.slots[cur].getPositionZ() < depth || this.slots[cur].getPositionZ() == depth && this.slots[cur].getPositionY() < y); cur = next) {
                    next = this.drawNext[cur];
                    prev = cur;
                }

                if (prev < 0) {
                    sortedHead = index;
                } else {
                    this.drawNext[prev] = index;
                }

                this.drawNext[index] = cur;
            }
        }

        // drawIndex walks the list as a field, so it is -1 once drawing ends.
        this.drawIndex = sortedHead;

        while(this.drawIndex >= 0) {
            this.slots[this.drawIndex].drawWithTransform(context);
            this.drawIndex = this.drawNext[this.drawIndex];
        }
    }

    /**
     * Reads in stream order: map size, templates, cell size and grid, removal and radius settings,
     * an optional init script, the map script id and optional extra values. A flag byte of 1 marks
     * each optional part as present.
     */
    @Override
    public void read(DataReader reader) {
        this.mapWidth = reader.readShort();
        this.mapHeight = reader.readShort();
        short count = reader.readShort();
        this.objectTotal = count;
        this.objects = new SceneObject[count];

        for(int i = 0; i < count; ++i) {
            this.objects[i] = SceneObject.createFromStream(reader);
            // A live instance points back to its template through templateIndex.
            this.objects[i].templateIndex = (short)i;
        }

        this.cellWidth = reader.readShort();
        this.cellHeight = reader.readShort();
        // Grid size rounds down and adds one cell: mapWidth 1000 with cellWidth 200 gives 6
        // columns. cellWidth and cellHeight must be nonzero.
        int columns = this.mapWidth / this.cellWidth + 1;
        int rows = this.mapHeight / this.cellHeight + 1;
        this.cellGrid = new short[rows][][];

        for(int row = 0; row < rows; ++row) {
            this.cellGrid[row] = new short[columns][];

            for(int column = 0; column < columns; ++column) {
                this.cellGrid[row][column] = reader.readShortArray();
            }
        }

        this.removeOutside = reader.readBoolean();
        this.viewRadius = reader.readInt();
        if (reader.readByte() == 1) {
            this.initScript = new Skill(null);
            this.initScript.read(reader);
        }

        // A value of -1 means no map script, and both reloadMap and update then skip it.
        this.scriptId = reader.readByte();
        if (reader.readByte() == 1) {
            this.extraData = new ScriptValues();
            this.extraData.read(reader);
        }

    }

    /**
     * Compares squared lengths so no square root is needed. With viewRadius 1600, dx 1000 and dy
     * 1300 give 2,690,000 against 2,560,000, so the point is outside.
     */
    public boolean isOutside(float dx, float dy) {
        return dx * dx + dy * dy > this.viewRadius * this.viewRadius;
    }

    public Camera getCamera() {
        return this.camera;
    }

    /**
     * The queue holds at most 200 entries. update sets removed before queueing, so a slot is
     * queued at most once per pass.
     */
    public void queueRemove(int slot) {
        this.queue[this.queueCount++] = (short)slot;
    }

    /**
     * Takes a free slot, links it at the head of the active list and runs the layer prologue and
     * then the object's own prologue. Objects with worldSlot above zero are taken as already placed
     * and are not inserted again.
     */
    public boolean insertObject(SceneObject object) {
        boolean inserted = false;
        short slot = object.worldSlot;
        short templateIndex = object.templateIndex;
        if (slot <= 0) {
            // Takes the head of the free list; -1 means all 200 slots are in use, and nothing is
            // inserted.
            slot = this.freeIndex;
            if (slot < 0) {
                Logger.log("over flow");
            } else {
                object.applyBodyDefinitionScaled();
                this.slots[slot] = object;
                object.worldSlot = slot;
                // Gives the new object three updates before it may be removed.
                this.state[slot] = 3;
                Logger.log(new StringBuilder("A:").append(this.slots[slot].getName()).toString());
                // Spawned instances record their slot on the template, so activate finds the live
                // copy instead of spawning another.
                if (templateIndex >= 0) {
                    this.objects[templateIndex].worldSlot = slot;
                }

                // Unlinks the slot from the free head and then pushes it onto the active head.
                this.freeIndex = this.nextLink[slot];
                if (this.freeIndex >= 0) {
                    this.prevLink[this.freeIndex] = -1;
                }

                this.nextLink[slot] = this.headIndex;
                if (this.headIndex >= 0) {
                    this.prevLink[this.headIndex] = slot;
                }

                this.headIndex = slot;
                SceneObject added = this.slots[slot];
                Skill ownScript = added.getScript();
                if (added.layerIndex != -1) {
                    Skill layerScript = (Skill)GameData.getInstance().skills.elementAt(added.layerIndex);
                    if (layerScript != null && layerScript.prologue != null) {
                        // The shared layer script is pointed at this object and its layer flags
                        // before its prologue runs.
                        layerScript.owner = added;
                        layerScript.flags = added.getLayerFlags();
                        layerScript.prologue.run(GameData.getInstance(), layerScript);
                    }
                }

                if (ownScript != null && ownScript.prologue != null) {
                    ownScript.prologue.run(GameData.getInstance(), ownScript);
                }

                // For example, a depth of 131072 with serial 5 becomes 131077. Within the same
                // upper depth, later inserts therefore draw after earlier ones until serial wraps
                // at 65536.
                ++this.serial;
                // keeps the upper bits of the depth and stores the insertion serial in the lower 16
                object.setPositionZ((float)((int)added.getPositionZ() & -65536 | this.serial & 65535));
                inserted = true;
            }
        }

        return inserted;
    }

    /**
     * Chains all 200 slots into the free list in order 0 to 199 and empties the active list, the
     * removal queue and the removed ids. Objects still in slots are dropped without running their
     * epilogues.
     */
    public void resetLinks() {
        for(int i = 0; i < 200; ++i) {
            this.nextLink[i] = (short)(i + 1);
            this.prevLink[i] = (short)(i - 1);
        }

        this.prevLink[0] = -1;
        this.nextLink[199] = -1;
        this.headIndex = -1;
        this.freeIndex = 0;
        this.queueCount = 0;
        this.removedCount = 0;
    }

    /**
     * Unlinks the slot from the active list, pushes it onto the free head and runs the layer
     * epilogue and then the object's own. The template's worldSlot controls respawning: flag 64
     * sets -2, which activate never respawns; otherwise it sets -3 and keeps the id in removedIds
     * until update resets it to -1.
     */
    public SceneObject removeObject(int slot) {
        SceneObject result;
        if (slot < 0) {
            result = null;
        } else {
            short templateIndex = this.slots[slot].templateIndex;
            Logger.log(new StringBuilder("D:").append(this.slots[slot].getName()).toString());
            if (templateIndex != -1) {
                if (this.objects[templateIndex].hasFlag(64)) {
                    this.objects[templateIndex].worldSlot = -2;
                } else {
                    this.objects[templateIndex].worldSlot = -3;
                    this.removedIds[this.removedCount++] = templateIndex;
                }
            }

            // A slot with no predecessor is the head, so headIndex moves to its successor.
            if (this.prevLink[slot] >= 0) {
                this.nextLink[this.prevLink[slot]] = this.nextLink[slot];
            } else {
                this.headIndex = this.nextLink[slot];
            }

            if (this.nextLink[slot] >= 0) {
                this.prevLink[this.nextLink[slot]] = this.prevLink[slot];
            }

            this.prevLink[slot] = -1;
            this.nextLink[slot] = this.freeIndex;
            if (this.freeIndex >= 0) {
                this.prevLink[this.freeIndex] = (short)slot;
            }

            this.freeIndex = (short)slot;
            SceneObject object = this.slots[slot];
            // Clears the mark that update set when it queued this slot, so the object can be
            // queued again after it is reinserted.
            object.removed = false;
            Skill ownScript = object.getScript();
            if (object.layerIndex != -1) {
                Skill layerScript = (Skill)GameData.getInstance().skills.elementAt(object.layerIndex);
                if (layerScript != null && layerScript.epilogue != null) {
                    layerScript.owner = object;
                    layerScript.flags = object.getLayerFlags();
                    layerScript.epilogue.run(GameData.getInstance(), layerScript);
                }
            }

            if (ownScript != null && ownScript.epilogue != null) {
                ownScript.epilogue.run(GameData.getInstance(), ownScript);
            }

            // The slot entry is returned, so PhysicsScene can release the object's body.
            result = this.slots[slot];
        }

        return result;
    }

    public ScriptValues getExtra() {
        return this.extraData;
    }

    /**
     * A template with a live slot only has its countdown reset to 3, and one at -2 or -3 stays
     * absent. Any other negative slot spawns an instance, or inserts the template itself when
     * createInstance returns null.
     */
    public SceneObject activate(int index) {
        SceneObject result = null;
        if (index >= 0 && this.objects[index] != null) {
            short slot = this.objects[index].worldSlot;
            if (slot >= 0) {
                this.state[slot] = 3;
                result = this.slots[slot];
            } else if (slot != -2 && slot != -3) {
                result = this.objects[index].createInstance();
                if (result == null) {
                    result = this.objects[index];
                    this.insertObject(result);
                } else {
                    this.insertObject(result);
                }
            }
        }

        return result;
    }

    /**
     * Reads the map, clears all slots and then runs the map scripts. The reader is reset so a
     * restart can read it again.
     */
    public boolean reloadMap() {
        // This is set first, so the prologues run below see this world as current.
        current = this;
        if (this.mapReader == null) {
            // The map bytes are loaded once, and the reader is kept for later restarts.
            this.mapReader = new DataReader(Assets.readBytes(new StringBuilder("/").append(this.mapName).append(".map").toString()));
        }

        boolean loaded;
        if (this.mapReader != null) {
            this.read(this.mapReader);
            this.mapReader.reset();

            // Runs before the prologues, so anything they insert stays in the lists.
            this.resetLinks();

            // The map script's prologue runs before the init script's, and both run after the grid
            // and link lists are ready.
            if (this.scriptId != -1) {
                Skill script = (Skill) GameData.getInstance().skills.elementAt(this.scriptId);
                if (script != null && script.prologue != null) {
                    script.prologue.run(GameData.getInstance(), script);
                }
            }

            if (this.initScript != null && this.initScript.prologue != null) {
                this.initScript.prologue.run(GameData.getInstance(), this.initScript);
            }

            this.camera.updateViewport();
            loaded = true;
        } else {
            loaded = false;
        }

        return loaded;
    }

    public SceneObject getObjectAt(int index) {
        return this.objects[index];
    }

    public void onUpdateBegin() {
    }

    /**
     * One frame, in a fixed order: reload if paused, the subclass pre-step, the map script and
     * then the init script, the camera clamp, activation of visible cells, object updates with
     * removal checks, queued removals, and finally the release of removed templates that have left
     * the view.
     */
    public void update(int tick) {
        int removedIndex = 0;
        current = this;
        if (this.paused) {
            this.restart();
        }

        this.onUpdateBegin();
        if (this.scriptId != -1) {
            Skill script = (Skill) GameData.getInstance().skills.elementAt(this.scriptId);
            if (script != null) {
                script.run();
            }
        }

        if (this.initScript != null) {
            this.initScript.run();
        }

        this.camera.clampToBounds();
        // Visible cells come from the clamped camera rectangle and are clamped to the grid: drawX
        // 250, scaledWidth 320 and cellWidth 100 give columns 2 to 5.
        int firstColumn = (int)(this.camera.drawX / this.cellWidth);
        int firstRow = (int)(this.camera.drawY / this.cellHeight);
        int lastColumn = (int)((this.camera.drawX + this.camera.scaledWidth) / this.cellWidth);
        int lastRow = (int)((this.camera.drawY + this.camera.scaledHeight) / this.cellHeight);
        if (firstColumn <= 0) {
            firstColumn = 0;
        }

        if (firstRow <= 0) {
            firstRow = 0;
        }

        if (lastColumn >= this.cellGrid[0].length) {
            lastColumn = this.cellGrid[0].length - 1;
        }

        if (lastRow >= this.cellGrid.length) {
            lastRow = this.cellGrid.length - 1;
        }

        // Activating a template that is already live only resets its countdown, so a cell in view
        // keeps its objects alive.
        for(; firstColumn <= lastColumn; ++firstColumn) {
            for(int row = firstRow; row <= lastRow; ++row) {
                short[] cell = this.cellGrid[row][firstColumn];
                for (int i = 0; i < cell.length; ++i) {
                    this.activate(cell[i]);
                }
            }
        }

        for(short slot = this.headIndex; slot >= 0; slot = this.nextLink[slot]) {
            SceneObject object = this.slots[slot];
            object.update(0);
            // Templated objects leave once their countdown has run out and they lie beyond
            // viewRadius from the view center; other objects leave only when removeOutside is set
            // and they are that far away.
            if (object.templateIndex >= 0) {
                --this.state[slot];
                if (this.state[slot] <= 0 && this.isOutside(object.getPositionX() - (this.camera.drawX + this.camera.scaledWidth * 0.5F), object.getPositionY() - (this.camera.drawY + this.camera.scaledHeight * 0.5F)) && !object.removed) {
                    object.removed = true;
                    this.queueRemove(slot);
                }
            } else if (this.removeOutside && this.isOutside(object.getPositionX() - (this.camera.drawX + this.camera.scaledWidth * 0.5F), object.getPositionY() - (this.camera.drawY + this.camera.scaledHeight * 0.5F)) && !object.removed) {
                object.removed = true;
                this.queueRemove(slot);
            }
        }

        // Removal runs after the pass, so unlinking cannot break the walk along nextLink above.
        for(int i = 0; i < this.queueCount; ++i) {
            this.removeObject(this.queue[i]);
        }

        this.queueCount = 0;

        for(; removedIndex < this.removedCount; ++removedIndex) {
            SceneObject object = this.objects[this.removedIds[removedIndex]];
            if (this.isOutside(object.getPositionX() - (this.camera.drawX + this.camera.scaledWidth * 0.5F), object.getPositionY() - (this.camera.drawY + this.camera.scaledHeight * 0.5F))) {
                object.worldSlot = -1;
                // Swaps in the last entry and then steps back so the swapped entry is checked too.
                // An entry whose template is outside the view is released to respawn with worldSlot
                // -1.
                this.removedIds[removedIndex] = this.removedIds[--this.removedCount];
                --removedIndex;
            }
        }

    }

    public Matrix getEvents() {
        return this.events;
    }

    /**
     * This only sets the flag; the next update reloads the map through restart.
     */
    public void pause() {
        this.paused = true;
    }

    public void restart() {
        this.reloadMap();
        this.paused = false;
    }

    public void onPaused() {
    }

    public void onResumed() {
    }

    /**
     * The base world is never busy; PhysicsScene overrides this.
     */
    public boolean isBusy() {
        return false;
    }
}
