package unnamed;

/**
 * Behaviour of one race item, attached with SceneObject.setController. The owner forwards its
 * per-tick update to onUpdate and its 3D draw hook to onPrepareDraw.
 */
public abstract class ObjectController {
   public SceneObject owner;

   /**
    * Ties the controller to the object whose update and draw hooks call it.
    */
   public ObjectController(SceneObject owner) {
      this.owner = owner;
   }

   public abstract void onUpdate(int dt);

   public abstract void onPrepareDraw(RenderContext context);
}
