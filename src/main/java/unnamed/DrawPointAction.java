/*
 * An event that passes one stored value to the SDK's drawPoint and advances; the size byte is read
 * but not passed.
 */
package unnamed;

public class DrawPointAction extends Event {	
	public int size;
	public int px;
 
	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		DianxinSdk.getInstance().drawPoint(px);
		action.advance();
	}

	@Override
	public void load(DataReader reader) {
		size = reader.readByte();
		px = reader.readShort();
	}
}
