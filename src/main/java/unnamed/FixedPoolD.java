package unnamed;

/**
 * Same stack-ordered fixed pool as FixedPool, holding FixedPoolEntryD entries.
 */
public class FixedPoolD {
	private final FixedPoolEntryD[] items;
	private final FixedPoolEntryD[] container;
	private       int index;
	private final int size;
	
	public FixedPoolD( final int size, final int containerSize ) {
		this.size = size;
		items = new FixedPoolEntryD[ size ];
		
		for( int i = 0; i < size; i++ )
			items[i] = new FixedPoolEntryD();
		
		index = 0;
		
		container = new FixedPoolEntryD[ containerSize ];
	}
	
	/**
	 * No bounds check: acquiring more than size entries throws ArrayIndexOutOfBoundsException.
	 */
	public final FixedPoolEntryD acquire() {
		return items[index++];
	}
	
	/**
	 * Frees the last amount entries at once. index must stay at zero or above.
	 */
	public final void release( final int amount ) {
		index -= amount;
	}
}
