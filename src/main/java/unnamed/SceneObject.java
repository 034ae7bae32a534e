package unnamed;

import java.util.Vector;

/**
 * Base of every 2D and 3D scene element: a named, flagged node with a transform, its own script
 * and values, an optional physics body, read from the stream by type id.
 */
public abstract class SceneObject extends NamedNode {

    public Vector3f position = new Vector3f();

    /** Degrees. */
    public float rotation = 0;

    public float scaleX = 1;

    public float scaleY = 1;

    public float scaleZ = 1;

    /** 0..255, shifted into the top byte of the drawing colours. */
    public int alpha = 255;

    /** Index of a shared Skill in GameData.skills, or -1. */
    public int layerIndex = -1;

    /** TileWorld cell x, y and the slot in that cell. */
    public short cellX;

    public short cellY;

    public short cellIndex;

    /** Template index in World.objects, or -1. */
    public short templateIndex = -1;

    /**
     * World slot (in a TileWorld, the index in its dynamic list); -1 none, -2 blocked, -3 waiting
     * to leave the view.
     */
    public short worldSlot = -1;

    public boolean removed = false;

    public int kind = 0;

    /** The motion that moves this object, stepped once per tick. */
    public PathActor listener;

    public SceneObject[] subObjects;

    public BodyDef bodyDef;

    Skill script;

    ScriptValues values;

    /**
     * Passed to the shared Skill as its flags each time this object runs it.
     */
    boolean[] layerFlags = new boolean[7];

    Counter extras;

    ActorComponent body;

    ObjectController controller;

    /**
     * Holds SceneObjects added by addBinding, without duplicates; emptied by clearBindings and
     * dispose.
     */
    Vector bindings = new Vector();

    Matrix worldTransform;

    QuadStrip path;

    /**
     * The type byte picks the subclass; an unknown type leaves the object null and read throws a
     * NullPointerException.
     */
    public static SceneObject createFromStream(DataReader stream) {
        SceneObject object = null;
        // Type ids are part of the stream format; renumbering a case changes how existing data
        // decodes.
        switch (stream.readByte()) {
        case 1: object = new AnimatedActor(); break;
        case 2: object = new ImageSprite(); break;
        case 3: object = new ShapeDrawable(); break;
        case 4: object = new LineShape(); break;
        case 5: object = new ColoredRectActor(); break;
        case 6: object = new PolygonShape(); break;
        case 7: object = new QuadStrip(); break;
        case 8: object = new ConditionalSwitchActor(); break;
        case 9: object = new VariableOperation(); break;
        case 10: object = new IndexedOperation(); break;
        case 11: object = new OperationCase(); break;
        case 12: object = new FrameLoopNode(); break;
        case 13: object = new RangeGroupNode(); break;
        case 14: object = new EasedRangeNode(); break;
        case 15: object = new CompositeObject(); break;
        case 16: object = new FrameSprite(); break;
        case 17: object = new CircularLayout(); break;
        case 18: object = new EmptyObject(); break;
        case 19: object = new ClippedRect(); break;
        case 20: object = new ImageObject(); break;
        case 21: object = new ScaledImage(); break;
        case 22: object = new ConditionalObject(); break;
        case 23: object = new PointSprites(); break;
        case 24: object = new GridSpawner(); break;
        case 25: object = new FrameSelector(); break;
        case 26: object = new PathFollower(); break;
        case 27: object = new PositionTween(); break;
        case 28: object = new SceneMapNode(); break;
        case 29: object = new SpriteRefNode(); break;
        case 30: object = new ModuleSwitchNode(); break;
        case 31: object = new ModuleIndexNode(); break;
        case 32: object = new TextLabel(); break;
        case 33: object = new TriggerObject(); break;
        case 34: object = new OvalShape(); break;
        case 35: object = new SceneGroup(); break;
        case 36: object = new NumberText(); break;
        case 37: object = new SwitchObject(); break;
        case 38: object = new TiledRepeatNode(); break;
        case 39: object = new TileLayerObject(); break;
        case 40: object = new TransformedNode(); break;
        case 41: object = new ModelObject(); break;
        case 42: object = new MapNode(); break;
        }
        object.read(stream);
        return object;
    }

