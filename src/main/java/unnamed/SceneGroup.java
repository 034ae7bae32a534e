/*
 * Builds independent copies of the shared sprite group effects[sceneId] and backs them with
 * physics bodies and joints. read or copy makes the copies through initChildren, which also runs
 * their prologue scripts and links their sub-objects; onAttached then places them under this
 * object's transform and creates bodies and joints in World.current's physics. While that physics
 * runs, update steps each copy and syncs it to its body, and drawWithTransform draws the copies;
 * otherwise the shared group is drawn. unregisterAll, applyBodyDefinition and
 * applyBodyDefinitionScaled tear down and rebuild the bodies and joints.
 */
package unnamed;

import java.util.Vector;

public class SceneGroup extends DrawableBase {

    public static Vector2 tmpPoint = new Vector2();
    /**
     * One copy per child of the shared group, in the same order, so index i matches that group's
     * child i.
     */
    public SceneObject[] children;
    /**
     * Sized by initChildren to the shared group's joints; filled by onAttached and
     * applyBodyDefinition.
     */
    public PhysicsJoint[] joints;
    public JointNode[] jointNodes;
    /**
     * Index into GameData's effects of the shared group.
     */
    public int sceneId = 0;
    public boolean initialized = false;

    /**
     * Destroys the group's joints and then its bodies in the physics world.
     */
    public void unregisterAll() {
        PhysicsScene world = (PhysicsScene) World.current;
        PhysicsWorld physics = world.physics;
        // Joints are destroyed first, while the bodies they connect still exist.
        for (int i = 0; i < joints.length; i++) {
            PhysicsJoint joint = joints[i];
            if (joint != null) {
                world.physics.destroyJoint(joint);
            }
        }
        for (int i = 0; i < children.length; i++) {
            ActorComponent body = this.children[i].getBody();
            if (body != null) {
                physics.destroyBody(body);
            }
        }
    }

    public void initChildren() {
        SpriteGroup effects = GameData.getInstance().effects[sceneId];
        children = new SceneObject[effects.children.length];
        for (int i = 0; i < children.length; i++) {
            SceneObject newChild = effects.getChild(i).copy();
            children[i] = newChild;
            Skill ownScript = newChild.getScript();
            // A layer script is pointed at the copy and given its layer flags before its prologue
            // runs; the copy's own script prologue runs after it.
            if (newChild.layerIndex != -1) {
                Skill layerScript = (Skill) GameData.getInstance().skills.elementAt(newChild.layerIndex);
                if (layerScript != null && layerScript.prologue != null) {
                    layerScript.owner = newChild;
                    layerScript.flags = newChild.getLayerFlags();
                    layerScript.prologue.run(GameData.getInstance(), layerScript);
                }
            }
            if (ownScript != null && ownScript.prologue != null) {
                ownScript.prologue.run(GameData.getInstance(), ownScript);
            }
        }
        // link each copy to the copies of its sub-objects
        for (int i = 0; i < children.length; i++) {
            SceneObject child = children[i];
            short[] subIds = effects.subObjectIds[i];
            int length = subIds.length;
            if (length > 0) {
                child.subObjects = new SceneObject[subIds.length];
                for (int j = 0; j < length; j++) {
                    child.subObjects[j] = children[subIds[j]];
                }
            }
        }
        // This only sizes the joint arrays; onAttached creates the nodes and the joints.
        JointElement[] elements = effects.joints;
        jointNodes = new JointNode[elements.length];
        joints = new PhysicsJoint[elements.length];
    }

    public void update(int dt) {
        super.update(dt);
        PhysicsScene world = (PhysicsScene) World.current;
        // While physics is absent or paused, the copies neither update nor follow their bodies.
        if (world == null || world.physics.paused) {
            return;
        }
        for (int i = 0; i < children.length; i++) {
            SceneObject child = children[i];
            child.update(dt);
            child.followBody();
        }
    }

    public void read(DataReader reader) {
        super.read(reader);
        sceneId = reader.readInt();
        // The copies are built right after sceneId is read, before the group is attached.
        initChildren();
    }

