package unnamed;

/**
 * Marker drawn over a target racer, facing the camera. It is skipped while the target is within
 * the near range.
 */
public class MarkerRenderer extends MeshObject {
	public Matrix4 transform2 = new Matrix4();
	DrawSprite target;
 public MarkerRenderer(Animation renderer, DrawSprite target) {
  super(renderer);
  setFlag(2048,true);
  this.target = target; 
 }

 @Override
 public void  attachToLayer(int layer) {
	 
 }
 
 @Override
 public void   prepareDraw(RenderContext context) {
  // Nothing is drawn while the target is in range, so the marker shows only for racers farther
  // away.
  if(RaceLevel.current.isInRange(target.distance, 1000, 200)) {
   return;
  }
  
  transform.setIdentity();
  transform.multiply(transform2);
  transform.rotateZ(-1.5707964F);
  
  Camera2 camera = TileWorld.current.camera;
  transform.transform(camera.up,mesh.upAxis);
  
  transform.transform(camera.side,mesh.rightAxis);
  
  mesh.upAxis.normalize();
  mesh.rightAxis.normalize();
  super.prepareDraw(context);
  // targetNear is set only here and only to true; nothing in this class clears it.
  if(!RaceLevel.current.isInRange(target.distance, 500, 200)) {
	  RaceLevel.current.targetNear = true; 
  }
 }

}
