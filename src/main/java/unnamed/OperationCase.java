/*
 * Case entry of IndexedOperation with type id 11; all of its reading comes from the parent.
 */
package unnamed;

public class OperationCase extends ConditionalSwitchActor {
  @Override
  public void read(DataReader reader) {
    super.read(reader);
  }

  @Override
  public int getType() {
    return 11;
  }
}
