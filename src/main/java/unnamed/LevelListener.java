package unnamed;

/**
 * Told by CameraController each time a step of the scripted camera has finished.
 */
public interface LevelListener {
   /**
    * step is the number of the camera step that has just finished.
    */
   void onCameraStep(int step);
}
