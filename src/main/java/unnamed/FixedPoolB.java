package unnamed;

/**
 * Same stack-ordered fixed pool as FixedPool, holding FixedPoolEntryB entries.
 */
public class FixedPoolB {
	private final FixedPoolEntryB[] items;
	private final FixedPoolEntryB[] container;
	private       int index;
	private final int size;
	
	public FixedPoolB( final int size, final int containerSize ) {
		this.size = size;
		items = new FixedPoolEntryB[ size ];
		
		for( int i = 0; i < size; i++ )
			items[i] = new FixedPoolEntryB();
		
		index = 0;
		
		container = new FixedPoolEntryB[ containerSize ];
	}
	
	/**
	 * No bounds check: acquiring more than size entries throws ArrayIndexOutOfBoundsException.
	 */
	public final FixedPoolEntryB acquire() {
		return items[index++];
	}
	
	/**
	 * Frees the last amount entries at once. index must stay at zero or above.
	 */
	public final void release( final int amount ) {
		index -= amount;
	}
}
