package unnamed;

/**
 * The scripted intro camera. Each update advances the current move by one step; when it is done
 * the listener is told which step comes next, and starts the next move through lookAt, setAngle
 * or orbit. A move of n steps takes n updates, and at least one.
 */
public class CameraController {
   static CameraController instance;
   /** The next step of the sequence to ask the listener for. */
   public int cameraIndex;
   Camera2 camera;
   LevelListener listener;
   /** 1 turns toward point, 2 turns to the yaw angle, 3 orbits point by turn a step. */
   int move;
   int steps;
   Vector3f point = new Vector3f();
   float yaw;
   float angle;
   float turn;

   public static CameraController getInstance() {
      if(instance == null) {
         instance = new CameraController();
      }

      return instance;
   }

   public void attach(Camera2 camera, LevelListener listener) {
      this.camera = camera;
      this.listener = listener;
      this.cameraIndex = 0;
      this.steps = 0;
      // yaw starts from the camera's current right vector, so the first setAngle turns from where
      // the camera already points.
      this.yaw = MathUtil.atan2(camera.right.z, camera.right.x);
   }

   public void update(float deltaTime) {
      if(this.steps > 0) {
         this.step();
      } else {
         // With no move running, the listener is asked for the next step; if it starts no move, it
         // is asked again next update with the next index.
         this.listener.onCameraStep(this.cameraIndex++);
      }
   }

   public void lookAt(Vector3f point, int transition) {
      this.start(1, transition);
      this.point.set(point);
   }

   public void setAngle(float angle, int transition) {
      this.start(2, transition);
      this.angle = angle;
   }

   public void orbit(Vector3f center, float angle, int transition) {
      this.start(3, transition);
      this.point.set(center);
      // The total angle is split evenly over the steps, e.g. 1.2 over 4 steps turns 0.3 per step.
      // start has already set steps to at least 1.
      this.turn = angle / (float)this.steps;
   }

   private void start(int move, int transition) {
      this.move = move;
      // A transition of 0 or less still takes one step, which also keeps the divisions in step and
      // orbit away from zero.
      this.steps = Math.max(1, transition);
   }

   private void step() {
      switch(this.move) {
      case 1:
         // The fraction grows as steps run down and is 1 on the last step.
         this.camera.lerpLookAtPoint(this.point, 1.0F / (float)this.steps);
         break;
      case 2:
         // Each step covers 1/steps of what remains, so the last step lands on angle exactly. E.g.
         // yaw 0, angle 1, 4 steps: 0.25, 0.5, 0.75, 1.
         this.yaw += (this.angle - this.yaw) / (float)this.steps;
         this.camera.rotateYaw(this.yaw);
         break;
      case 3:
         Vector3f eye = this.camera.eye;
         float x = eye.x - this.point.x;
         float z = eye.z - this.point.z;
         float c = MathUtil.cos(this.turn);
         float s = MathUtil.sin(this.turn);
         // Rotates the eye's x/z offset from the centre by turn; the eye's height and its distance
         // to the centre stay the same.
         eye.x = this.point.x + x * c - z * s;
         eye.z = this.point.z + x * s + z * c;
         this.camera.lookAtPoint(this.point);
      }

      --this.steps;
   }
}
