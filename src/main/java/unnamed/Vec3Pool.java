/*
 * Lends preallocated jbox2d Vec3 vectors in stack order. A caller that acquires n vectors must
 * call release(n) when done so later callers reuse them.
 */
package unnamed;

import org.jbox2d.common.Vec3;

/**
 * Same stack-ordered fixed pool as FixedPool, holding Vec3 entries.
 */
public class Vec3Pool {
	private final Vec3[] items;
	private final Vec3[] container;
	private       int index;
	private final int size;
	
	public Vec3Pool( final int size, final int containerSize ) {
		this.size = size;
		items = new Vec3[ size ];
		
		for( int i = 0; i < size; i++ )
			items[i] = new Vec3();
		
		index = 0;
		
		container = new Vec3[ containerSize ];
	}
	
	public final Vec3 acquire() {
		// Reused vectors are not cleared.
		return items[index++];
	}
	
	public final void release( final int amount ) {
		index -= amount;
	}
}
