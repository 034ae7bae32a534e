/*
 * Lends preallocated AABB objects in stack order: acquire takes the next entry, and release(n)
 * gives back the last n taken.
 */
package unnamed;

/**
 * Same stack-ordered fixed pool as FixedPool, holding AABB entries.
 */
public class AABBPool {
	private final AABB[] items;
	private final AABB[] container;
	private       int index;
	private final int size;
	
	public AABBPool( final int size, final int containerSize ) {
		this.size = size;
		items = new AABB[ size ];
		
		for( int i = 0; i < size; i++ )
			items[i] = new AABB();
		
		index = 0;
		
		container = new AABB[ containerSize ];
	}
	
	public final AABB acquire() {
		// Acquiring more than size entries at once throws ArrayIndexOutOfBoundsException.
		return items[index++];
	}
	
	public final void release( final int amount ) {
		index -= amount;
	}
}
