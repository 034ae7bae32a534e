package unnamed;

public class PausePhysicsAction extends Event {

	@Override
	public void execute(GameData g, Skill owner, ActionBlock block) {
		// A cast failure throws if the current world is not a PhysicsWorld2.
		PhysicsWorld2 physicsWorld = (PhysicsWorld2) World.current;
		if (physicsWorld != null) {
			PhysicsWorld p = physicsWorld.physics;
			if (p != null) {
				// Skipped silently when there is no world or engine; the block always advances.
				p.pause();
			}
		}
		block.advance();
	}

	@Override
	public void load(DataReader in) {}
}
