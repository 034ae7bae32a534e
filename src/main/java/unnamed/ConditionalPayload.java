/*
 * Reads an optional Skill from the stream: a flag byte of 1 is followed by the Skill's data, and
 * any other value leaves payload null and reads nothing more.
 */
package unnamed;

public class ConditionalPayload {
  public Skill payload;

  public void readEffect(DataReader input) {
    int hasPayload = input.readByte();
    if (hasPayload == 1) {
      this.payload = new Skill(null);
      this.payload.read(input);
    }
  }
}
