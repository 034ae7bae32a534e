package unnamed;

public abstract class Packet {

	public Packet() {
	}
	
	/** Reads the packet type; no type is handled, so null is returned. */
	public static Packet read(DataReader pReader) {
		// The type value is consumed from the reader even though null is returned for every type.
		int packetType = pReader.readShort();
		switch(packetType) {
			default:
				break;
		}
		
		return null;
	}
}
