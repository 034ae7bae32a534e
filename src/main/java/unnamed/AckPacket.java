/*
 * Serializes an acknowledgement as only its short type code 10, which Packet.read maps back to an
 * AckPacket.
 */
package unnamed;

public class AckPacket extends Packet {

	public AckPacket() {
	}

	public byte[] toBytes() {
		StreamUtil sutil = new StreamUtil();
		sutil.writeShort(10);
		return sutil.toByteArray();
	}
}
