/*
 * Holds the view size, a camera and a SceneRenderer built on that camera. Objects are queued with
 * addObject, draw flushes them, and syncCamera publishes the view matrix to
 * UniformNames.viewProjection.
 */
package unnamed;

public class RenderView {
  public int mapWidth = 1000;
  public int mapHeight = 1000;
  public int viewWidth = 800;
  public int viewHeight = 480;
  private byte flags = 0;
  public Camera2 camera;
  public SceneRenderer renderer;

  private void onSizeChanged() {}

  public void setScreenSize(int w, int h) {
    if (w != viewWidth || h != this.viewHeight) {
      this.viewWidth = w;
      this.viewHeight = h;
      onSizeChanged();
    }
  }

  public RenderView() {
    this.camera = new Camera2();
    this.renderer = new SceneRenderer(this.camera);
  }

  public void setProjection(int fov, int near, int far) {
    // The aspect comes from the current view size, so setScreenSize should run before this call;
    // the default 800 by 480 gives about 1.667.
    camera
        .getProjection()
        .setPerspective(fov, (float) this.viewWidth / (float) this.viewHeight, near, far);
  }

  public void draw(RenderContext rc) {
    this.renderer.flush();
  }

  public void addObject(SceneObject obj) {
    this.renderer.add(obj);
  }

  public Camera2 getCamera() {
    return this.camera;
  }

  public void syncCamera() {
    UniformNames.viewProjection = camera.getViewMatrix();
  }
}
