/*
 * Adds a physics world to the map scene. read takes the physics settings first, builds the physics
 * world and sets its scale, and only then reads the base map, so physics exists before any
 * prologue inserts objects. Each update steps the simulation and then binds every touching pair of
 * objects to each other. The touched objects are kept in contacts so the next update can clear
 * their bindings. Removing an object destroys its body, and restart drops the physics world so the
 * reload builds a new one.
 */
package unnamed;

import java.util.Vector;

public class PhysicsScene extends World {

   public PhysicsWorld physics;
   public float gravityX;
   public float gravityY;
   public boolean allowSleep;
   public float timeStep;
   public int velocityIterations;
   public int positionIterations;
   public float pixelsPerMeter;
   public Vector contacts;


   /**
    * These defaults hold until read runs: a step of 1/60 s, gravity of 10 along +y, 10 velocity
    * and 8 position iterations, and 20 pixels per meter.
    */
   protected PhysicsScene(String path) {
      super(path);
      this.gravityX = 0.0F;
      this.gravityY = 10.0F;
      this.allowSleep = true;
      this.timeStep = 0.016666668F;
      this.velocityIterations = 10;
      this.positionIterations = 8;
      this.pixelsPerMeter = 20.0F;
      this.contacts = new Vector();
   }

   @Override
   public void read(DataReader reader) {
      // These fields must be read in this exact order to match the stream.
      this.gravityX = reader.readFloat();
      this.gravityY = reader.readFloat();
      this.allowSleep = reader.readBoolean();
      this.timeStep = reader.readFloat();
      this.velocityIterations = reader.readShort();
      this.positionIterations = reader.readShort();
      this.pixelsPerMeter = reader.readFloat();
      this.physics = new PhysicsWorld(new MutablePoint(this.gravityX, this.gravityY));
      this.physics.setAllowSleep(this.allowSleep);
      // setScale is called on the class rather than on this world, so the scale is not held per
      // scene.
      PhysicsWorld.setScale(this.pixelsPerMeter);
      super.read(reader);
   }

   @Override
   public SceneObject removeObject(int slot) {
      // The base removal runs first, which unlinks the slot and runs the epilogues; the body, if
      // there is one, is destroyed afterwards.
      SceneObject removed = super.removeObject(slot);
      if(removed == null) {
         removed = null;
      } else {
         ActorComponent body = removed.getBody();
         if(body != null) {
            this.physics.destroyBody(body);
         }
      }

      return removed;
   }

   @Override
   public void onUpdateBegin() {
      // Bindings from the last step are cleared first, so each object holds only the contacts of
      // the current step.
      for(int i = 0; i < this.contacts.size(); ++i) {
         ((SceneObject)this.contacts.elementAt(i)).clearBindings();
      }

      this.contacts.removeAllElements();
      this.physics.step(this.timeStep, this.velocityIterations, this.positionIterations);

      for(PhysicsContact contact = this.physics.getContactList(); contact != null; contact = contact.getNext()) {
         PhysicsFixture fixtureA = contact.getFixtureA();
         PhysicsFixture fixtureB = contact.getFixtureB();
         // Each body's user data must be its SceneObject. Both sides get a binding to the other
         // that shares the same contact.
         SceneObject first = (SceneObject)fixtureA.getBody().getUserData();
         SceneObject second = (SceneObject)fixtureB.getBody().getUserData();
         first.addBinding(second, contact);
         second.addBinding(first, contact);
         // The contains checks keep each object in the list once, even when it touches several
         // others.
         if(!this.contacts.contains(first)) {
            this.contacts.addElement(first);
         }

         if(!this.contacts.contains(second)) {
            this.contacts.addElement(second);
         }
      }

   }

   @Override
   public void restart() {
      if(this.physics != null) {
         this.physics = null;
      }

      super.restart();
   }

   @Override
   public void onPaused() {
      // Walks the active list from headIndex through nextLink.
      for(short slot = this.headIndex; slot >= 0; slot = this.nextLink[slot]) {
         this.slots[slot].onAttached();
      }

   }

   @Override
   public void onResumed() {
      for(short slot = this.headIndex; slot >= 0; slot = this.nextLink[slot]) {
         this.slots[slot].applyBodyDefinition();
      }

   }

   @Override
   public boolean isBusy() {
      // Returns false as soon as any active body of type 2 is awake, and true otherwise, including
      // when no objects are active.
      for(short slot = this.headIndex; slot >= 0; slot = this.nextLink[slot]) {
         ActorComponent body = this.slots[slot].getBody();
         if(body != null && body.getType() == 2 && body.isAwake()) {
            return false;
         }
      }

      return true;
   }
}
