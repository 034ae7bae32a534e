/*
 * Serves floats from a table of 62,500 values drawn once at class load and shared by all
 * instances. Each instance starts at a random index and steps forward, jumping to a random index
 * at the table's end.
 */
package unnamed;

import java.util.Random;

public class FastRandom {
	static int tableSize = 250 * 250;
	static float[] table = new float[tableSize];
	static Random source = new Random();
	int index = 0;

	static {
		for (int i = 0; i < table.length; i++) {
			table[i] = source.nextFloat();
		}
	}

	public FastRandom() {
		index = source.nextInt(tableSize);
	}

	public float next() {
		index ++;
		if (index == tableSize) index = source.nextInt(tableSize);
		return table[index];
	}

	public float next(float max) {
		return next() * max;
	}

	/**
	 * Returns a value from 0 up to max - 1.
	 */
	public int nextInt(int max) {
		return (int)(next() * max);
	}
}
