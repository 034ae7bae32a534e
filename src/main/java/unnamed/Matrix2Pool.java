/*
 * Lends preallocated Matrix2 objects in stack order. The pool never grows, so at most size entries
 * can be out at once.
 */
package unnamed;

/**
 * Same stack-ordered fixed pool as FixedPool, holding Matrix2 entries.
 */
public class Matrix2Pool {
	private final Matrix2[] items;
	private final Matrix2[] container;
	private       int index;
	private final int size;
	
	public Matrix2Pool( final int size, final int containerSize ) {
		this.size = size;
		items = new Matrix2[ size ];
		
		for( int i = 0; i < size; i++ )
			items[i] = new Matrix2();
		
		index = 0;
		
		container = new Matrix2[ containerSize ];
	}
	
	public final Matrix2 acquire() {
		return items[index++];
	}
	
	public final void release( final int amount ) {
		// Releasing more than was acquired makes index negative, and the next acquire throws.
		index -= amount;
	}
}