    /**
     * Field order: name and flags, position, rotation, scale, layer index, then a marker byte of 1
     * before each of the script, the values and the body definition.
     */
    @Override
    public void read(DataReader stream) {
        // NamedNode reads name and flags first; the reads below must keep the stream's exact order
        // and widths.
        super.read(stream);
        stream.readVector(position);
        rotation = stream.readFloat();
        scaleX = stream.readFloat();
        scaleY = stream.readFloat();
        scaleZ = stream.readFloat();
        layerIndex = stream.readShort();
        if (stream.readByte() == 1) {
            script = new Skill(null);
            // The owner is set before the script reads, so it is already in place while the script
            // loads.
            script.setOwner(this);
            script.read(stream);
        }
        if (stream.readByte() == 1) {
            values = new ScriptValues();
            values.read(stream);
        }
        if (stream.readByte() == 1) {
            bodyDef = new BodyDef();
            bodyDef.read(stream);
        }
        // Flag 1024 is set by read, copyInto and every pose setter, so a newly read object starts
        // with it set.
        setFlag(1024, true);
    }

    public abstract int getType();

    public abstract SceneObject copy();

    public abstract void drawContent(RenderContext context);

    /**
     * The copy gets its own script and values; the body definition is shared.
     */
    protected void copyInto(SceneObject other) {
        // Not copied: templateIndex (createInstance sets it), worldSlot, removed, cell fields,
        // motion, body, controller, bindings and path.
        copyFlags(other);
        other.position.set(position);
        other.rotation = rotation;
        other.scaleX = scaleX;
        other.scaleY = scaleY;
        other.scaleZ = scaleZ;
        other.alpha = alpha;
        other.layerIndex = layerIndex;
        other.kind = kind;
        // Because the definition is shared, onAttached on either object rewrites the pose the
        // other builds its body from.
        other.bodyDef = bodyDef;
        if (script != null) {
            other.script = script.copy(other);
        }
        if (values != null) {
            other.values = values.copy();
        }
        other.setFlag(1024, true);
    }

    public String makeCopyName(int count) {
        // Example: an object named "box" with count 3 gives "box_3".
        return getName() + "_" + count;
    }

    /**
     * A live copy for World, linked to the same template; null means the template itself is used.
     */
    public SceneObject createInstance() {
        SceneObject instance = copy();
        if (instance != null) {
            instance.templateIndex = templateIndex;
        }
        return instance;
    }

    /**
     * Per-tick update: the motion, the counter, the shared and the own script, then the controller;
     * an object with a body then takes the body's pose, in whole units and degrees.
     */
    public void update(int dt) {
        if (listener != null) {
            listener.update(this);
        }
        if (extras != null) {
            extras.step();
        }
        if (layerIndex != -1) {
            // Vector.elementAt throws when layerIndex is past the end of skills; -1 is the only
            // value that means none.
            Skill shared = (Skill) GameData.getInstance().skills.elementAt(layerIndex);
            if (shared != null) {
                // One shared Skill serves every object with this index, so it is rebound to this
                // object and its flags before each run. Afterwards it still points at the last
                // object that ran it.
                shared.owner = this;
                shared.flags = layerFlags;
                shared.run();
            }
        }
        if (script != null) {
            script.run();
        }
        if (controller != null) {
            controller.onUpdate(dt);
        }
        // This runs last, so an object with a body ends each tick at the body's pose, whatever the
        // motion, scripts or controller set.
        followBody();
    }

    /**
     * Takes the body's pose, if there is a body: the position truncated to whole units, the angle
     * turned from radians to degrees.
     */
    public void followBody() {
        if (body != null) {
            // The int cast truncates toward zero: 12.9 gives 12 and -3.7 gives -3.
            setPositionX((float) ((int) body.getPosition().x));
            setPositionY((float) ((int) body.getPosition().y));
            setRotation((float) Math.toDegrees(body.getAngle()));
        }
    }

    /**
     * Per-instance update for children repeated by a layout; only containers and triggers react.
     */
    public void updateInstance(int index, int slot, int dt, int count) {
    }

    /**
     * On enter: runs the prologue of the shared script and then of the object's own script.
     */
    public void refresh() {
        if (layerIndex != -1) {
            Skill shared = (Skill) GameData.getInstance().skills.elementAt(layerIndex);
            // The shared prologue runs first, then the object's own, the same order as update.
            if (shared != null && shared.prologue != null) {
                shared.owner = this;
                shared.flags = layerFlags;
                shared.prologue.run(GameData.getInstance(), shared);
            }
        }
        if (script != null && script.prologue != null) {
            script.prologue.run(GameData.getInstance(), script);
        }
    }

