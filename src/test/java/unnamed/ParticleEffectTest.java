package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParticleEffectTest {

	/**
	 * An Animation record with one node: 30 particles a second for one second, each living two
	 * seconds, from a point, pushed up by gravity, its scale track going 1 -> 3 over a second and
	 * its colour track red.
	 */
	static byte[] effect() {
		StreamUtil w = new StreamUtil();
		w.writeString("spark");
		w.writeInt(1);
		for (int i = 0; i < 7; i++) w.writeFloat(0);
		w.writeBoolean(false);
		w.writeShort(1);
		// NodeData (read by NodeData.load): visible; duration, delay, loop, rate
		w.writeBoolean(true);
		// Emission lasts 1 s with no delay and no loop, at 30 particles a second.
		w.writeFloat(1); w.writeFloat(0); w.writeBoolean(false); w.writeFloat(30);
		// source particle: life, speed, scale, length, power, spin, distance, angle, colorScale
		w.writeInt(2);
		float[] base = { 0, 4, 1, 1, 0, 0, 0, 1 };
		for (float f : base) w.writeFloat(f);
		// a point spawner at the origin; gravity 10 along +y
		w.writeShort(1); w.writeByte(0); w.writeFloat(1); w.writeFloat(0); w.writeFloat(0); w.writeFloat(0);
		w.writeShort(1); w.writeByte(0); w.writeFloat(0); w.writeFloat(1); w.writeFloat(0); w.writeFloat(10); w.writeFloat(0);
		// 19 tracks, only color (1) and scale (12) enabled: keys, start 0, not looping, no noise
		for (int t = 0; t < 19; t++) {
			w.writeBoolean(t == 1 || t == 12);
			if (t == 1) {
				w.writeShort(1); w.writeFloat(0); w.writeFloat(1); w.writeFloat(0); w.writeFloat(0);
			} else if (t == 12) {
				w.writeShort(2); w.writeFloat(0); w.writeFloat(1); w.writeFloat(1); w.writeFloat(3);
			}
			if (t == 1 || t == 12) {
				w.writeFloat(0); w.writeBoolean(false); w.writeBoolean(false);
			}
		}
		return w.toByteArray();
	}

	@Test
	public void loadedEffectSpawnsMovesChangesAndDrawsParticles() {
		SceneRig rig = new SceneRig();
		// as GameData.loadLevel reads its nodes, then copied as the race and its effects use them
		Animation template = new Animation();
		template.load(new DataReader(effect()));
		Animation effect = template.copy();
		// 3 s is one second of emission plus the two-second life of the last particles.
		assertEquals(3, effect.duration, 1e-4f);

		effect.update(0.5f);
		Node node = (Node)effect.nodes.elementAt(0);
		// Half a second at 30 a second gives 15 particles.
		assertEquals(15, node.particles.size());
		// The copy spawns into its own node. If the template's node were shared, it would show 15
		// too.
		assertEquals(0, ((Node)template.nodes.elementAt(0)).particles.size());
		Particle oldest = (Particle)node.particles.elementAt(0);
		// Gravity here points along +y, so the first particle has risen.
		assertTrue(oldest.position.y > 0.5f);
		assertEquals(0, oldest.position.x, 0);
		assertEquals(8, oldest.scale, 0.3f);
		// The colour track holds one red key, so every particle is full red with no green.
		assertEquals(1, oldest.color.r, 0);
		assertEquals(0, oldest.color.g, 0);

		rig.g.setRenderState(new RenderState());
		new MeshObject(effect).prepareDraw(rig.g);
		// The prepareDraw path adds two fills per particle: 15 * 2.
		assertEquals(15 * 2, rig.fills.size());

		// emission ends after a second and the last particles die two seconds later, with the effect
		effect.update(2.6f);
		assertEquals(0, node.particles.size());
		assertFalse(effect.playing);
	}

	@Test
	public void raceAdvancesTheEffectsItsObjectsAskFor() throws Exception {
		RaceTest race = new RaceTest();
		race.setUp();
		Animation template = new Animation();
		template.load(new DataReader(effect()));
		Arrays.fill(GameData.getInstance().nodes, template);
		MapNode map = race.race(-1);
		RaceLevel level = RaceLevel.instance;
		for (int i = 0; i < 3; i++) {
			map.drawWithTransform(race.g);
		}
		// The cars' thruster glows draw the gear-down effect and ask for it each frame; the next
		// frame's RaceLevel.render advances it one step. Nothing asks for the horn (no plumes).
		assertEquals(2 * 0.033333335f, level.gearDownEffect.time, 1e-5f);
		assertEquals(2, ((Node)level.gearDownEffect.nodes.elementAt(0)).particles.size());
		assertEquals(0, level.hornEffect.time, 0);
		boolean red = false;
		for (float[] t : race.fills) {
			red |= t[6] == 1 && t[7] == 0 && t[8] == 0;
		}
		assertTrue(red);
	}
}
