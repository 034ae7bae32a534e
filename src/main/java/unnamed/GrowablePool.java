package unnamed;

public class GrowablePool implements ObjectPool {
	private       int capacity     = 0;
	private       int   top  = 0;
	private GrowablePoolEntry[] items   = null;
	public  PoolFactory factory;
	
	public GrowablePool( final int size, final PoolFactory grow ) {
		factory = grow;
		this.grow( size );
	}
	
	// replaces the storage with a new array of fresh entries
	private void grow( final int size ) {
		items = new GrowablePoolEntry[ size ];
		
		for( int i = 0; i < size; i++ )
		{
			items[i] = new GrowablePoolEntry( factory );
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
		items[--top] = (GrowablePoolEntry)foff;
	}
}
