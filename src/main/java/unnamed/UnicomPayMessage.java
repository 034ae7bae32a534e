/*
 * A scripted payment event whose parameters come from the event data stream. load reads them in a
 * fixed order that must match the stored layout. execute turns the six short keys into strings
 * through gameData.getName, logs them, hands them to DianxinSdk.pay with the flags and amount,
 * then advances the action block.
 */
package unnamed;

public class UnicomPayMessage extends Event {
	public byte kind = 0;
	public boolean autoPay = true;
	public boolean needConfirm = true;
	public boolean showDialog = true;
	public boolean sendFlag = true;
	public boolean enabled = true;
	public boolean repeatable = true;
	public boolean closeAfter = true;
	public short nameKey;
	public short titleKey;
	public short bodyKey;
	public short priceKey;
	public short codeKey;
	public short extraKey;
	public short amount;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		String nameKeyStr = gameData.getName(nameKey);
		String titleKeyStr = gameData.getName(titleKey);
		String bodyKeyStr = gameData.getName(bodyKey);
		String priceKeyStr = gameData.getName(priceKey);
		String codeKeyStr = gameData.getName(codeKey);
		String extraKeyStr = gameData.getName(extraKey);
		System.out.println("YDUnicomDianxin:" + nameKeyStr + " " + autoPay
				+ " " + needConfirm + " " + titleKeyStr + " " + bodyKeyStr
				+ " " + priceKeyStr + " " + codeKeyStr + " " + extraKeyStr
				+ " " + amount + " " + sendFlag + " " + repeatable + " "
				+ closeAfter);
		DianxinSdk sdk = DianxinSdk.getInstance();
		sdk.pay(nameKeyStr, autoPay, needConfirm, titleKeyStr, bodyKeyStr,
				priceKeyStr, codeKeyStr, extraKeyStr, amount, sendFlag,
				repeatable, closeAfter);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Each read consumes the next bytes of the stream, so reordering these lines would
		// misalign every later field.
		this.kind = reader.readByte();
		this.nameKey = reader.readShort();
		this.autoPay = reader.readBoolean();
		this.needConfirm = reader.readBoolean();
		this.titleKey = reader.readShort();
		this.bodyKey = reader.readShort();
		this.priceKey = reader.readShort();
		this.showDialog = reader.readBoolean();
		this.codeKey = reader.readShort();
		this.extraKey = reader.readShort();
		this.sendFlag = reader.readBoolean();
		this.enabled = reader.readBoolean();
		this.repeatable = reader.readBoolean();
		this.closeAfter = reader.readBoolean();
		this.amount = reader.readShort();
	}
}