    public void reset() {
    }

    /**
     * Puts the object's pose into its body definition, from which its body is made when the world
     * inserts it and made again by applyBodyDefinition; types with body shapes also rebuild the
     * definition's frames.
     */
    public void onAttached() {
        if (bodyDef != null) {
            // Only position and angle are written, degrees to radians: rotation 180 gives about
            // 3.1416.
            bodyDef.position.set(getPositionX(), getPositionY());
            bodyDef.angle = MathUtil.toRadians(rotation);
        }
    }

    public void applyState(int state, boolean force) {
    }

    public void setShapeData(short[] shapeData) {
    }

    public boolean isSolid() {
        return false;
    }

    public int getSubType() {
        return 0;
    }

    public Renderable getTransformBounds() {
        return null;
    }

    public void drawWithTransform(RenderContext context) {
        pushTransform(context);
        drawContent(context);
        popTransform(context);
    }

    /**
     * Pushes the matrix, applies position, rotation and scale, and keeps the result for hit tests.
     */
    public void pushTransform(RenderContext context) {
        context.pushMatrix();
        // On the matrix stack the last call applies first, so content is scaled, then rotated,
        // then moved.
        context.translate2D(position.x, position.y);
        context.rotate(rotation);
        context.scale2D(scaleX, scaleY);
        // Made once and reused, so takeWorldTransform returns the same Matrix instance after every
        // draw.
        if (worldTransform == null) {
            worldTransform = new Matrix();
        }
        context.applyProjection(worldTransform);
    }

    public void popTransform(RenderContext context) {
        context.popMatrix();
    }

    public void drawAt(RenderContext context, int x, int y, int frame, int slot) {
        context.pushMatrix();
        // The outer push adds (x, y) on top of the object's own position and is popped afterwards,
        // leaving the stack as it was.
        context.translate2D(x, y);
        drawWithTransform(context);
        context.popMatrix();
    }

    public void prepareDraw(RenderContext context) {
        if (controller != null) {
            controller.onPrepareDraw(context);
        }
    }

    /**
     * Places the object along its path (a QuadStrip set by setAnimation) at fraction f, then draws.
     */
    public void applyInterpolatedFrame(RenderContext context, float f) {
        // With fewer than two vertices the object is drawn where it stands.
        if (path != null && path.count > 1) {
            // Example with 5 vertices: f 0.6 gives t 2.4, so i is 2 with a 0.4 blend toward vertex
            // 3.
            float t = f * (path.count - 1);
            int i = (int) t;
            // Clamping keeps i + 1 in range at f 1: t 4 becomes segment 3 with blend 1, the last
            // vertex. An f outside 0 to 1 extrapolates along the end segments.
            if (i > path.count - 2) {
                i = path.count - 2;
            }
            t -= i;
            // moveBy sets the position, so path vertices are absolute positions, not offsets.
            moveBy(path.vertX[i] + (path.vertX[i + 1] - path.vertX[i]) * t,
                    path.vertY[i] + (path.vertY[i + 1] - path.vertY[i]) * t);
        }
        drawWithTransform(context);
    }

    public void setAnimation(QuadStrip path) {
        this.path = path;
    }

    /**
     * Fills m with this object's local transform on the x/z drawing plane, as the GL matrix stack
     * builds it: translation (x, y), rotation about -Y, then scale.
     */
    public void applyTransform(Matrix m) {
        float radians = MathUtil.toRadians(rotation);
        float c = MathUtil.cos(radians);
        float s = MathUtil.sin(radians);
        // Only the 2x2 block and the translation are written; other entries keep what m held.
        // Example: rotation 90 with scale 2 by 1 gives m00 0, m01 -1, m10 2, m11 0.
        m.m00 = c * scaleX;
        m.m01 = -s * scaleY;
        m.m10 = s * scaleX;
        m.m11 = c * scaleY;
        m.translation.set(position.x, position.y);
    }

    /**
     * Where the object's content starts relative to its origin; body shapes are moved by it.
     */
    public float getOffsetX() {
        return 0;
    }

    public float getOffsetY() {
        return 0;
    }

    /**
     * The matrix captured when the object was last drawn, or null before that.
     */
    public Matrix takeWorldTransform() {
        return worldTransform;
    }

    public float getPositionX() {
        return position.x;
    }

    public float getPositionY() {
        return position.y;
    }

