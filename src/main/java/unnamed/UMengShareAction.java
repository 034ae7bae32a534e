/*
 * Resolves a share URL and text from the names table. It then either stops a timer keyed by the
 * loaded title or sends an extended event with the title, URL, text, ten flags and a type.
 */
package unnamed;

public class UMengShareAction extends Event {
	public byte format = 0;
	public boolean shareByTitleOnly = false;
	public int shareType;
	public int shareTextIndex;
	public int shareUrlIndex;
	public String shareTitle;
	public boolean flagC = false;
	public boolean flagD = false;
	public boolean flagE = false;
	public boolean flagF = false;
	public boolean flagG = false;
	public boolean flagH = false;
	public boolean flagI = false;
	public boolean flagJ = false;
	public boolean flagK = false;
	public boolean flagL = false;

	public UMengShareAction() {
	}

	@Override
	public void load(DataReader reader) {
		this.format = reader.readByte();

		// Flags are read in the order C, D, E, F, H, I, J, K, L, G, which differs from both the
		// declaration order and the call order, so each read must stay matched to its stored
		// position.
		this.flagC = reader.readBoolean();
		this.flagD = reader.readBoolean();
		this.flagE = reader.readBoolean();
		this.flagF = reader.readBoolean();
		this.flagH = reader.readBoolean();
		this.flagI = reader.readBoolean();
		this.flagJ = reader.readBoolean();
		this.flagK = reader.readBoolean();
		this.flagL = reader.readBoolean();
		this.flagG = reader.readBoolean();

		this.shareType = reader.readInt();
		this.shareTextIndex = reader.readInt();
		this.shareUrlIndex = reader.readInt();
		this.shareTitle = reader.readString();

		// Read last, after the title string.
		this.shareByTitleOnly = reader.readBoolean();
	}

	@Override
	public void execute(GameData data, Skill skill, ActionBlock action) {
		// Both lookups happen before the branch, so the indices must be valid even when only the
		// timer is stopped.
		String shareUrl = GameData.getInstance().names[shareUrlIndex];
		String shareText = GameData.getInstance().names[shareTextIndex];
		System.out.println("UMengShare: " + shareUrl + " " + shareText + " "
				+ shareTitle + " " + shareByTitleOnly);
		if (shareByTitleOnly) {
			EventLogger.getInstance().stopTimer(shareTitle);

		} else {
			// The flag argument order here differs from the field order; it must match what
			// logEventExtended expects.
			EventLogger.getInstance().logEventExtended(shareTitle, shareUrl, shareText, flagE, flagF,
					flagG, flagH, flagI, flagJ, flagL, flagK, flagD, flagC,
					shareType);
		}
		action.advance();
	}

}
