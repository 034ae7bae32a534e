package unnamed;

/**
 * Tests whether the owner is solid; with no owner it reports false.
 */
public class CheckWait extends BranchNode {

    public CheckWait() {
    }

    @Override
    public void readParams(DataReader reader) {
    }

    @Override
    public boolean test(GameData gameData, Skill skill, ActionBlock script) {
        boolean and;
        if (skill.owner != null) {
            and = skill.owner.isSolid();
        } else {
            and = false;
        }

        return and;
    }

}
