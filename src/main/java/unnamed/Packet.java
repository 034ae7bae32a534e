package unnamed;

public abstract class Packet {

	public Packet() {
	}
	
	/**
	 * Reads a packet in the layout its toBytes writes: the type, then its fields. An unknown type
	 * yields null.
	 */
	public static Packet read(DataReader pReader) {
		int packetType = pReader.readShort();
		switch(packetType) {
			case 0x01:
				HelloPacket hello = new HelloPacket();
				byte flags = pReader.readByte();
				String name = pReader.readString();
				hello.set(name, flags, pReader.readInt());
				return hello;
			case 10:
				return new AckPacket();
			default:
				break;
		}
		
		return null;
	}
}
