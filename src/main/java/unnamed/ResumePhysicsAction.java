/*
 * Script step that calls resume on the current world's physics when both the world and its physics
 * exist, then advances.
 */
package unnamed;

public class ResumePhysicsAction extends Event {

	@Override
	public void execute(GameData g, Skill owner, ActionBlock block) {
		// The cast requires the current world to be a PhysicsScene.
		PhysicsScene physicsWorld = (PhysicsScene) World.current;
		if (physicsWorld != null) {
			PhysicsWorld p = physicsWorld.physics;
			if (p != null) {
				p.resume();
			}
		}
		block.advance();
	}

	@Override
	public void load(DataReader in) {}
}
