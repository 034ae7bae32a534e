/*
 * An event that draws a rectangle through the SDK using bounds, thickness and colour loaded from
 * the stream, then advances.
 */
package unnamed;

public class DrawRectAction extends Event {	
	public int color;
	public int bottom;
	public int right;   
	public int top;    
	public int left;   
	public int thickness;
	public int drawMode;  

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		DianxinSdk.getInstance().drawRect(left, top, right, bottom, thickness, color);
		action.advance();
	}

	@Override
	public void load(DataReader reader) {
		drawMode = reader.readByte();
		left = reader.readShort();
		top = reader.readShort();
		right = reader.readShort();
		bottom =reader.readShort();
		thickness=reader.readShort();
		// color comes from a signed short, so it lies in -32768..32767. drawMode is read but not
		// passed to drawRect.
		color =reader.readShort();
	}
}
