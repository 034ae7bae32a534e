/*
 * Table of ObjectList slots that are created on demand. get and getList both go through ensureList
 * before they index into the array.
 */
package unnamed;

public class ObjectListTable {

	public ObjectList[] lists;

	public ObjectListTable(int size) {
		this.lists = new ObjectList[size];
	}

	public int size() {
		return this.lists.length;
	}

	

	
	
	
	public Object get(int listIndex, int index) {
		ensureList(listIndex);
			return lists[listIndex].get(index);
		
	}
	public void ensureList(int i) {
		if (i>=this.size()){
			// The array grows to index+1 slots, and old entries keep their positions; for example,
			// size 2 and index 5 give 6 slots.
			ObjectList[] newLists = new ObjectList[i + 1];
			System.arraycopy(lists, 0, newLists, 0, lists.length);
			this.lists = newLists;
		}
		if (lists[i] == null) {
			lists[i] = new ObjectList();
		}
	}
	
	public ObjectList getList(int listIndex) {
		ensureList(listIndex);
		return lists[listIndex];
	}
}
