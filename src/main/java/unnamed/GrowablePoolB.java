package unnamed;

public class GrowablePoolB implements ObjectPool {
	private       int capacity = 0;
	private       int top = 0;
	private GrowablePoolEntryB[] items = null;
	public  PoolFactory   factory;
	
	public GrowablePoolB( final int size, final PoolFactory grow ) {
		top = 0;
		factory = grow;
		this.grow( size );
	}
	
	// replaces the storage with a new array of fresh entries
	private void grow( final int size ) {
		items = new GrowablePoolEntryB[ size ];
		
		for( int i = 0; i < size; i++ )
		{
			items[i] = new GrowablePoolEntryB( factory );
		}
		
		capacity = items.length;
	}
	
	@Override
	public final Object obtain() {
		// When full, capacity doubles, but the new array holds only fresh entries, so earlier
		// entries are not carried over.
		if( top >= capacity ) {
			grow( capacity * 2 );
		}
		
		return items[top++];
	}
	
	@Override
	public final void recycle(Object foff) {
		// Pushes the entry back on top. Recycles must mirror obtains, one for one.
		items[--top] = (GrowablePoolEntryB)foff;
	}
}
