package unnamed;

/**
 * Perspective camera of the 3D views: the eye and basis of Camera3D plus a projection. In the race
 * it chases a car: distance behind it and height above it, looking at a point lead ahead of the
 * car and pitch above it; eyeRate and lookRate (0..1) are how much of the way to their aims the eye
 * and the view direction cover per update.
 */
public class Camera2 extends Camera3D {
   public float distance;
   public float height;
   public float pitch;
   /** 0 chases the car; any other mode keeps the eye and only turns toward the car. */
   public int mode;
   Car target;
   float lead;
   float eyeRate;
   float lookRate;
   Matrix4 projection = new Matrix4();
   Matrix4 view = new Matrix4();
   Matrix4 viewProjection = new Matrix4();
   Vector3f aim = new Vector3f();

   public Matrix4 getProjection() {
      return this.projection;
   }

   /**
    * The projection times the view from eye along forward, as the shaders take it.
    */
   public Matrix4 getViewMatrix() {
      // The same view and viewProjection objects are filled on every call, so a caller that keeps
      // the result sees it change on the next call.
      this.view.setLookAt(this.eye, this.forward, this.up);
      this.projection.multiply(this.view, this.viewProjection);
      return this.viewProjection;
   }

   public void follow(Car target, float lead, float eyeRate, float lookRate) {
      this.target = target;
      this.lead = lead;
      this.eyeRate = eyeRate;
      this.lookRate = lookRate;
   }

   /**
    * deltaTime is not used: eye and look cover a fixed fraction per call, so how fast the camera
    * catches up depends on the update rate.
    */
   public void update(float deltaTime) {
      if(this.target != null) {
         this.move(this.eyeRate, this.lookRate);
      }
   }

   /**
    * Puts the camera straight onto its chase pose.
    */
   public void reset() {
      if(this.target != null) {
         // Rates of 1 cover the whole way at once.
         this.move(1.0F, 1.0F);
      }
   }

   private void move(float eyeStep, float lookStep) {
      Vector3f car = this.target.position;
      Vector3f heading = this.target.direction;
      if(this.mode == 0) {
         // The eye sits distance behind the car along its heading and height above it. E.g. car at
         // (0, 0, 100), heading (0, 0, 1), distance 50, height 20 gives (0, 20, 50).
         this.lerpEye(car.x - heading.x * this.distance, car.y + this.height, car.z - heading.z * this.distance, eyeStep);
      }

      this.aim.set(car.x + heading.x * this.lead, car.y + this.pitch, car.z + heading.z * this.lead);
      this.lerpLookAtPoint(this.aim, lookStep);
   }
}
