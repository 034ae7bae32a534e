package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** Particle spawners read as an effect's node reads them (Spawner.read), then baked by emit. */
public class ParticleSpawnTest {

	/** A rectangle spawner filling 2.5 x 2 (rate 1 keeps each cell) bakes a sample for each whole cell. */
	@Test
	public void rectangleFillBakesItsWholeCells() {
		StreamUtil w = new StreamUtil();
		// Spawner type 2 reads as a RectSpawner.
		w.writeByte(2);
		// scale, position, rate; fill mode; phase, reverse, orient; width, height, rotation
		for (float v : new float[] {1, 0, 0, 0, 1}) {
			w.writeFloat(v);
		}
		w.writeByte(3);
		w.writeFloat(0);
		w.writeBoolean(false);
		w.writeByte(0);
		for (float v : new float[] {2.5f, 2, 0}) {
			w.writeFloat(v);
		}
		RectSpawner spawner = (RectSpawner) Spawner.read(new DataReader(w.toByteArray()));
		spawner.emit(new EmitContext());
		// Cells of 2.5 x 2 that fit whole give a 2 by 2 grid, 4 samples. The half column is left
		// out.
		assertEquals(4, spawner.path.samples.length);
		for (Object sample : spawner.path.samples) {
			assertNotNull(sample);
		}
	}
}
