package unnamed;

/**
 * Script event that hands a payment to the Baidu platform and lets the block continue at once,
 * without waiting for the outcome.
 */
public class BaiduPayAction extends Event {
	public int payId;
	public String orderId;
	public int amount;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		System.out.println("baidu pay\uFF1A" + payId + " " + orderId + " "
				+ amount);
		BaiduPlatform platform = BaiduPlatform.getInstance();
		platform.pay(payId, orderId, amount);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Order is int, string, int; amount is a full int, unlike the short amounts in other pay
		// events.
		this.payId = reader.readInt();
		this.orderId = reader.readString();
		this.amount = reader.readInt();
	}
}
