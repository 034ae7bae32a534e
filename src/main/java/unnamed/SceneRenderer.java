package unnamed;

/**
 * The 3D draw list of one frame. Objects with a mesh are drawn nearest first; effects, which draw
 * themselves through prepareDraw, farthest first so their blending stacks, and their batch is
 * flushed while the camera's matrix is still the current one.
 */
public class SceneRenderer {
   RenderableSorter meshes = new RenderableSorter(new NearFirstComparator());
   RenderableSorter effects = new RenderableSorter(new FarFirstComparator());

   public SceneRenderer(Camera2 camera) {
      this.meshes.setCamera(camera);
      this.effects.setCamera(camera);
   }

   public void add(SceneObject object) {
      // Objects with transform bounds are drawn as meshes; the rest draw themselves in
      // prepareDraw.
      if(object.getTransformBounds() != null) {
         this.meshes.add(object);
      } else {
         this.effects.add(object);
      }
   }

   public void flush() {
      RenderContext context = RenderContext.getInstance();
      this.meshes.sort();
      this.effects.sort();

      for(int index = 0; index < this.meshes.size(); ++index) {
         context.drawShape(this.meshes.get(index).getTransformBounds());
      }

      for(int index = 0; index < this.effects.size(); ++index) {
         this.effects.get(index).prepareDraw(context);
      }

      // Flushing before the lists are cleared draws what the effects queued while the camera
      // matrix is still current.
      context.activeState.flush();
      // Both lists are emptied so the next frame starts with nothing queued.
      this.meshes.clear();
      this.effects.clear();
   }
}