    public void drawWithTransform(RenderContext ctx) {
        PhysicsScene world = (PhysicsScene) World.current;
        // Without running physics, the shared group is drawn through drawContent; otherwise the
        // copies are drawn directly, because onAttached has already placed them with this object's
        // transform.
        if (world == null || world.physics.paused) {
            super.drawWithTransform(ctx);
            return;
        }
        for (int i = 0; i < children.length; i++) {
            children[i].drawWithTransform(ctx);
        }
    }

    public void drawContent(RenderContext ctx) {
        GameData.getInstance().effects[sceneId].drawWithTransform(ctx);
    }

    public int getType() {
        return 35;
    }

    /**
     * The new group gets fresh copies, but no bodies or joints until onAttached runs on it.
     */
    public SceneObject copy() {
        SceneGroup g = new SceneGroup();
        super.copyTo(g);
        g.sceneId = sceneId;
        g.initChildren();
        return g;
    }

    public void onAttached() {
        initialized = true;
        Matrix localTransform = MatrixPool.obtain();
        applyTransform(localTransform);
        SpriteGroup effects = GameData.getInstance().effects[sceneId];
        // The shared group's own position is removed, so each of its children's positions is taken
        // relative to it.
        localTransform.translate(-effects.getPositionX(), -effects.getPositionY());
        PhysicsScene world = (PhysicsScene) World.current;
        for (int i = 0; i < this.children.length; i++) {
            SceneObject child = this.children[i];
            tmpPoint.set(effects.getChild(i).getPositionX(), effects.getChild(i).getPositionY());
            Vector2 transformed = Matrix.transform(localTransform, tmpPoint);
            child.moveBy((int) transformed.x, (int) transformed.y);
            // Scale multiplies and rotation adds on top of the shared object's own.
            child.setScale(getScaleX() * effects.getChild(i).getScaleX(), getScaleY() * effects.getChild(i).getScaleY());
            child.setRotation(effects.getChild(i).getRotation() + getRotation());
            BodyDef bodyDef = child.getBodyDef();
            // Only children with a body definition get a body, and its frames are added after the
            // body is created.
            if (bodyDef != null) {
                child.onAttached();
                child.setBody(world.physics.createComponent(bodyDef));
                Vector frames = bodyDef.frames;
                for (int j = 0; j < frames.size(); j++) {
                    Frame frame = (Frame) frames.elementAt(j);
                    child.getBody().addFrame(frame);
                }
            }
        }

        JointElement[] elements = effects.joints;
        // Joints are created after the loop, once every body of the group exists.
        for (int i = 0; i < elements.length; i++) {
            this.jointNodes[i] = elements[i].toNode(World.current, this);
            this.joints[i] = world.physics.createJoint(this.jointNodes[i]);
        }
    }

    public void applyBodyDefinition() {
        // Destroys the old bodies and joints before creating new ones from the stored definitions.
        unregisterAll();
        PhysicsScene world = (PhysicsScene) World.current;
        PhysicsWorld physics = world.physics;
        for (int i = 0; i < this.children.length; i++) {
            SceneObject child = this.children[i];
            BodyDef bodyDef = child.getBodyDef();
            if (bodyDef != null) {
                // Positions come back from the body definition truncated to whole pixels, and its
                // angle is converted from radians to degrees.
                child.setPositionX((float) ((int) bodyDef.position.x));
                child.setPositionY((float) ((int) bodyDef.position.y));
                child.setRotation((float) Math.toDegrees(bodyDef.angle));
                child.setBody(physics.createComponent(bodyDef));
                Vector frames = bodyDef.frames;
                for (int j = 0; j < frames.size(); j++) {
                    Frame frame = (Frame) frames.elementAt(j);
                    child.getBody().addFrame(frame);
                }
            }
        }
        // Joints are rebuilt from the nodes stored by onAttached, so onAttached must have run
        // first.
        for (int i = 0; i < this.jointNodes.length; i++) {
            this.joints[i] = physics.createJoint(this.jointNodes[i]);
        }
    }

    /**
     * Destroys the old bodies and joints, then places and builds them again through onAttached.
     */
    public void applyBodyDefinitionScaled() {
        unregisterAll();
        onAttached();
    }

}
