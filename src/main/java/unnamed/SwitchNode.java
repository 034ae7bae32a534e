/*
 * Runs one child chosen by select; an index outside the children runs none, and the enclosing
 * block advances in both cases. load reads the children before the subclass parameters.
 */
package unnamed;

public abstract class SwitchNode extends ActionBlock {
	public SwitchNode() {
	}

	public abstract int select(GameData data, Skill skill, ActionBlock block);

	public abstract void readParams(DataReader reader);

	@Override
	public void execute(GameData data, Skill skill, ActionBlock block) {
		int choice = this.select(data, skill, block);
		if (choice >= 0 && choice < this.children.length) {
			this.children[choice].execute(data, skill, block);
		}

		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		super.readChildren(reader);
		this.readParams(reader);
	}
}
