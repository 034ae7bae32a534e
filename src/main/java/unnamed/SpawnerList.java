/*
 * Holds spawners, starting with one PointSpawner. load replaces them all from a short count and
 * typed records. emit calls each spawner in order.
 */
package unnamed;

import java.util.Vector;

public class SpawnerList {
	public Vector spawners = new Vector();

	public SpawnerList() {
		spawners.add(new PointSpawner());
	}

	public void emit(EmitContext context) {
		for (int i = 0; i < spawners.size(); i++) {
			Spawner spawner = (Spawner)spawners.get(i);
			spawner.emit(context);
		}
	}
	
	public void load(DataReader data) {
		spawners.clear();
		short spawnerCount = data.readShort();
		for (int i=0; i<spawnerCount; i++) {
			Spawner spawner = Spawner.read(data);
			spawners.add(spawner);
		}
	}
}
