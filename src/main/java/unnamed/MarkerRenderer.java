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
  
  transform.reset();
  transform.multiply(transform2);
  transform.rotate(-1.5707964F);
  
  Camera2 camera = TileWorld.current.camera;
  transform.apply(camera.up,axes.up);
  
  transform.apply(camera.side,axes.side);
  
  axes.up.normalize();
  axes.side.normalize();
  super.prepareDraw(context);
  // targetNear is set only here and only to true; nothing in this class clears it.
  if(!RaceLevel.current.isInRange(target.distance, 500, 200)) {
	  RaceLevel.current.targetNear = true; 
  }
 }

}
