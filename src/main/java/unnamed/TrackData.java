/*
 * Holds one byte array, replaced whole by each load call.
 */
package unnamed;

public class TrackData {
   public byte[] bytes;

   public void load(DataReader reader) {
      this.bytes = reader.readBytes();
   }
}
