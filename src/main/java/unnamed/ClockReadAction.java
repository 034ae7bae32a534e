/*
 * Script step that writes the current wall-clock time, shifted by eight hours, into GameData slots
 * as seconds, minutes, hours, whole days and hundredths of a second. Other modes only advance the
 * block.
 */
package unnamed;

public class ClockReadAction extends Event {
	public byte mode = 0;
	public short secondSlot = 0;
	public short centisecondSlot = 0;
	public short daySlot = 0;
	public short hourSlot = 0;
	public short minuteSlot = 0;

	@Override
	public void execute(GameData g, Skill owner, ActionBlock block) {
		switch (mode) {
			case 0:

				// A second slot of 0 or less skips every write.
				if (secondSlot > 0) {
					// current time shifted by eight hours (UTC+8)
					long time = System.currentTimeMillis() + 28800000;

					long seconds = time / 1000;
					long minutes = seconds / 60;
					long hours = minutes / 60;
					long days = hours / 24;

					int sec = (int) (seconds % 60);
					int min = (int) (minutes % 60);
					int hour = (int) (hours % 24);
					// day counts whole days since the epoch in the shifted time.
					int day = (int) days;

					g.setScale(secondSlot, sec);
					g.setScale(minuteSlot, min);
					g.setScale(hourSlot, hour);
					g.setScale(daySlot, day);

					// Example: 1234 ms into the second stores 23.
					g.setScale(centisecondSlot, (int) (time % 1000 / 10));
				}
				break;
		}
		block.advance();
	}

	/**
	 * Only mode 0 reads slot ids, in the order second, day, hour, minute.
	 */
	@Override
	public void load(DataReader in) {
		mode = in.readByte();
		switch (mode) {
			case 0:
				secondSlot = in.readShort();
				daySlot = in.readShort();
				hourSlot = in.readShort();
				minuteSlot = in.readShort();
				break;
		}
	}
}
