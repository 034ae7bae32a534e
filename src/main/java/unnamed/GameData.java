/*
 * Holds the loaded level as one shared instance. load hands the level bytes to loadLevel, which
 * calls readHeader first and then fills name arrays, textures, animations, fonts, audio slots,
 * script tables and records in the stream's exact order, ending with the script manager. Accessors
 * such as takeImage, takeAni, getLabel and getAudio load or prepare entries on first use.
 * takeImage and takeAni reset per-slot age counters, which tickCounters raises and releaseExpired
 * checks. writeState, readState and restoreRecords move positions, flags and property tables to
 * and from FileStorage stores, using the same layout that readHeader starts with.
 */
package unnamed;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class GameData {
    /**
     * Created on first use by getInstance; triggerEvent and ScriptValues.getString go through it
     * rather than through a passed instance.
     */
    private static GameData instance;
    private static Hashtable spareTable = new Hashtable();
    /**
     * Shared by all instances and keyed by the path without extension; nothing in this class
     * removes entries, so each path is created and loaded once.
     */
    private static Hashtable pngCache = new Hashtable();
    public int[] intValues;
    public SceneObject[] objects;
    public ObjectListTable intProps;
    public ObjectListTable boolProps;
    public ObjectListTable eventTable;
    public ObjectListTable flagTable;
    public ObjectListTable groupTable;
    public ObjectListTable hookTable;
    public ObjectListTable itemTable;
    public Tileset[] packs;
    public String[] imageNames;
    public String[] aniNames;
    public String[] fontNames;
    public String[] labelNames;
    public String[] labelImages;
    /**
     * Age per image slot: takeImage sets it to 0, tickCounters adds 1, and releaseExpired releases
     * slots whose age is above its limit.
     */
    private short[] imageRefCounts;
    private AnimationData[] anis;
    /**
     * Same age scheme as imageRefCounts, for animation slots, reset by takeAni.
     */
    private short[] aniRefCounts;
    /**
     * Values held scaled by 800; getPosition divides back, and restoreRecords writes some indices
     * directly.
     */
    private float[] positions;
    private long[] timeStamps;
    private int timeCount;
    public ScriptValues[] records;
    public ScriptValues[][] recordGrid;
    public Vector[] listsA;
    public Vector[][] listsB;
    public Vector[] listsC;
    public Texture[] images;
    public String[] names;
    public Font[] fonts;
    public String[] paths;
    /**
     * One slot per entry of paths, null until getAudio or getMusic fills it; whichever accessor
     * fills a slot first fixes the type the other one's cast will meet.
     */
    public Releasable[] loadedObjs;
    public Mesh[] labels;
    public short[][] events;
    public QuadStrip[] phys;
    public Animation[] nodes;
    public ShakeSprite[] triggers;
    public SpriteGroup[] effects;
    public boolean[] flagsA;
    public boolean[] flagsB;
    public boolean loaded = false;
    public boolean dirty = false;
    public int currentId = -1;
    public long time = 0;
    public int count = 0;
    /**
     * Per-instance cache for loadImage, keyed by the exact path given; releaseAllImages releases
     * its textures but leaves them in the table.
     */
    public Hashtable imageCache = new Hashtable();
    public Vector skills = new Vector();
    public TileLayer[] cells = new TileLayer[0];
    /**
     * Maps "/" + name + ".png" to the tile loadLevel built from the pack data, the same path form
     * loadLevel builds for level images.
     */
    public Hashtable packImages = new Hashtable();

    /**
     * Creates the instance on the first call, with no locking; later calls return the same object.
     */
    public static GameData getInstance() {
        if (instance == null) {
            instance = new GameData();
        }
        return instance;
    }

    /**
     * Appends ".png" only for the file to create, and calls ensureLoaded before caching, unlike
     * loadImage, which uses the path as given and never calls ensureLoaded.
     */
    public static Texture loadPngCached(String path) {
        Texture texture = (Texture) pngCache.get(path);
        if (texture == null) {
            texture = Texture.create(path + ".png");
            texture.ensureLoaded();
            pngCache.put(path, texture);
        }
        return texture;
    }

    public Texture loadImage(String path) {
        Texture img = (Texture) imageCache.get(path);
        if (img == null) {
            img = Texture.create(path);
            imageCache.put(path, img);
        }
        return img;
    }

    /**
     * Builds the mesh for slot i on the first request from labelNames[i] and textures it through
     * the static png cache with labelImages[i]; later calls return the stored mesh. labels is
     * sized in loadLevel, so a level must be loaded first.
     */
    public Mesh getLabel(int i) {
        if (labels[i] == null) {
            Mesh mesh = new Mesh((byte) 1);
            mesh.load(labelNames[i]);
            mesh.setTexture(loadPngCached(labelImages[i]));
            labels[i] = mesh;
        }
        return labels[i];
    }

    public Animation getNode(short i) {
        return nodes[i];
    }

    // Positions are stored scaled by 800.
    public void setScale(int i, float s) {
        positions[i] = 800f * s;
    }

    // Time stamps are stored with an offset of 3.
    public void setTime(int i, long t) {
        timeStamps[i] = t + 3L;
    }

    /**
     * Resets each child of parent in index order, taking the count from the children array.
     */
    public void refreshAll(CompositeObject parent) {
        int n = parent.children.length;
        for (int i = 0; i < n; i++) {
            parent.getChild(i).reset();
        }
    }

    /**
     * Reads a short count, then that many records; a count of 0 leaves an empty array.
     */
    public void readRecords(DataReader dis) {
        records = new ScriptValues[dis.readShort()];
        for (int i = 0; i < records.length; i++) {
            records[i] = new ScriptValues();
            records[i].read(dis);
        }
    }

    /**
     * Writes positions, flagsA, then the int and bool property tables; readState, readHeader and
     * restoreRecords read these four in the same order, so this order cannot change on its own.
     */
    public void writeState(StreamUtil sw) {
        sw.writeFloats(positions);
        sw.writeBooleans(flagsA);
        sw.writeTableA(intProps);
        sw.writeTableB(boolProps);
    }

    /**
     * Looks up hook list j in the shared instance's hookTable, then entry op in it; a missing list
     * or entry does nothing. Otherwise the entry must be a Short naming a trigger index, e.g. an
     * entry holding 4 resets every child of triggers[4].
     */
    public void triggerEvent(short j, short op) {
        GameData s = getInstance();
        ObjectList list = s.hookTable.getList(j);
        if (list == null) {
            return;
        }
        Object fv = list.get(op);
        if (fv == null) {
            return;
        }
        runTrigger(((Short) fv).shortValue());
    }

    /**
     * Loads the track for paths[i] on the first call and caches it in the shared slot; a slot
     * already filled by getAudio fails the cast here.
     */
    public PlayableTrack getMusic(int i) {
        if (loadedObjs[i] == null) {
            loadedObjs[i] = SoundManager.loadMusic(paths[i]);
        }
        return (PlayableTrack) loadedObjs[i];
    }

    /**
     * Reads a short count and that many Frame records into a new vector; each Frame consumes its
     * own bytes, so where the stream stands afterwards depends on them.
     */
    public Vector readVector(DataReader dis) {
        int n = dis.readShort();
        Vector v = new Vector();
        for (int i = 0; i < n; i++) {
            Frame g = new Frame();
            g.read(dis);
            v.addElement(g);
        }
        return v;
    }

    /**
     * Ages every image and animation slot by one per call, loaded or not; the short cast wraps
     * from 32767 to -32768.
     */
    public void tickCounters() {
        int i;
        for (i = 0; i < imageRefCounts.length; i++) {
            imageRefCounts[i] = (short) (imageRefCounts[i] + 1);
        }
        for (i = 0; i < aniRefCounts.length; i++) {
            aniRefCounts[i] = (short) (aniRefCounts[i] + 1);
        }
    }

    /**
     * A failed read throws, so no run goes on with half-filled fields.
     */
    public void load(String path) {
        // The whole level is read into a buffer first, and any IOException from parsing is wrapped
        // with the path so the caller sees which level failed.
        DataReader dis = new DataReader(Assets.readBytes(path));
        try {
            loadLevel(dis);
        }
        catch (IOException ex) {
            throw new GdxRuntimeException("Can't read " + path, ex);
        }
    }

    /**
     * Releases every image and animation slot whose age is above n, e.g. with n at 100 a slot at
     * 101 is released and one at 100 is kept. Ages are not reset here, so a released slot is
     * released again on each later call until takeImage or takeAni resets it.
     */
    public void releaseExpired(short n) {
        int i;
        for (i = 0; i < imageRefCounts.length; i++) {
            if (imageRefCounts[i] > n) {
                releaseImage(i);
            }
        }
        for (i = 0; i < aniRefCounts.length; i++) {
            if (aniRefCounts[i] > n) {
                releaseAni(i);
            }
        }
    }

    /**
     * Same lazy slot as getMusic but loads a sound effect; loadLevel calls it for every .wav path,
     * so those load with the level.
     */
    public SoundEffect getAudio(int i) {
        if (loadedObjs[i] == null) {
            loadedObjs[i] = SoundManager.loadSound(paths[i]);
        }
        return (SoundEffect) loadedObjs[i];
    }

    /**
     * Releases the level images, then the fonts, then the animations, then the path-cached
     * images.
     */
    public void releaseAll() {
        disposeImages();
        releaseFonts();
        releaseAnis();
        releaseAllImages();
    }

    /**
     * The stream's field order is fixed: each read consumes exactly the bytes the next one
     * expects, so no read below can be moved, added or dropped without changing the format.
     */
    public void loadLevel(DataReader s) throws IOException {
        readHeader(s);
        // Only the array is sized here; its elements stay null.
        objects = new SceneObject[s.readShort()];
        imageNames = s.readStringArray();
        names = s.readStringArray();
        aniNames = s.readStringArray();
        fontNames = s.readStringArray();
        // loadedObjs is sized from paths, and it must exist before the .wav preload below calls
        // getAudio.
        paths = s.readStringArray();
        // n is reused later as the tile count of each pack tileset.
        int n=s.readShort();
        cells = new TileLayer[n];
        for (int i = 0; i < n; i++) {
            cells[i] = new TileLayer();
            cells[i].load(s);
        }
        loadedObjs = new Releasable[paths.length];
        for (int j = 0; j < paths.length; j++) {
            // Lowercasing makes the check ignore case, so "A.WAV" is preloaded too; other paths
            // stay null until first requested.
            String path = paths[j].toLowerCase();
            if (path.endsWith(".wav")) {
                getAudio(j);
            }
        }
        labelNames = s.readStringArray();
        labelImages = s.readStringArray();
        labels = new Mesh[labelNames.length];

        // With no images, images and imageRefCounts are empty.
        if ((imageNames != null) && (imageNames.length > 0)) {
            images = new Texture[imageNames.length];
            imageRefCounts = new short[images.length];
            for (int n2 = 0; n2 < images.length; n2++) {
                // Textures are created here but not loaded; takeImage calls ensureLoaded on first
                // use.
                images[n2] = Texture.create("/" + imageNames[n2] + ".png");
            }
        } else {
            images = new Texture[0];
            imageRefCounts = new short[0];
        }
        // With no animation names, anis and aniRefCounts are empty.
        if ((aniNames != null) && (aniNames.length > 0)) {
            anis = new AnimationData[aniNames.length];
            aniRefCounts = new short[anis.length];
            for (int n3 = 0; n3 < anis.length; n3++) {
                // takeAni calls ensureLoaded on each of these later.
                anis[n3] = AnimationData.load(aniNames[n3]);
            }
        } else {
            anis = new AnimationData[0];
            aniRefCounts = new short[0];
        }
        if ((fontNames != null) && (fontNames.length > 0)) {
            // Slots 0 to 2 hold built-in fonts and named fonts start at 3: with two names, fonts
            // has length 5, and fonts[3] and fonts[4] hold fontNames[0] and fontNames[1].
            fonts = new Font[fontNames.length + 3];
            for (int k = 3; k < fonts.length; k++) {
                fonts[k] = Font.create(fontNames[k - 3]);
            }
        } else {
            fonts = new Font[3];
        }
        // Filled after both branches, so the three built-ins exist whether or not any named fonts
        // were read.
        fonts[0] = Font.create(0);
        fonts[1] = Font.create(1);
        fonts[2] = Font.create(2);
        // skills is appended to and is not cleared in this class, so loading a second level adds
        // its skills after the earlier ones.
        int n7 = s.readShort();
        for (int n8 = 0; n8 < n7; n8++) {
            Skill a = new Skill();
            a.read(s);
            skills.addElement(a);
        }
        // The trigger and effect counts are read as ints, unlike the short counts around them.
        int n9 = s.readInt();
        triggers = new ShakeSprite[n9];
        for (int n10 = 0; n10 < n9; ++n10) {
            triggers[n10] = new ShakeSprite();
            triggers[n10].read(s);
        }
        int n11 = s.readInt();
        effects = new SpriteGroup[n11];
        for (int n12 = 0; n12 < n11; ++n12) {
            effects[n12] = new SpriteGroup();
            effects[n12].read(s);
        }

        // The five tables use three different readers, and each reader must match that table's
        // encoding in the stream.
        events = s.readShortArray2D();
        eventTable = s.readTableE();
        flagTable = s.readTableE();
        groupTable = s.readTableC();
        hookTable = s.readTableE();
        itemTable = s.readTableD();
        readRecords(s);
        // Each row reads its own short length, so rows can differ in size.
        recordGrid = new ScriptValues[s.readShort()][];
        for (int o = 0; o < recordGrid.length; ++o) {
            recordGrid[o] = new ScriptValues[s.readShort()];
            for (int j = 0; j < recordGrid[o].length; j++) {
                recordGrid[o][j] = new ScriptValues();
                recordGrid[o][j].read(s);
            }
        }

        listsA = new Vector[s.readShort()];
        for (int o = 0; o < listsA.length; o++){
            listsA[o] = readVector(s);
        }

        short listGroupCount = s.readShort();
        listsB = new Vector[listGroupCount][];
        for (int p = 0; p < listsB.length; p++) {
            listsB[p] = new Vector[s.readShort()];
            Logger.log("-------------aniPhys:"+p);
            for (int q = 0; q < listsB[p].length; q++) {
                listsB[p][q] = this.readVector(s);
            }
        }

        int numQuadStrips = s.readShort();
        phys = new QuadStrip[numQuadStrips];
        for (int j = 0; j < phys.length; j++) {
            // type byte, not used
            s.readByte();
            QuadStrip qs;
            phys[j] = qs = new QuadStrip();
            qs.read(s);
        }

        // GameConfig reads its section only when this flag is true; otherwise the stream holds no
        // bytes for it.
        boolean config = s.readBoolean();
        if (config) {
            GameConfig.load(s);
        }

        // The tile pack comes from its own asset, /pack/pack.bin, not from this stream; when no
        // bytes come back, packs is left empty.
        byte[] pack = Assets.readBytes("/pack/pack.bin");
        if (pack == null) {
            packs = new Tileset[0];
        } else {
            DataReader ds = new DataReader(pack);
            int count = ds.readShort();
            packs = new Tileset[count];
            for (int k = 0; k < count; k++) {
                String tsName = ds.readString();
                Tileset ts = new Tileset("/pack/" + tsName + ".png");
                ts.cols = ds.readShort();
                ts.rows = ds.readShort();
                // Tile size is a fraction of the texture, e.g. 4 columns and 2 rows give 0.25 by
                // 0.5.
                ts.tileWidth = (1.0f / ts.cols);
                ts.tileHeight = (1.0f / ts.rows);
                n = ds.readInt();
                ts.cells = new Tile[n];
                packs[k] = ts;
                for (int m = 0; m < n; m++) {
                    String name = ds.readString();
                    short row = ds.readShort();
                    short col = ds.readShort();
                    short cols = ds.readShort();
                    short rows = ds.readShort();
                    boolean solid = ds.readBoolean();
                    float x = ds.readFloat();
                    // Each tile is registered both in its tileset's cells and in packImages.
                    Tile t = new Tile(ts, row, col, cols, rows, solid, x);
                    packImages.put("/" + name + ".png", t);
                    ts.cells[m] = t;
                }
            }
        }

        nodes = new Animation[s.readShort()];
        for (int t = 0; t < nodes.length; t++) {
            nodes[t] = new Animation();
            nodes[t].load(s);
        }
        // Runs last, so the script manager reads whatever remains of the stream after the nodes.
        ScriptManager.getInstance().load(s);
    }

    /**
     * Resets every child of the trigger object at index tri.
     */
    public void runTrigger(short tri) {
        refreshAll(this.triggers[tri]);
    }

    /**
     * Prepares the layer on every call, not only the first.
     */
    public TileLayer getCell(int h) {
        TileLayer cell = this.cells[h];
        cell.prepare();
        return cell;
    }

    /**
     * Releases each level image without logging and without touching its age counter.
     */
    public void disposeImages() {
        for (int i = 0; i < images.length; i++) {
            images[i].release();
        }
    }

    /**
     * Overwrites the live arrays from a saved record, copying only as many entries as the record
     * holds; later entries keep their values, and a record longer than the arrays from readHeader
     * throws. Run this after loadLevel.
     */
    public void readState(DataReader s) {
        int n = 0;
        float[] values = s.readFloats();
        for (int i=0; i<values.length; i++){
            positions[i] = values[i];
        }

        boolean[] flags = s.readBooleans();
        for (int i=0; i<flags.length; i++){
            flagsA[i] = flags[i];
        }
        // Whole lists are replaced, which drops the defaults readHeader set, so the loops below
        // set them again from intValues and flagsB.
        ObjectListTable tableA = s.readTableA();
        for (int j = 0; j < tableA.size(); j++) {
            intProps.lists[j]=tableA.lists[j];
        }
        ObjectListTable tableB = s.readTableB();
        for (int j = 0; j < tableB.size(); j++) {
            boolProps.lists[j]=tableB.lists[j];
        }

        for(int j=0;j<this.intValues.length;j++){
            int v = intValues[j];
            intProps.lists[j].defaultValue=new Integer(v);
        }
        while (n < this.flagsB.length) {
            boolProps.lists[n].defaultValue= new Boolean(flagsB[n]);
            ++n;
        }
    }

    /**
     * Takes a vector of composites from the registry and resets each one's children; the registry
     * must hold a vector for id.
     */
    public void refreshGroup(short id) {
        Vector group = (Vector) GroupRegistry.getInstance().get(id);
        for (int i = 0; i < group.size(); i++) {
            refreshAll((CompositeObject) group.get(i));
        }
    }

    /**
     * Loads the texture if needed and marks it as just used by setting its age to 0.
     */
    public Texture takeImage(int i) {
        Texture image = this.images[i];
        image.ensureLoaded();
        imageRefCounts[i] = 0;
        return image;
    }

    public void releaseFonts() {
        for (int i = 0; i < fonts.length; ++i) {
            fonts[i].release();
        }
    }

    /**
     * Reads the saved-state prefix that writeState also produces, then gives each int and bool
     * property list a default from intValues and flagsB, creating any list that is missing.
     * intValues and flagsB must not be longer than the table lists, or the index throws. Last, it
     * sizes timeStamps from a count, with every entry starting at 0.
     */
    public void readHeader(DataReader s) {
        int n = 0;
        positions = s.readFloats();
        flagsA = s.readBooleans();
        intProps = s.readTableA();
        boolProps = s.readTableB();
        intValues = s.readInts();
        for (int j = 0; j < intValues.length; j++) {
            if (intProps.lists[j] == null) {
                intProps.lists[j] = new ObjectList();
            }
            intProps.lists[j].defaultValue = new Integer(intValues[j]);
        }
        flagsB = s.readBooleans();
        while (n < flagsB.length) {
            if (boolProps.lists[n] == null) {
                boolProps.lists[n] = new ObjectList();
            }
            boolProps.lists[n].defaultValue = new Boolean(flagsB[n]);
            ++n;
        }
        timeCount = s.readInt();
        timeStamps = new long[timeCount];
    }

    /**
     * The events row is read as (kind, index) pairs: 0 releases an image, 1 a font, 2 an
     * animation and 3 a loaded object. Other kinds are skipped. An odd length overruns on the last
     * pair.
     */
    public void runEvents(short id) {
        // The local row shadows the events field.
        short[] events = this.events[id];
        for (int j = 0; j < events.length; j += 2) {
            short data = events[j];
            short op = events[j + 1];
            switch (data) {
                case 0: {
                    releaseImage(op);
                    break;
                }
                case 2: {
                    releaseAni(op);
                    break;
                }
                case 1: {
                    releaseFont(op);
                    break;
                }
                case 3: {
                    releaseObj(op);
                    break;
                }
            }
        }
    }

    public String getName(int i) {
        return names[i];
    }

    public void releaseAnis() {
        for (int i = 0; i < anis.length; ++i) {
            (anis[i]).release();
        }
    }

    /**
     * Skips null slots, which stay empty for any path never requested through getAudio or
     * getMusic.
     */
    public void releaseObjs() {
        for (int i = 0; i < loadedObjs.length; ++i) {
            if (loadedObjs[i] != null) {
                loadedObjs[i].release();
            }
        }
    }

    /**
     * Logs the image name, then releases the texture; the slot and its age are left unchanged.
     */
    public void releaseImage(int n) {
        Logger.log("release Image:"+imageNames[n]);
        images[n].release();
    }

    /**
     * Same as takeImage, for animations.
     */
    public AnimationData takeAni(int i) {
        AnimationData ad = this.anis[i];
        ad.ensureLoaded();
        aniRefCounts[i] = 0;
        return ad;
    }

    public void releaseAllImages() {
        Enumeration e = imageCache.elements();
        while (e.hasMoreElements()) {
            ((Texture) e.nextElement()).release();
        }
    }

    /**
     * Does nothing when no world is current; otherwise it resets each object of the current world,
     * not the objects array held here.
     */
    public void unloadTiles() {
        World scene = World.current;
        if (scene == null) {
            return;
        }
        SceneObject[] objects = scene.objects;
        for (int i = 0; i < objects.length; i++) {
            objects[i].reset();
        }
    }

    public void releaseAni(int n) {
        Logger.log("release ani:"+aniNames[n]);
        anis[n].release();
    }

    // The first three records store these values offset by 3 and divided by 800.
    public void restoreRecords() {
        // Each of the seven stores, fRecord1New to fRecord7New, is read in turn if it has key 0,
        // and since they write the same indices the last store present wins. Stores one and two
        // convert the eight position values, e.g. a stored 4.5 becomes (4.5 - 3) * 800 = 1200,
        // which getPosition reads back as 1.5. Store three converts them or copies them depending
        // on index 304. Stores four to seven copy them as stored, plus indices 1160 and 1163.
        FileStorage s = FileStorage.open("fRecord1New");
        System.out.println("++++++:read3:"+s.hasKey(0));
        if (s.hasKey(0)) {
            byte[] data = s.loadBytes(0);
            if (data != null) {
                DataReader dis = new DataReader(data);
                // The local array shadows the field, so the field is written through this.
                float[] positions = dis.readFloats();
                this.positions[1] = (positions[1] - 3) * 800;
                this.positions[192] = (positions[192] - 3) * 800;
                this.positions[76] = (positions[76] - 3) * 800;
                this.positions[77] = (positions[77] - 3) * 800;
                this.positions[79] = (positions[79] - 3) * 800;
                this.positions[121] = (positions[121] - 3) * 800;
                this.positions[122] = (positions[122] - 3) * 800;
                this.positions[124] = (positions[124] - 3) * 800;
                // The boolean array is read only to reach the tables and is discarded.
                dis.readBooleans();
                ObjectListTable tableA = dis.readTableA();
                // Only int list 2 and bool list 4 are restored, element by element up to the
                // stored list's size; the live lists must accept those indices.
                for (int n = 0; n < tableA.getList(2).size; n++) {
                    intProps.getList(2).set(n, Integer.valueOf(((Integer) tableA.getList(2).get(n)).intValue()));
                }
                ObjectListTable tableB = dis.readTableB();
                for (int n = 0; n < tableB.getList(4).size; n++) {
                    boolProps.getList(4).set(n, Boolean.valueOf(((Boolean) tableB.getList(4).get(n)).booleanValue()));
                }
            }
        }
        s = FileStorage.open("fRecord2New");
        System.out.println("++++++:read4:"+s.hasKey(0));
        if (s.hasKey(0)) {
            byte[] data2 = s.loadBytes(0);
            if (data2 != null) {
                DataReader dis2 = new DataReader(data2);
                float[] positions2 = dis2.readFloats();
                this.positions[1] = (positions2[1] - 3) * 800;
                this.positions[192] = (positions2[192] - 3) * 800;
                this.positions[76] = (positions2[76] - 3) * 800;
                this.positions[77] = (positions2[77] - 3) * 800;
                this.positions[79] = (positions2[79] - 3) * 800;
                this.positions[121] = (positions2[121] - 3) * 800;
                this.positions[122] = (positions2[122] - 3) * 800;
                this.positions[124] = (positions2[124] - 3) * 800;
                dis2.readBooleans();
                ObjectListTable tableA2 = dis2.readTableA();
                for (int n2 = 0; n2 < tableA2.getList(2).size; n2++) {
                    intProps.getList(2).set(n2, Integer.valueOf(((Integer) tableA2.getList(2).get(n2)).intValue()));
                }
                ObjectListTable tableB2 = dis2.readTableB();
                for (int n2 = 0; n2 < tableB2.getList(4).size; n2++) {
                    boolProps.getList(4).set(n2, Boolean.valueOf(((Boolean) tableB2.getList(4).get(n2)).booleanValue()));
                }
            }
        }

        s = FileStorage.open("fRecord3New");
        System.out.println("++++++:read5:"+s.hasKey(0));
        if (s.hasKey(0)) {
            byte[] data3 = s.loadBytes(0);
            if (data3 != null) {
                DataReader dis3 = new DataReader(data3);
                float[] positions3 = dis3.readFloats();
                this.positions[304] = positions3[304];
                System.out.println("+++++:"+this.positions[304]);
                // Here positions is the field, just set from positions3[304], so the stored value
                // picks the branch: at 4800 the values are taken as stored, otherwise they are
                // converted as in stores one and two.
                if(positions[304]==4800){
                    this.positions[1] = positions3[1];
                    this.positions[192] = positions3[192];
                    this.positions[76] = positions3[76];
                    this.positions[77] = positions3[77];
                    this.positions[79] = positions3[79];
                    this.positions[121] = positions3[121];
                    this.positions[122] = positions3[122];
                    this.positions[124] = positions3[124];
                }else{
                    this.positions[1] = (positions3[1] - 3) * 800;
                    this.positions[192] = (positions3[192] - 3) * 800;
                    this.positions[76] = (positions3[76] - 3) * 800;
                    this.positions[77] = (positions3[77] - 3) * 800;
                    this.positions[79] = (positions3[79] - 3) * 800;
                    this.positions[121] = (positions3[121] - 3) * 800;
                    this.positions[122] = (positions3[122] - 3) * 800;
                    this.positions[124] = (positions3[124] - 3) * 800;
                }
                dis3.readBooleans();
                ObjectListTable tableA3 = dis3.readTableA();
                for (int n3 = 0; n3 < tableA3.getList(2).size; n3++) {
                    intProps.getList(2).set(n3, Integer.valueOf(((Integer) tableA3.getList(2).get(n3)).intValue()));
                }
                ObjectListTable tableB3 = dis3.readTableB();
                for (int n3 = 0; n3 < tableB3.getList(4).size; n3++) {
                    boolProps.getList(4).set(n3, Boolean.valueOf(((Boolean) tableB3.getList(4).get(n3)).booleanValue()));
                }
            }
        }

        s = FileStorage.open("fRecord4New");
        System.out.println("++++++:read6:"+s.hasKey(0));
        if (s.hasKey(0)) {
            byte[] data4 = s.loadBytes(0);
            if (data4 != null) {
                DataReader dis4 = new DataReader(data4);
                float[] positions4 = dis4.readFloats();
                this.positions[1] = (positions4[1]);
                this.positions[192] = (positions4[192]);
                this.positions[76] = (positions4[76]);
                this.positions[77] = (positions4[77]);
                this.positions[79] = (positions4[79]);
                this.positions[121] = (positions4[121]);
                this.positions[122] = (positions4[122]);
                this.positions[124] = (positions4[124]);
                this.positions[1160] = (positions4[1160]);
                this.positions[1163] = (positions4[1163]);
                dis4.readBooleans();
                ObjectListTable tableA4 = dis4.readTableA();
                for (int n4 = 0; n4 < tableA4.getList(2).size; n4++) {
                    intProps.getList(2).set(n4, Integer.valueOf(((Integer) tableA4.getList(2).get(n4)).intValue()));
                }
                ObjectListTable tableB4 = dis4.readTableB();
                for (int n4 = 0; n4 < tableB4.getList(4).size; n4++) {
                    boolProps.getList(4).set(n4, Boolean.valueOf(((Boolean) tableB4.getList(4).get(n4)).booleanValue()));
                }
            }
        }

        s = FileStorage.open("fRecord5New");
        System.out.println("++++++:read7:"+s.hasKey(0));
        if (s.hasKey(0)) {
            byte[] data5 = s.loadBytes(0);
            if (data5 != null) {
                DataReader dis5 = new DataReader(data5);
                float[] positions5 = dis5.readFloats();
                this.positions[1] = (positions5[1]);
                this.positions[192] = (positions5[192]);
                this.positions[76] = (positions5[76]);
                this.positions[77] = (positions5[77]);
                this.positions[79] = (positions5[79]);
                this.positions[121] = (positions5[121]);
                this.positions[122] = (positions5[122]);
                this.positions[124] = (positions5[124]);
                this.positions[1160] = (positions5[1160]);
                this.positions[1163] = (positions5[1163]);
                dis5.readBooleans();
                ObjectListTable tableA5 = dis5.readTableA();
                for (int n5 = 0; n5 < tableA5.getList(2).size; n5++) {
                    intProps.getList(2).set(n5, Integer.valueOf(((Integer) tableA5.getList(2).get(n5)).intValue()));
                }
                ObjectListTable tableB5 = dis5.readTableB();
                for (int n5 = 0; n5 < tableB5.getList(4).size; n5++) {
                    boolProps.getList(4).set(n5, Boolean.valueOf(((Boolean) tableB5.getList(4).get(n5)).booleanValue()));
                }
            }
        }

        s = FileStorage.open("fRecord6New");
        System.out.println("++++++:read8:"+s.hasKey(0));
        if (s.hasKey(0)) {
            byte[] data6 = s.loadBytes(0);
            if (data6 != null) {
                DataReader dis6 = new DataReader(data6);
                float[] positions6 = dis6.readFloats();
                this.positions[1] = (positions6[1]);
                this.positions[192] = (positions6[192]);
                this.positions[76] = (positions6[76]);
                this.positions[77] = (positions6[77]);
                this.positions[79] = (positions6[79]);
                this.positions[121] = (positions6[121]);
                this.positions[122] = (positions6[122]);
                this.positions[124] = (positions6[124]);
                this.positions[1160] = (positions6[1160]);
                this.positions[1163] = (positions6[1163]);
                dis6.readBooleans();
                ObjectListTable tableA6 = dis6.readTableA();
                for (int n6 = 0; n6 < tableA6.getList(2).size; n6++) {
                    intProps.getList(2).set(n6, Integer.valueOf(((Integer) tableA6.getList(2).get(n6)).intValue()));
                }
                ObjectListTable tableB6 = dis6.readTableB();
                for (int n6 = 0; n6 < tableB6.getList(4).size; n6++) {
                    boolProps.getList(4).set(n6, Boolean.valueOf(((Boolean) tableB6.getList(4).get(n6)).booleanValue()));
                }
            }
        }

        s = FileStorage.open("fRecord7New");
        System.out.println("++++++:read9:"+s.hasKey(0));
        if (s.hasKey(0)) {
            byte[] data7 = s.loadBytes(0);
            if (data7 != null) {
                DataReader dis7 = new DataReader(data7);
                float[] positions7 = dis7.readFloats();
                this.positions[1] = (positions7[1]);
                this.positions[192] = (positions7[192]);
                this.positions[76] = (positions7[76]);
                this.positions[77] = (positions7[77]);
                this.positions[79] = (positions7[79]);
                this.positions[121] = (positions7[121]);
                this.positions[122] = (positions7[122]);
                this.positions[124] = (positions7[124]);
                this.positions[1160] = (positions7[1160]);
                this.positions[1163] = (positions7[1163]);
                dis7.readBooleans();
                ObjectListTable tableA7 = dis7.readTableA();
                for (int n7 = 0; n7 < tableA7.getList(2).size; n7++) {
                    intProps.getList(2).set(n7, Integer.valueOf(((Integer) tableA7.getList(2).get(n7)).intValue()));
                }
                ObjectListTable tableB7 = dis7.readTableB();
                for (int n7 = 0; n7 < tableB7.getList(4).size; n7++) {
                    boolProps.getList(4).set(n7, Boolean.valueOf(((Boolean) tableB7.getList(4).get(n7)).booleanValue()));
                }
            }
        }
    }

    /**
     * Releases the slot's object if there is one; the object stays in the slot.
     */
    public void releaseObj(int op) {
        if (loadedObjs[op] != null) {
            loadedObjs[op].release();
        }
    }

    /**
     * Prepares the font on each call; indices 0 to 2 are the built-ins.
     */
    public Font prepareFont(int i) {
        Font mc = fonts[i];
        mc.prepare();
        return mc;
    }

    /**
     * Saves the state under key 0 of fRecord8New, the store that loadRecord reads and clearRecord
     * empties.
     */
    public void saveRecord() {
        FileStorage store = FileStorage.open("fRecord8New");
        StreamUtil sw = new StreamUtil();
        writeState(sw);
        store.saveBytes(0, sw.toByteArray());
    }

    /**
     * A store with no data at key 0 leaves the state unchanged.
     */
    public void loadRecord() {
        FileStorage fRecord8New = FileStorage.open("fRecord8New");
        byte[] data8 = fRecord8New.loadBytes(0);
        if (data8 != null) {
            readState(new DataReader(data8));
        }
    }

    public void releaseFont(int op) {
        fonts[op].release();
    }

    /**
     * Reverses setTime's offset, e.g. a stored 1003 returns 1000; a slot never set still holds 0
     * and returns -3.
     */
    public long getTime(int i) {
        return timeStamps[i] - 3L;
    }

    public void clearRecord() {
        FileStorage f = FileStorage.open("fRecord8New");
        f.clearAll();
    }

    /**
     * Multiplying by 0.00125 divides by 800, undoing setScale: a stored 1200 gives 1.5.
     */
    public float getPosition(int index) {
        return positions[index] * 0.00125f;
    }


}
