package unnamed;

/**
 * Axis-aligned rectangle: clip areas and culling boxes.
 */
public class Rect {
	public float x, y, width, height;

	public void set(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * True when the rectangle at (ox, oy) of size ow x oh shares area with this one; touching edges
	 * do not count.
	 */
	public boolean overlaps(float ox, float oy, float ow, float oh) {
		// Example: (0, 0, 10, 10) and (10, 0, 5, 5) share only an edge, so the strict comparisons
		// return false.
		return ox < x + width && x < ox + ow && oy < y + height && y < oy + oh;
	}
}
