package unnamed;

public class PausePhysicsAction extends Event {

	@Override
	public void execute(GameData g, Skill owner, ActionBlock block) {
		// A cast failure throws if the current world is not a PhysicsScene.
		PhysicsScene physicsWorld = (PhysicsScene) World.current;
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
