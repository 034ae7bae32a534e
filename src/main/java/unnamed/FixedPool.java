/*
 * Lends preallocated MutablePoint objects in stack order: acquire takes the next entry, and
 * release(amount) returns the most recent amount of them.
 */
package unnamed;

public class FixedPool {
	private final MutablePoint[] items;
	private final MutablePoint[] container;
	private       int index;
	private final int size;
	
	public FixedPool( final int size, final int containerSize ) {
		this.size = size;
		items = new MutablePoint[ size ];
		
		for( int i = 0; i < size; i++ )
			items[i] = new MutablePoint();
		
		index = 0;
		
		container = new MutablePoint[ containerSize ];
	}
	
	public final MutablePoint acquire() {
		// Handed-out points keep whatever values their previous user left.
		return items[index++];
	}
	
	public final void release( final int amount ) {
		index -= amount;
	}
}