    public float getPositionZ() {
        return position.z;
    }

    public void setPositionX(float x) {
        position.x = x;
        setFlag(1024, true);
    }

    public void setPositionY(float y) {
        position.y = y;
        setFlag(1024, true);
    }

    public void setPositionZ(float z) {
        position.z = z;
        setFlag(1024, true);
    }

    public void setPosition(float x, float y, float z) {
        position.set(x, y, z);
        setFlag(1024, true);
    }

    /**
     * Moves to the given x and y.
     */
    public void moveBy(float x, float y) {
        // Sets absolute coordinates; translate is the relative form built on it.
        position.x = x;
        position.y = y;
        setFlag(1024, true);
    }

    public void translate(float dx, float dy) {
        moveBy(position.x + dx, position.y + dy);
    }

    public Vector3f getPosition() {
        return position;
    }

    public Vector3f copyPosition() {
        return new Vector3f(position);
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
        setFlag(1024, true);
    }

    public void rotate(float degrees) {
        setRotation(rotation + degrees);
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleX(float x) {
        scaleX = x;
        setFlag(1024, true);
    }

    public void setScaleY(float y) {
        scaleY = y;
        setFlag(1024, true);
    }

    public void setScale(float x, float y) {
        scaleX = x;
        scaleY = y;
        setFlag(1024, true);
    }

    public void setScale(float x, float y, float z) {
        // z is stored first; setScale then sets x, y and flag 1024.
        scaleZ = z;
        setScale(x, y);
    }

    public void scaleBy2D(float x, float y) {
        setScale(scaleX * x, scaleY * y);
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        // Unlike the pose setters, this does not set flag 1024, and the value is not clamped to 0
        // to 255.
        this.alpha = alpha;
    }

    public Skill getScript() {
        return script;
    }

    public boolean[] getLayerFlags() {
        return layerFlags;
    }

    public ScriptValues getValues() {
        return values;
    }

    public Counter getExtras() {
        // Created on first request; update steps the counter only once it exists.
        if (extras == null) {
            extras = new Counter();
        }
        return extras;
    }

    public void setController(ObjectController controller) {
        this.controller = controller;
    }

    /**
     * Drops what ties the object to the running game: its controller, motion, body and contacts.
     */
    public void dispose() {
        // Only references are cleared; the body is not destroyed in the physics world here.
        controller = null;
        listener = null;
        body = null;
        clearBindings();
    }

    public BodyDef getBodyDef() {
        return bodyDef;
    }

    public ActorComponent getBody() {
        return body;
    }

    /**
     * The body carries this object as its user data, so contacts lead back to it.
     */
    public void setBody(ActorComponent body) {
        this.body = body;
        if (body != null) {
            body.setUserData(this);
        }
    }

    /**
     * Builds the body definition through onAttached and creates the body from it.
     */
    public void applyBodyDefinitionScaled() {
        if (bodyDef != null) {
            // onAttached must run first so the new body starts from the current pose rather than
            // the one last stored.
            onAttached();
            createBody();
        }
    }

    /**
     * Takes position and rotation back from the stored definition and creates the body again.
     */
    public void applyBodyDefinition() {
        if (bodyDef != null) {
            // Position is truncated to whole units and the angle turned back to degrees before the
            // body is rebuilt.
            setPositionX((float) ((int) bodyDef.position.x));
            setPositionY((float) ((int) bodyDef.position.y));
            setRotation(MathUtil.toDegrees(bodyDef.angle));
            createBody();
        }
    }

    void createBody() {
        // Requires World.current to be a PhysicsScene; another world type fails the cast, and a
        // null world fails at .physics.
        PhysicsWorld physics = ((PhysicsScene) World.current).physics;
        // The old body is destroyed first, so one object never holds two bodies.
        if (body != null) {
            physics.destroyBody(body);
        }
        setBody(physics.createComponent(bodyDef));
        // Frames are added after the body exists; bodyDef.frames must not be null.
        Vector frames = bodyDef.frames;
        for (int i = 0; i < frames.size(); i++) {
            body.addFrame((Frame) frames.elementAt(i));
        }
    }

    /**
     * Pushes the body at its centre with the given force.
     */
    public void applyImpulse(Vector2 force) {
        if (body != null) {
            body.applyLinearImpulse(new MutablePoint(force.x, force.y), body.getWorldCenter());
        }
    }

    /**
     * Pushes the body at the given point, along the object's facing, with the given strength.
     */
    public void applyFacingImpulse(Vector2 point, float strength) {
        if (body != null) {
            // Facing comes from rotation: 90 degrees with strength 5 gives about (0, 5), and 0
            // degrees gives (5, 0).
            float radians = MathUtil.toRadians(rotation);
            body.applyLinearImpulse(new MutablePoint(MathUtil.cos(radians) * strength, MathUtil.sin(radians) * strength),
                    new MutablePoint(point.x, point.y));
        }
    }

    public void addBinding(SceneObject other, PhysicsContact contact) {
        // Each object is kept once however many contacts report it; the contact itself is not
        // stored.
        if (!bindings.contains(other)) {
            bindings.addElement(other);
        }
    }

    public void clearBindings() {
        bindings.removeAllElements();
    }

    public boolean hasBinding(SceneObject other) {
        return bindings.contains(other);
    }

    /**
     * A bound object whose animation is listed; it is stored in GameData.objects[slot].
     */
    public boolean matchesCondition(Vector animations, byte slot) {
        SceneObject found = findBound(animations, false);
        if (found != null) {
            // When nothing matches, objects[slot] keeps its previous value.
            GameData.getInstance().objects[slot] = found;
        }
        return found != null;
    }

    /**
     * A bound object whose image is listed; it is stored in GameData.objects[slot].
     */
    public boolean matchesAnyNamed(Vector images, byte slot) {
        SceneObject found = findBound(images, true);
        if (found != null) {
            GameData.getInstance().objects[slot] = found;
        }
        return found != null;
    }

    public void handleLinkedObjects(GameData data, Skill skill, ActionBlock block, Vector animations, short slot,
            boolean negate, ActionBlock onTrue, ActionBlock onFalse, byte option) {
        runForBound(data, skill, block, animations, false, slot, negate, onTrue, onFalse, option);
    }

    public void handleLinkedNamedObjects(GameData data, Skill skill, ActionBlock block, Vector images, short slot,
            boolean negate, ActionBlock onTrue, ActionBlock onFalse, byte option) {
        runForBound(data, skill, block, images, true, slot, negate, onTrue, onFalse, option);
    }

    /**
     * Runs onTrue with GameData.objects[slot] set to each matching bound object (option 0: the
     * first one only), or onFalse when nothing matched and negate is set.
     */
    void runForBound(GameData data, Skill skill, ActionBlock block, Vector ids, boolean images, short slot,
            boolean negate, ActionBlock onTrue, ActionBlock onFalse, byte option) {
        boolean matched = false;
        for (int i = 0; i < bindings.size(); i++) {
            SceneObject other = (SceneObject) bindings.elementAt(i);
            if (matches(other, ids, images)) {
                matched = true;
                // Each match overwrites objects[slot], so after several matches it holds the last
                // one.
                data.objects[slot] = other;
                onTrue.execute(data, skill, block);
                // Any other option runs onTrue once per matching binding, in binding order.
                if (option == 0) {
                    break;
                }
            }
        }
        // Without negate, no match runs nothing; this method itself never advances block.
        if (!matched && negate) {
            onFalse.execute(data, skill, block);
        }
    }

    SceneObject findBound(Vector ids, boolean images) {
        for (int i = 0; i < bindings.size(); i++) {
            SceneObject other = (SceneObject) bindings.elementAt(i);
            if (matches(other, ids, images)) {
                return other;
            }
        }
        return null;
    }

    static boolean matches(SceneObject other, Vector ids, boolean images) {
        if (images) {
            // The casts rely on type 2 being an ImageSprite and type 1 an AnimatedActor; contains
            // compares with equals.
            return other.getType() == 2
                    && ids.contains(GameData.getInstance().takeImage(((ImageSprite) other).imageId));
        }
        return other.getType() == 1 && ids.contains(((AnimatedActor) other).animData);
    }

    /**
     * A bound object of the given type and sub type (-1: any); it is stored in
     * GameData.objects[slot].
     */
    public boolean collidesWith(short type, short subType, byte slot) {
        for (int i = 0; i < bindings.size(); i++) {
            SceneObject other = (SceneObject) bindings.elementAt(i);
            // Only the first match in binding order is stored and reported.
            if (other.getType() == type && (subType == -1 || other.getSubType() == subType)) {
                GameData.getInstance().objects[slot] = other;
                return true;
            }
        }
        return false;
    }
}
