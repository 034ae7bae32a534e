/*
 * Growable list of scene objects that doubles its array when full, e.g. from 32 to 64 slots.
 */
package unnamed;

public class RenderableList {

	private int count = 0;
	public SceneObject[] items = new SceneObject[32];

	/**
	 * @return the count
	 */
	public int size() {
		return count;
	}

	public void add(SceneObject item) {
		if (count == items.length) {
			SceneObject[] newItems = new SceneObject[count * 2];
			System.arraycopy(items, 0, newItems, 0, count);
			items = newItems;
		}
		items[count++] = item;
	}
	
	public void clear() {
		// Slots keep their old references; only the count resets.
		count = 0;
	}

}
