/*
 * Stores a type byte, a version int and a data block as one byte record at position 0 of a storage
 * opened by key. load reads the same layout back in the same order.
 */
package unnamed;

public class SaveSlot {
	public String storageKey;
	public byte[] data;
	public int version;
	public int type;
	
	public SaveSlot() {
	}

	public SaveSlot(String key) {
		this.setStorageKey(key);
	}

	public void save() {
		FileStorage store = FileStorage.open(this.storageKey);
		StreamUtil writer = new StreamUtil();
		writer.writeByte(this.type);
		writer.writeInt(this.version);
		writer.writeBytes(this.data);
		store.saveBytes(0, writer.toByteArray());
	}

	public void setStorageKey(String key) {
		this.storageKey = key;
	}

	/**
	 * When the storage has no bytes, this returns false and leaves all fields unchanged.
	 */
	public boolean load() {
		boolean loaded = false;
		FileStorage store = FileStorage.open(this.storageKey);
		byte[] bytes = store.loadBytes(0);
		if (bytes != null) {
			DataReader reader = new DataReader(bytes);
			this.type = reader.readByte();
			this.version = reader.readInt();
			this.data = reader.readBytes();
			loaded = true;
		}

		return loaded;
	}
}
