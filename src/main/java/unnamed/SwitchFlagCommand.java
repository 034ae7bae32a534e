/*
 * Sets the Clock switch from the loaded flag, copies Clock.switchState into flagsA slot 218, and
 * advances the block.
 */
package unnamed;

public class SwitchFlagCommand extends Event {

	public boolean flag;

	@Override
	public void execute(GameData gameData, Skill method, ActionBlock block) {
		Clock.setSwitch(flag);
		gameData.flagsA[218] = Clock.switchState;
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		flag = reader.readBoolean();
	}

}
