/*
 * An event that forwards a stored line segment and width to the SDK's drawLine and advances.
 */
package unnamed;

public class DrawLineAction extends Event {
	public byte mode;
	public int x1, y1, x2, y2, width;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		 DianxinSdk.getInstance().drawLine(x1, y1, x2, y2, width); 
		action.advance(); 
	}

	@Override
	public void load(DataReader reader) {
		mode = reader.readByte();
		// Each value is a short widened to int, so it lies in -32768..32767. mode is read but not
		// passed on.
		x1 = reader.readShort();
		y1 = reader.readShort();
		x2 = reader.readShort();
		y2 = reader.readShort();
		width = reader.readShort();
	}
}
