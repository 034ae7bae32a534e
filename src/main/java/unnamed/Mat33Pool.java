/*
 * Lends preallocated jbox2d Mat33 matrices in stack order. release(amount) only steps the index
 * back, so releases must mirror acquires.
 */
package unnamed;

import org.jbox2d.common.Mat33;

/**
 * Same stack-ordered fixed pool as FixedPool, holding Mat33 entries.
 */
public class Mat33Pool {
	private final Mat33[] items;
	private final Mat33[] container;
	private       int index;
	private final int size;
	
	public Mat33Pool( final int size, final int containerSize ) {
		this.size = size;
		items = new Mat33[ size ];
		
		for( int i = 0; i < size; i++ )
			items[i] = new Mat33();
		
		index = 0;
		
		container = new Mat33[ containerSize ];
	}
	
	public final Mat33 acquire() {
		// Acquiring more than size entries at once throws ArrayIndexOutOfBoundsException.
		return items[index++];
	}
	
	public final void release( final int amount ) {
		index -= amount;
	}
}
