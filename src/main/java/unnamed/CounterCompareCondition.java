/*
 * Branch test that compares a GameData position with the owner's extras count. Operator 0 passes
 * when the position is at most the count and operator 1 when it is at least the count; any other
 * operator, or a missing owner, fails.
 */
package unnamed;

public class CounterCompareCondition extends BranchNode {
	public short valueSlot = 0;
	public byte operator = 0;

	@Override
	public void readParams(DataReader r) {
		operator = r.readByte();
		valueSlot = r.readShort();
	}

	@Override
	public boolean test(GameData g, Skill skill, ActionBlock block) {
		boolean result = true;
		SceneObject other = skill.owner;
		if (other != null) {
			int val2 = other.getExtras().getCount();
			switch (operator) {
				case 0:
					result = g.getPosition(valueSlot) <= val2;
					break;
				case 1:
					result = g.getPosition(valueSlot) >= val2;
					break;
				default:
					result = false;
					break;
			}
		} else {
			result = false;
		}
		return result;
	}
}
