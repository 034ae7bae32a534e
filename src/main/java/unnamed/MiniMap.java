/*
 * Draws a minimap of the race track. Whenever enabled is set, drawPath paints the left track line
 * and a start marker into an offscreen texture, then clears enabled, so later frames reuse that
 * picture. drawMarkers is skipped while the race is paused; otherwise it calls drawPath, draws the
 * texture at the owner's position, and adds a square for every car and one for the player.
 * drawPath sets the static centre, offsets and scale, and drawMarkers reuses them, so the squares
 * follow the texture's mapping.
 */
package unnamed;

public class MiniMap {
	public static DrawState texture = null;
	
	public static boolean enabled = false;
	
	static float x = 0 , y = 0;
	static float offset_x = 0,offset_y =0 ;
	static float scale = 1;
	
	public static int total = 0; 
	
	public static void onTick(int delta , short result, SceneObject owner) {
		
	}
	
	public static void drawPath(RenderContext context, final SceneObject owner) {
		TriggerObject obj = ((TriggerObject)owner);
		
		// Created once, sized by the first owner's width and height; later owners reuse it at that
		// size.
		if(texture == null) {
			 texture = DrawState.obtain(obj.width, obj.height, (byte)0, (byte)1, 1, true);
		}
		
		
		if(enabled) {
			context.activeState.flush();
		   final RaceLevel world = RaceLevel.instance;
		   TrackPath track = world.track.getLeftTrack();
		   
		   Vector3f[] points = track.points;
		   
		   float minX = Float.MAX_VALUE;
		   float maxX = -Float.MAX_VALUE;
		   float minZ =  Float.MAX_VALUE;
		   float maxZ = -Float.MAX_VALUE;
		   
		   float pointX, pointZ;
		   
		   // bounding box of the track in the x/z plane
		   for(int i=0;i<points.length;i++) {
			   pointX =  points[i].x;
			   
			   pointZ = points[i].z;
			   
			   if(pointX < minX)
				   minX = pointX;
			   if(pointX > maxX)
				   maxX =pointX;
			   
			   if(pointZ < minZ) 
				   minZ =pointZ;
			   if(pointZ > maxZ)
				   maxZ = pointZ;
		   }
		   
		   // Centre of the bounding box: x running from -200 to 600 gives 200.
		   x = (minX + maxX) * 0.5f;
		   y = (minZ + maxZ) * 0.5f;
		   
		   float halfWidth = maxX - x;
		   float halfDepth = maxZ - y;
		   
		   // Half the texture size, so the track centre lands at the texture centre.
		   offset_x = obj.width *0.5f;
		   offset_y = obj.height *0.5f;
		   
		   System.out.println(minX + " " + maxX +" "+
				   minZ +" "+maxZ);
		   
		   MathUtil.ratio(obj.width, obj.height);
		   MathUtil.ratio(halfWidth, halfDepth);
		   
		   // A fixed world-to-pixel scale. With centre 200 and a texture 128 pixels wide, x 600
		   // maps to 64 + 400 * 0.015 = 70.
		   scale = 0.015f;
		   System.out.println(scale);
		   // The texture is drawn in its own pixels: one push here and one pop once the screen is
		   // the target again, so the arrow's translate and rotate end with it.
		   context.pushMatrix();
			context.setDepthTest(false);
			context.getMatrix().setIdentity();
			context.setRenderTarget(texture);
			
			
			context.setViewport(obj.width, obj.height);
			
			context.setColor(0);
			context.clearScreen();
			
			Vector2 pointA = new Vector2();
			Vector2 pointB = new Vector2();
			Vector2 t = new Vector2();
			
			float x1=0 ,y1=0,x2=0,y2=0;
			
			int i=0;
			// Each segment becomes a quad of two triangles, 4 pixels either side of the line. The
			// far edge of one quad is the near edge of the next, so the strip has no gaps.
			for(;i<points.length-1;i++) {
				Vector3f a = points[i];
				
				if(a == null)
					return;
				Vector3f b = points[i+1];
				
				if(b == null)
					return;
				
				// track points mapped into minimap texture space
				float x_1 = offset_x + (a.x -x)* scale;
				float y_1 = offset_y + (a.z -y)* scale;
				
				float x_2 = (b.x -x)*scale + offset_x;
				float y_2  = offset_y  + (b.z - y)*scale;
				
				pointA.set(x_2 -x_1, y_2 -y_1);
				
				pointB.set(pointA).normalize().scale(4);
				pointB. perpendicular();
				
				t.set(pointB);
				t. negate();
				
				
				
				// Only the first segment takes its near edge from its own start point.
				if(i == 0) {
					x1 = x_1 + pointB.x;
					y1 = y_1 + pointB.y;
					x2 = x_1 + t.x;
					y2 =y_1 + t.y;
				}
				
				context.fillTriangle((int) x2, (int) y2, (int) x1, (int) y1, (int) (x_2 + pointB.x), (int) (y_2 + pointB.y), -1);
				context.fillTriangle((int) x2, (int) y2, (int) (x_2 + pointB.x), (int) (y_2 + pointB.y), (int) (x_2 + t.x), (int) (y_2 + t.y), -1);
				x1 = x_2 + pointB.x;
				y1 =  y_2 + pointB.y;
				
				x2 = x_2 + t.x;
				y2 = y_2 + t.y;
				
			}
			// The start marker is a 6 by 12 rectangle centred on the point startOffset along the
			// left track, turned to startHeading.
			Vector3f b =  RaceLevel.instance.track.getLeftTrack().pointAtDistance(RaceLevel.startOffset) ;
			
			
			float x_2 = offset_x +(b.x -x)*scale;
			float y_2  = (b.z - y)*scale + offset_y;
			
			context.translate2D(x_2, y_2);
			
			context.rotate(RaceLevel.startHeading);
			context.fillRect(-3, -6, 6, 12, -16777216);
			
			// Queued shapes are flushed into the texture before the screen becomes the target
			// again.
			context.activeState.flush();
			context.getMatrix().setIdentity();
			context.setRenderTarget(null);
			context.resetViewport();
			context.setDepthTest(true);
			
			context.popMatrix();
			
		   
		   enabled = false;
		   
		}
		
		
	}
	
	public static void drawMarkers(RenderContext context, short delta , SceneObject owner) {
		if(!RaceLevel.instance.paused) {
		
		TriggerObject obj =  (TriggerObject)owner;
		drawPath(context, owner);
		context.setColor(989855743);
		
		context.drawImageAt(texture.getRegion(), obj.posX, obj.posY, 1, 0);
		Car[] dude =  RaceLevel.instance.cars;
		
		// Uses the texture's mapping plus the owner's position: texture x 65 on an owner at posX
		// 10 gives 75, and the 4-pixel square is centred there.
		for(int i=0;i<dude.length;i++) {
		   Car npc = dude[i];
		   
		   int mapX = obj.posX +(int) (offset_x +(npc.position.x -x)*scale);
			int mapY  = obj.posY + (int)(offset_y  + (npc.position.z - y)*scale);
		   
		   context.fillRect(mapX -2, mapY -2, 4, 4, -256);
		}
		
		// The player's square is drawn last, so it sits over any car at the same spot.
		Car node = RaceLevel.instance.player;
		int mapX =obj.posX + (int)(offset_x +(node.position.x -x)*scale);
		int mapY  = obj.posY + (int)(offset_y  + (node.position.z - y)*scale);
		  context.fillRect(mapX -2, mapY -2, 4, 4, -65536);
	}
	}
}
