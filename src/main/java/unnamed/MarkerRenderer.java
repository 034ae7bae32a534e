/*
 * Draws a mesh tied to one car. prepareDraw does nothing while isOutsidePlayerRange(car posX,
 * 1000, 200) holds. Otherwise it rebuilds the transform from transform2 plus a fixed Z rotation,
 * maps the camera's up and right through it into the mesh axes, and draws. When the 500, 200 check
 * also passes, it raises gearUpPending.
 */
package unnamed;

public class MarkerRenderer extends MeshObject {
	public Matrix4 transform2 = new Matrix4();
	Car target;
 public MarkerRenderer(Animation renderer, Car target) {
  super(renderer);
  setFlag(2048,true);
  this.target = target; 
 }

 @Override
 public void  update(int layer) {
	 
 }
 
 @Override
 public void   prepareDraw(RenderContext context) {
  if(RaceLevel.instance.isOutsidePlayerRange(target.posX, 1000, 200)) {
   return;
  }
  
  transform.setIdentity();
  transform.multiply(transform2);
  transform.rotateZ(-1.5707964F);
  
  Camera2 camera = TileWorld.instance.camera;
  transform.transform(camera.up,mesh.upAxis);
  
  transform.transform(camera.right,mesh.rightAxis);
  
  mesh.upAxis.normalize();
  mesh.rightAxis.normalize();
  super.prepareDraw(context);
  // gearUpPending is set only here and only to true; RaceLevel.render clears it.
  if(!RaceLevel.instance.isOutsidePlayerRange(target.posX, 500, 200)) {
	  RaceLevel.instance.gearUpPending = true; 
  }
 }

}
