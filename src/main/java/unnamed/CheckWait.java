package unnamed;

/**
 * Tests whether the owner is solid; with no owner it advances the block past itself and reports
 * false.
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
            // Advancing here keeps the block loop from retrying this event forever when there is
            // no owner.
            script.advance();
            and = false;
        }

        return and;
    }

}
