package unnamed;

/**
 * Same stack-ordered fixed pool as FixedPool, holding FixedPoolEntryE entries.
 */
public class FixedPoolE {
	private final FixedPoolEntryE[] items;
	private final FixedPoolEntryE[] container;
	private       int index;
	private final int size;
	
	public FixedPoolE( final int size, final int containerSize ) {
		this.size = size;
		items = new FixedPoolEntryE[ size ];
		
		for( int i = 0; i < size; i++ )
			items[i] = new FixedPoolEntryE();
		
		index = 0;
		
		container = new FixedPoolEntryE[ containerSize ];
	}
	
	/**
	 * No bounds check: acquiring more than size entries throws ArrayIndexOutOfBoundsException.
	 */
	public final FixedPoolEntryE acquire() {
		return items[index++];
	}
	
	/**
	 * Frees the last amount entries at once. index must stay at zero or above.
	 */
	public final void release( final int amount ) {
		index -= amount;
	}
}
