/*
 * Script step that reads two GameData positions by slot id and passes both values to the owner's
 * extras; with no owner it just advances.
 */
package unnamed;

public class CounterSetAction extends Event {
	public short firstSlot = 0;
	public short secondSlot = 0;

	@Override
	public void execute(GameData g, Skill skill, ActionBlock block) {
		SceneObject other = skill.owner;
		if (other != null)
			other.getExtras().setPair(g.getPosition(firstSlot), g.getPosition(secondSlot));
		block.advance();
	}

	@Override
	public void load(DataReader in) {
		firstSlot = in.readShort();
		secondSlot = in.readShort();
	}
}
