/*
 * Keeps child nodes in insertion order in a Vector and indexes them by name in a Hashtable.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public class NodeContainer extends NamedNode {
	public Vector children;
	public Hashtable byName;
	
	public NodeContainer()
	{
		children= new  Vector();
		byName = new Hashtable();
	}
	
	public int count()
	{
		return children.size();
	}
	
	public NamedNode get(int index)
	{
		return (NamedNode)children.elementAt(index);
	}
	
	/**
	 * A node whose name is already present is dropped, so the first node with that name is kept.
	 */
	public void add(NamedNode  node)
	{
		if( node != null){
			
			if( !byName.containsKey(node.getName()))
			{
				children.addElement(node);
				byName.put(node.getName(),node);
			}
		}
	}
	
}
