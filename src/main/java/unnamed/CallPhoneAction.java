/*
 * An event that looks up a phone string by key in the game data, prints it, asks the phone service
 * to dial it and then advances the action.
 */
package unnamed;

public class CallPhoneAction extends Event {
	public short phoneKey;
	public byte kind = 0; 
	
	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		String phoneStr = gameData.getName(phoneKey);
		System.out.println("call phone:" + phoneStr);
		PhoneService.dialNumber(phoneStr);
		action.advance();  
	}
 
	@Override
	public void load(DataReader reader) {
		// The stream order is fixed: a kind byte, then the short name key.
		this.kind = reader.readByte();
		this.phoneKey = reader.readShort();
	}
}
