/*
 * Script step that sets the gravity of the current physics world. Mode 0 uses the loaded point as
 * it is, while mode 1 treats the point's x and y as GameData slot ids and reads the vector from
 * them.
 */
package unnamed;

public class GravityAction extends Event {
	public MutablePoint point = new MutablePoint();
	public byte kind = 0;
	public byte mode = 0;
	/**
	 * Shared scratch point that every mode 1 call reuses.
	 */
	public static MutablePoint sharedPoint = new MutablePoint();

	@Override
	public void execute(GameData g, Skill owner, ActionBlock block) {
		PhysicsScene physicsWorld = (PhysicsScene) World.current;

		if (physicsWorld != null) {
			PhysicsWorld p = physicsWorld.physics;
			if (p != null) {
				switch (mode) {
					case 0:
						p.setGravity(point);
						break;
					case 1:
						float d1 = 0;
						float d2 = 0;
						// A zero id leaves that axis at 0; for example, point (12, 0) gives
						// gravity of (position 12, 0).
						if (point.x != 0) {
							d1 = g.getPosition((int) point.x);
						}
						if (point.y != 0) {
							d2 = g.getPosition((int) point.y);
						}
						sharedPoint.set(d1, d2);
						p.setGravity(sharedPoint);
						break;
				}
			}

		}
		block.advance();
	}

	@Override
	public void load(DataReader in) {
		kind = in.readByte();
		mode = in.readByte();
		point.x = in.readFloat();
		point.y = in.readFloat();
	}
}
