package unnamed;

/**
 * Same stack-ordered fixed pool as FixedPool, holding FixedPoolEntryC entries.
 */
public class FixedPoolC {
	private final FixedPoolEntryC[] items;
	private final FixedPoolEntryC[] container;
	private       int index;
	private final int size;
	
	public FixedPoolC( final int size, final int containerSize ) {
		this.size = size;
		items = new FixedPoolEntryC[ size ];
		
		for( int i = 0; i < size; i++ )
			items[i] = new FixedPoolEntryC();
		
		index = 0;
		
		container = new FixedPoolEntryC[ containerSize ];
	}
	
	/**
	 * No bounds check: acquiring more than size entries throws ArrayIndexOutOfBoundsException.
	 */
	public final FixedPoolEntryC acquire() {
		return items[index++];
	}
	
	/**
	 * Frees the last amount entries at once. index must stay at zero or above.
	 */
	public final void release( final int amount ) {
		index -= amount;
	}
}
