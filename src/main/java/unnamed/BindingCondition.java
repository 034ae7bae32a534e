/*
 * A branch test that resolves a target relative to the skill's owner and is true only when that
 * owner has a binding to the resolved object.
 */
package unnamed;

public class BindingCondition extends BranchNode {
	public ObjectRef target = new ObjectRef();

    @Override
    public void readParams(DataReader reader) {
        this.target.loadFrom(reader);
    }

    @Override
    public boolean test(GameData gameData, Skill skill, ActionBlock action) { 
        boolean result = false;
        SceneObject object = this.target.resolve(skill.owner);
        // An unresolved target or a null owner leaves the result false.
        if (object != null) {
            SceneObject owner = skill.owner;
            if (owner != null) {
                result = owner.hasBinding(object);
            }
        }
        return result;
    }
}
