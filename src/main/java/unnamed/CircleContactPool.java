/*
 * Pools jbox2d CircleContact objects, each built with the given IWorldPool, as a stack: obtain
 * pops the top entry and recycle pushes one back, and storage doubles when obtain runs out.
 */
package unnamed;

import org.jbox2d.dynamics.contacts.CircleContact;
import org.jbox2d.pooling.IWorldPool;

public class CircleContactPool implements ObjectPool {
	private       int capacity = 0;
	private       int top = 0;
	private CircleContact[] items = null;
	public  IWorldPool   factory;
	
	public CircleContactPool( final int size, final IWorldPool grow ) {
		top = 0;
		factory = grow;
		// factory is assigned first because grow passes it to every new contact.
		this.grow( size );
	}
	
	// replaces the storage with a new array of fresh entries
	private void grow( final int size ) {
		items = new CircleContact[ size ];
		
		for( int i = 0; i < size; i++ )
		{
			items[i] = new CircleContact( factory );
		}
		
		capacity = items.length;
	}
	
	@Override
	public final Object obtain() {
		if( top >= capacity ) {
			grow( capacity * 2 );
		}
		
		return items[top++];
	}
	
	@Override
	public final void recycle(Object foff) {
		items[--top] = (CircleContact)foff;
	}
}
