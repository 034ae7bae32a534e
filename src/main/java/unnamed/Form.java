/*
 * Holds one screen of content. read loads a fill colour, child GroupObjects and an optional own
 * script. onEnter and onExit run the shared and own prologue or epilogue scripts, update runs the
 * script and then each child, and draw fills the background and then draws the children in order.
 */
package unnamed;

public class Form extends NodeContainer {
	public static Matrix  matrix = new Matrix();
	public static Vector2 vectorA = new Vector2();
	public static Vector2 vectorB = new Vector2();
	
	public Skill script;
	public int color = -1;
	public int scriptIndex = -1;
	
	
	
	public void  draw(RenderContext g)
	{
		// 0xFF00FF marks a form without a background fill
		if ((this.color & 0xffffff) != 0xFF00FF) {
			g.setColor(this.color);
			g.clearScreen();
		}
		
		for (int i = 0; i < count() ; i++) {
			((GroupObject) get(i)).draw(g);
		}
	}
	


    @Override
	public void read(DataReader stream) {
	
		super.read(stream);
		
		this.color = stream.readInt();
		// Stream layout after the base name and flags: an int colour, a short child count, the
		// children, then a byte that is 1 when a script follows.
		short objectCount = stream.readShort();

		for (int i = 0; i < objectCount; i++) {
			GroupObject groupObject = new GroupObject();
			groupObject.read(stream);
			add(groupObject);
		}

		byte hasScript = stream.readByte();
		if (hasScript == 1) {
			script = new Skill(null);
			script.read(stream);
		}
	}
    
	/**
	 * Resets collision and input, then runs the shared script's prologue at scriptIndex and then
	 * this form's own. Both receive this form's script.
	 */
	public void onEnter()
	{
		Collision.reset();
		InputState.clear();
		
		if (scriptIndex != -1) {
			Skill script = (Skill) GameData.getInstance().skills.elementAt(scriptIndex);
			
			if( script != null && script.prologue  != null )
			{
				script.prologue.run(GameData.getInstance(),this.script);
			}		
		}
		
		if( script != null && script.prologue != null )
		{
			script.prologue.run(GameData.getInstance(),this.script);
		}
		
		// Children are entered only after both prologues have run.
		for (int i = 0; i < this.count(); i++) {
			((GroupObject) get(i)).onEnter();
		}
		
	}
	
	public void  update(int delay)
	{
		// The form's script runs before its children each frame.
		if (script != null) {
			script.run();
		}
		for (int i = 0; i < count() ; ++i) {
			((GroupObject) get(i)).update(delay);
		}
	}
	
	/**
	 * Mirrors onEnter but does not notify the children.
	 */
	public void onExit()
	{
		Collision.reset();
		InputState.clear();
		
		if (scriptIndex != -1) {
			Skill script = (Skill) GameData.getInstance().skills.elementAt(scriptIndex);
			
			if( script != null && script.epilogue  != null )
			{
				script.epilogue.run(GameData.getInstance(),this.script);
			}		
		}
		
		if( script != null && script.epilogue != null )
		{
			script.epilogue.run(GameData.getInstance(),this.script);
		}
		
	}
}
