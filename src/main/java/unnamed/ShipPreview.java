/*
 * Renders the ship-selection preview in 3D. render flushes the 2D batch and aims a perspective
 * camera from the GameData camera position toward the origin, then turns on depth. On its first
 * call it builds one Car per ShipModel. It draws the selected ship raised by the model-height
 * variable and turned by angleOffset, which adjustAngle lowers on each call.
 */
package unnamed;

public class ShipPreview {
	public static Car[] objects;
	
	public static Camera2 camera = new Camera2();
	
	public static boolean initialized = false;


	/**
	 * This is read during class initialization, so GameData must already be loaded when
	 * ShipPreview is first used.
	 */
	static float angleOffset = GameData.getInstance().getPosition(GameConfig.rotationVar);
	
	static Vector3f eye = new Vector3f(0, 80,290);
	static Vector3f center = new Vector3f(0, 0,-1);
	static Vector3f up = new Vector3f(0, 1,0);
	static Matrix4 transform = new Matrix4();
	
	/**
	 * Each call subtracts the step variable: 90 with a step of 2 becomes 88.
	 */
	public static void adjustAngle(int delta , short result, SceneObject owner) {
		angleOffset -= GameData.getInstance().getPosition(GameConfig.rotationStepVar);
	}
	
	/**
	 * Needs GameConfig.load to have filled shipModels; the cars are built once, then reused.
	 */
	public static void loadObjects(SceneObject owner) {
		if(!initialized) {
			 objects = new Car[GameConfig.shipModels.length];
		 
						
			for(int i=0;i<objects.length;i++) {
			   
			   ShipModel model = GameConfig.shipModels[i];
			   model.loadModels();
			   
			   
			   objects[i] = new Car(model); 
			  
			}
			
			initialized = true;
		}
	}
	
	static RenderState depthState = new RenderState(); 
	public static void render(RenderContext context, short result, SceneObject owner) {
		// The 2D quads queued so far are drawn before the view-projection becomes the camera's, and
		// commitState puts the 2D one back at the end, as TileWorld.draw does.
		context.activeState.flush();
		context.pushMatrix();

		camera.getProjection().setPerspective(
			 30,

			(float) GameLoop.getInstance().ticker.width / GameLoop.getInstance().ticker.height,

			 1f,

			 500000f

			 );
		
		eye.set(GameData.getInstance().getPosition(GameConfig.cameraXVar), GameData.getInstance().getPosition(GameConfig.cameraYVar), GameData.getInstance().getPosition(GameConfig.cameraZVar));
		// Forward is the unit vector from the eye toward the origin, so eye (0, 80, 290) looks
		// along -(0, 80, 290) normalised.
		center.set(eye).negate().normalize();
		camera.eye = eye;
		
		camera.forward = center;
		camera.up = up;
		
		
		
				 UniformNames.viewProjection = camera.getViewMatrix();
		
		 depthState.depth.depthTest =true;
		 depthState.depth.depthWrite = true;
		 context.setRenderState(depthState);
		 
		 context.setColor(-1);
		
		// Only depth is cleared, so colour already drawn behind the preview stays.
		context.clearDepth();
		
		loadObjects(owner);
		transform.setIdentity();
		transform.translate(0, GameData.getInstance().getPosition(GameConfig.modelHeightVar), 0);
		transform.rotateY(angleOffset);
		
		int shipIndex = (int) GameData.getInstance().getPosition(GameConfig.shipIndexVar);
		// An index outside the array falls back to the first ship.
		if(shipIndex < 0 || shipIndex >= objects.length) {
			shipIndex = 0;
			System.out.println(GameConfig.shipIndexVar);
		}
		
		
		
		objects[shipIndex].render(context, transform);
		context.popMatrix();
		context.commitState();
	
		
	}
}
