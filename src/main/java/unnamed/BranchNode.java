/*
 * Runs one of two action blocks based on a test supplied by a subclass. load reads the negate
 * flag, the onTrue children, the onFalse children and then the subclass parameters, in that order.
 * execute picks a branch from test, runs it and then advances the enclosing block.
 */
package unnamed;

public abstract class BranchNode extends Event {
	public ActionBlock selected;
	public ActionBlock onTrue = new ActionBlock();
	public ActionBlock onFalse = new ActionBlock();
	public boolean negate = false;
	
	/**
	 * Operator codes 0 to 5 mean >=, <=, >, <, == and !=, and any other code gives false. For
	 * example, compare(3, 2, 1) tests 3 > 1 and returns true.
	 */
	public static boolean compare(float value, int operator, float target) {
		boolean result = true;
		switch(operator) {
			case 0: {
				if (value >= target) {
					return result;
				}
				break;
			}
			case 1: {
				if (value <= target) {
					return result;
				}
				break;
			}
			case 2: {
				if (value > target) {
					return result;
				}
				break;
			}
			case 3: {
				if (value < target) {
					return result;
				}
				break;
			}
			case 4: {
				if (value == target) {
					return result;
				}
				break;
			}
			case 5: {
				boolean differs;
				if (value != target) {
					differs = result;
				} else {
					differs = false;
				}

				return differs;
			}
		}

		result = false;
		return result;
	}

	public abstract void readParams(DataReader reader);

	public abstract boolean test(GameData data, Skill skill, ActionBlock block);

	@Override
	public void execute(GameData data, Skill skill, ActionBlock block) {
		boolean passed = this.test(data, skill, block);
		if (passed) {
			this.selected = this.onTrue;
		} else {
			// A failed test runs onFalse only when negate is set; otherwise no branch runs and
			// selected keeps its earlier value.
			if (!this.negate) {
				block.advance();
				return;
			}

			this.selected = this.onFalse;
		}

		this.selected.execute(data, skill, block);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		this.negate = reader.readBoolean();
		this.onTrue = new ActionBlock();
		this.onTrue.readChildren(reader);
		this.onFalse = new ActionBlock();
		this.onFalse.readChildren(reader);
		this.readParams(reader);
	}
}
