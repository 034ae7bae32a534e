/*
 * Copies pointer or analog-stick input into numbered data slots through data.setScale. A loaded
 * mode chooses the source and which InputState.eventType must be current. The block advances
 * whatever the mode.
 */
package unnamed;

public class JoystickStateAction extends Event
{
  public byte mode = 0;
  public int slotX;
  public int slotY;
  /**
   * Static scratch point used only by mode 4; it is replaced by the result of each transform.
   */
  public static Vector2 tmpPoint = new Vector2();

  public JoystickStateAction() {
  }

  @Override
  public void load(DataReader reader) {
    this.mode = reader.readByte();
    this.slotX = reader.readShort();
    this.slotY = reader.readShort();
  }

  @Override
  public void execute(GameData data, Skill skill, ActionBlock action) {
    // Modes 0 and 2 act only when eventType is 15, and modes 1 and 3 only when it is 16. Mode 4
    // checks no event type, and any other mode writes nothing.
    switch (this.mode) {
    case 0:
      if (InputState.eventType == 15) {
        data.setScale(this.slotX, InputState.pointerX);
        data.setScale(this.slotY, InputState.pointerY);
      }
      break;
    case 1:
      if (InputState.eventType == 16) {
        data.setScale(this.slotX, InputState.pointerX);
        data.setScale(this.slotY, InputState.pointerY);
      }
      break;
    case 2:
      if (InputState.eventType == 15) {
        // axis values are centred on 128: store the direction angle and the deflection length
        float f = MathUtil.toDegrees(MathUtil.atan2(InputState.axisY - 128, InputState.axisX - 128));
        data.setScale(this.slotX, f);
        // Example: axisX 228 and axisY 128 give offsets 100 and 0, a squared sum of 10000, so
        // slotY receives 100.
        f = MathUtil.square(InputState.axisX - 128) + MathUtil.square(InputState.axisY - 128);
        data.setScale(this.slotY, MathUtil.sqrt(f));
      }
      break;
    case 3:
      if (InputState.eventType == 16) {
        float f = MathUtil.toDegrees(MathUtil.atan2(InputState.axisY - 128, InputState.axisX - 128));
        data.setScale(this.slotX, f);
        f = MathUtil.square(InputState.axisX - 128) + MathUtil.square(InputState.axisY - 128);
        data.setScale(this.slotY, MathUtil.sqrt(f));
      }
      break;
    case 4:
      int x = InputState.pointerX; int y = InputState.pointerY;
      World world = World.current;
      if (world != null) {
        // map the pointer position through the current world's matrix
        Matrix matrix = world.getEvents();
        tmpPoint.set(x, y);
        tmpPoint = Matrix.transform(matrix, tmpPoint);
        // The transformed coordinates are truncated to int before they are stored.
        data.setScale(this.slotX, (int)tmpPoint.x);
        data.setScale(this.slotY, (int)tmpPoint.y);
      }
      break;
    }
    action.advance();
  }
}
