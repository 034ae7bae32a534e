/*
 * An event that calls the SDK's reset and advances; the mode byte it loads is not passed on.
 */
package unnamed;

public class ResetAction extends Event {
	public int resetMode;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		DianxinSdk.getInstance().reset();
		action.advance();
	}

	@Override
	public void load(DataReader reader) {
		resetMode = reader.readByte();
	}
}
