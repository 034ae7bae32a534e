package unnamed;

public class PlayEffectAction extends Event {
	/**
	 * kind is read from the stream but execute does not use it.
	 */
	public byte kind = 0;
	public short value = 0;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		// The short value is passed unchanged to the player.
		EffectPlayer.play(value);
		// The block advances right after play returns.
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		this.kind = reader.readByte();
		this.value = reader.readShort();
	}
}
