/*
 * Stores the X, Y and Z of the sensor reading into three loaded data slots, then advances the
 * block.
 */
package unnamed;

public class SensorReadAction extends Event
{
  public byte format = 0;
  public int slotA;
  public int slotB;
  public int slotC;

  public SensorReadAction() {
  }

  @Override
  public void load(DataReader reader)
  {
    this.format = reader.readByte();
    this.slotA = reader.readShort();
    this.slotB = reader.readShort();
    this.slotC = reader.readShort();
  }

  @Override
  public void execute(GameData data, Skill skill, ActionBlock action)
  {
    // getReading is called once per axis, so the three values come from three separate calls
    // rather than one shared reading.
    data.setScale(this.slotA, SensorSource.getReading().getX());
    data.setScale(this.slotB, SensorSource.getReading().getY());
    data.setScale(this.slotC, SensorSource.getReading().getZ());
    action.advance();
  }
}
