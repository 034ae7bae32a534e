/*
 * Serializes a hello message in the order Packet.read decodes it: type 0x01, a flags byte, the
 * name string, then the value int. Call set to fill the fields before toBytes.
 */
package unnamed;

public class HelloPacket extends Packet {

	public HelloPacket() {
	}

	public byte[] toBytes() {
		StreamUtil ms = new StreamUtil();
		ms.writeShort(0x01);
		ms.writeByte(flags);
		ms.writeString(name);
		ms.writeInt(value);
		return ms.toByteArray();
	}

	public void set(String pName, byte pFlags, int pValue) {
		name = pName;
		flags = pFlags;
		value = pValue;
	}

	public byte id = 0;
	String name;
	byte flags;
	int value;
}
