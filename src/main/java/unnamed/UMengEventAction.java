/*
 * Loads name indices, value slots and three switches. On execute it sends up to three records
 * through the EventLogger singleton: a plain event, an event with one labelled value, and an event
 * with up to five named parameters. Names come from the GameData singleton's names table, and
 * values come from data slots turned into strings. The three records are independent, so one
 * execution can send any combination of them.
 */
package unnamed;

public class UMengEventAction extends Event {
	public byte format = 0;
	public int eventNameIndex,valueNameIndex,valueIndex,paramsNameIndex;
	public int param1NameIndex;
	public short param1Value;
	public int param2NameIndex;
	public short param2Value;
	public int param3NameIndex;
	public short param3Value;
	public int param4NameIndex;
	public short param4Value;
	public int param5NameIndex;
	public short param5Value;
	
	public boolean hasEventName = false;
	public boolean hasEventValue =false;
	public boolean hasEventParams =false;
	
	public UMengEventAction() {
	}

	@Override
	public void load(DataReader reader) {
		// The read order is fixed: format, four indices, the three switches, then five pairs of a
		// name index and a value slot.
		this.format = reader.readByte();
		this.eventNameIndex = reader.readInt();
		this.valueNameIndex = reader.readInt();
		this.valueIndex = reader.readInt();
		this.paramsNameIndex = reader.readInt();

		this.hasEventName = reader.readBoolean();
		this.hasEventValue = reader.readBoolean();
		this.hasEventParams = reader.readBoolean();

		this.param1NameIndex = reader.readInt();
		this.param1Value = reader.readShort();
		this.param2NameIndex = reader.readInt();
		this.param2Value = reader.readShort();
		this.param3NameIndex = reader.readInt();
		this.param3Value = reader.readShort();
		this.param4NameIndex = reader.readInt();
		this.param4Value = reader.readShort();
		this.param5NameIndex = reader.readInt();
		this.param5Value = reader.readShort();
	}

	@Override
	public void execute(GameData data, Skill skill, ActionBlock action) {
		if (hasEventName) {
			// Each enabled record indexes the names table directly, so an out-of-range index
			// throws before the block advances.
			String eventName = GameData.getInstance().names[eventNameIndex];
			EventLogger.getInstance().logEvent(eventName);
		}
		if (hasEventValue) {
			String valueName = GameData.getInstance().names[valueNameIndex];
			// The slot value is turned into text by string concatenation.
			String value = data.getPosition(valueIndex)+"";
			EventLogger.getInstance().logEventWithLabel(valueName, value);
		}
		if (hasEventParams) {
			String paramsName = GameData.getInstance().names[paramsNameIndex];
			// All five pairs start as null, so slot 0 can never be sent as a parameter. Pairs left
			// unset reach logEventWithParams as a null name and a null value.
			String param1Name = null;
			String param1Value = null;
			String param2Name = null;
			String param2Value = null;
			String param3Name = null;
			String param3Value = null;
			String param4Name = null;
			String param4Value = null;
			String param5Name = null;
			String param5Value = null;
			// a zero value slot leaves the parameter pair unset
			if (this.param1Value != 0) {
				param1Name = GameData.getInstance().names[this.param1NameIndex];
				param1Value = data.getPosition(this.param1Value)+"";
			}
			if (this.param2Value != 0) {
				param2Name = GameData.getInstance().names[this.param2NameIndex];
				param2Value = data.getPosition(this.param2Value)+"";
			}
			if (this.param3Value != 0) {
				param3Name = GameData.getInstance().names[this.param3NameIndex];
				param3Value = data.getPosition(this.param3Value)+"";
			}
			if (this.param4Value != 0) {
				param4Name = GameData.getInstance().names[this.param4NameIndex];
				param4Value = data.getPosition(this.param4Value)+"";
			}
			if (this.param5Value != 0) {
				param5Name = GameData.getInstance().names[this.param5NameIndex];
				param5Value = data.getPosition(this.param5Value)+"";
			}
			EventLogger.getInstance().logEventWithParams(paramsName,
					param1Name, param1Value, param2Name,
					param2Value, param3Name, param3Value,
					param4Name, param4Value, param5Name, param5Value);
		}
		action.advance();
		
	}

}
