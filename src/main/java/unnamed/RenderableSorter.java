/*
 * Collects scene objects and orders them with a camera-based comparator. setCamera forwards to the
 * comparator and must come before sort.
 */
package unnamed;

public class RenderableSorter {

	private int count = 0;
	private SceneObject[] items = new SceneObject[32];
	private SceneObject[] buffer  = new SceneObject[32];
	private CameraComparator comparator;

	public RenderableSorter(CameraComparator cc) {
		this.comparator = cc;
	}

	public int size() {

		return count;
	}

	public SceneObject get(int i) {

		return items[i];
	}

	public void add(SceneObject item) {
		if (count == items.length) {
			SceneObject[] newItems = new SceneObject[count * 2];
			System.arraycopy(items, 0, newItems, 0, count);
			items = newItems;
			// buffer is reallocated to the new size without copying, because sort refills it from
			// items every time.
			buffer = new SceneObject[count*2];
		}
		items[count++] = item;
	}

	public void setCamera(Camera2 camera) {
		comparator.setCamera(camera);
	}

	public void clear() {
		for (int i = 0; i < count; i++) {
			// Nulling the slots drops references so cleared objects can be collected.
			items[i] = null;
		}
		count = 0;

	}

	public void sort() {
		// sorts from a copy in buffer back into items
		if (count > 1) {
			System.arraycopy(items, 0, buffer, 0, count);
			Sorter.sort(buffer, items, 0, count - 1, comparator);
		}
	}

}
