package unnamed;

/**
 * Growable array whose size can be smaller than items.length. The ordered flag chooses shifting or
 * swap-last on removal.
 */
public class ObjectList
 {
	 /** The number of objects in the list. */
	public  int size;
	/** The backing array. */
	public   Object[] items;
	/**
	 * When false, removeIndex and insert may reorder items so that each runs in constant time.
	 */
	public   boolean ordered;
	/** The default value new indexes will be set to. */
	public   Object defaultValue;

	/** Creates an ordered array with a capacity of 16. */
	public ObjectList () {
		this(true, 16);
	}

	/** Creates an ordered array with the specified capacity. */
	public ObjectList (int capacity) {
		this(true, capacity);
	}

	/** Creates a new array with the specified capacity and ordered flag. */
	public ObjectList (boolean ordered, int capacity) {
		this.ordered = ordered;
		items = new Object[capacity];
	}

	/** The number of objects in the list, for GameLoop's Updatable objects. */
	public int size () {
		return size;
	}

	/** Removes and returns the last item. */
	public Object pop () {
		// Calling pop on an empty list makes size -1, and the array access then throws.
		--size;
		Object item = items[size];
		items[size] = null;
		return item;
	}

	/** Returns the index'th item. This does a bounds check to grow the array if necessary, which may not be desired for a get(). */
	public  Object get (int index) {
		// A read past the end grows the list. Example: get(10) on a list of size 3 resizes to 18
		// and makes size 11.
		if (index >= size) {
			resize((int) (index * 1.75f + 1));
			// Without defaultValue, the new slots stay null.
			if (defaultValue != null) for (int i = size; i <= index; i++)
				items[i] = defaultValue;
			size = index + 1;
		}
		return items[index];
	}

	/** Sets the object in index. This does a bounds check to grow the array if necessary, which may not be desired for a set(). */
	public void set (int index, Object object) {
		if (index >= size) {
			// Same growth as get: set(10) on a list of size 3 makes the capacity 18 and the size
			// 11.
			resize((int) (index * 1.75f + 1));
			if (defaultValue != null) for (int i = size; i <= index; i++)
				items[i] = defaultValue;
			size = index + 1;
		}
		items[index] = object;
	}

	/** Adds an object to the end of the array. */
	public void add (Object object) {
		Object[] items = this.items;
		// Grows by 1.75x with a minimum of 8. Example: a full list of 16 grows to 28.
		if (size == items.length) items = resize(MathUtil2.max(8, (int)(size * 1.75f)));
		items[size++] = object;
	}

	/** Removes the object at the index of the array. */
	public Object removeIndex (int index) {
		if (index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
		Object[] items = this.items;
		Object object = items[index];
		size--;
		// Ordered removal shifts later items down. Unordered removal moves the last item into the
		// gap, which is O(1) but changes the order.
		if (ordered) {
			// Example: removing index 1 from [a, b, c] copies c down, leaving [a, c].
			System.arraycopy(items, index + 1, items, index, size - index);
		} else
			items[index] = items[size];
		// Clears the vacated slot so the array no longer holds a reference to the object.
		items[size] = null;
		return object;
	}

	/** Removes all items from the array. */
	public void clear () {
		Object[] items = this.items;
		// Only the first size slots are cleared; capacity stays the same.
		for (int i = 0, n = size; i < n; i++)
			items[i] = null;
		size = 0;
	}

	/** Inserts the object at the index position in the array. */
	public void insert (int index, Object object) {
		// Past the end, the gap up to index takes default values and the object goes at index.
		Object[] items = this.items;
		if (index >= size) {
			items = resize((int) (index * 1.75f + 1));
			if (defaultValue != null) for (int i = size; i <= index; i++)
				items[i] = defaultValue;
			// Size becomes index, so the insert below puts the object at index and leaves the size
			// at index + 1.
			size = index;
		}
		// If the array is full, it grows to make room for one more item before the shift.
		if (size == items.length) items = resize(MathUtil2.max(8, (int)(size * 1.75f)));
		if (ordered) {
			if (index != 0) {
				System.arraycopy(items, index, items, index + 1, size - index);
				size++;
				items[index] = object;
			} else {
				System.arraycopy(items, index, items, index + 1, size - index);
				size++;
				items[index] = object;
			}

		} else {
			// Unordered insert moves the item at index to the end instead of shifting every later
			// item.
			items[size] = items[index];
			size++;
			items[index] = object;
		}
	}

	/** Replaces the backing array with one of the given size. */
	protected Object[] resize (int newSize) {
		// Returning the new array lets callers keep working on a local copy of items.
		Object[] items = this.items;
		Object[] newItems = new Object[newSize];
		// The copy length is clamped to the smaller array, so shrinking drops the tail.
		System.arraycopy(items, 0, newItems, 0, MathUtil2.min(items.length, newItems.length));
		this.items = newItems;
		return newItems;
	}

}
