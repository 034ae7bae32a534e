/*
 * Splits the millisecond time held in GameData into UTC+8 calendar fields and writes them, plus
 * the whole-day count since the epoch, to the registers set by load. When the time is 0 it only
 * clears the valid flag. Otherwise it sets the flag and prints the date.
 */
package unnamed;

public class DateTimeCommand extends Event {
	public byte opcode = 0;
	public short totalDaysReg = 0;
	public short hourReg = 0;
	public short minuteReg = 0;
	public short secondReg = 0;
	public short millisReg = 0;
	public short yearReg = 0;
	public short monthReg = 0;
	public short dayReg = 0;
	public short validFlagReg = 0;
	
	public DateTimeCommand() {
	}

	@Override
	public void execute(GameData gameData, Skill method, ActionBlock block) {
		long time = GameData.getInstance().time;
		if(time == 0){
			// validFlagReg indexes flagsA directly.
			gameData.flagsA[validFlagReg] = false;
		}else{
			// For example, 90,061,000 ms gives 0 millis, second 1 and minute 1; 25 hours plus 8 is
			// 33, so the hour is 9 and the day index is 1.
			long seconds = time / 1000;
			int millis = (int) (time % 1000);
			int second = (int) (seconds % 60);
			int minute = (int) ((seconds / 60) % 60);
			// shifted by 8 hours to the UTC+8 time zone
			int hour = (int) (((seconds / 3600) + 8) % 24);
			// day is a 0-based count of whole days since the epoch in UTC+8.
			int day = (int) (((seconds / 3600) + 8) / 24);
			gameData.setScale(totalDaysReg, day);
			
			int year = 1970;
			int month = 1;
			boolean isLeap = false;
			// The loop stops once the day index lies within the current year; isLeap is then set
			// for that year.
			while(day >= ((year%4 == 0 && year%100 != 0) || year%400 == 0 ? 366 : 365)){
				if (year%400 == 0) {
					isLeap = true;
					day -= 366;
				} else if (year%100 == 0) {
					isLeap = false;
					day -= 365;
				} else if (year%4 == 0) {
					isLeap = true;
					day -= 366;
				} else {
					isLeap = false;
					day -= 365;
				}
				year++;
			}
			
			isLeap = (year%4 == 0 && year%100 != 0) || year%400 == 0;
			// Month lengths are subtracted until day fits in the current month; day is still
			// 0-based here.
			while(day >= (month == 2 ? (isLeap ? 29 : 28) : month == 4 || month == 6 || month == 9 || month == 11 ? 30 : 31)){
				switch (month) {
				case 1:
				case 3:
				case 5:
				case 7:
				case 8:
				case 10:
				case 12:
					day -= 31;
					break;
				case 2:
					if(isLeap){
						day -= 29;
					}else{
						day -= 28;
					}
					break;
				default:
					day -= 30;
					break;
				}
				month++;
			}

			// Both branches turn the 0-based index into a 1-based day of the month; in the example
			// above, day index 1 becomes 2 January 1970.
			if(day == 0){
				day = 1;
			}else{
				day++;
			}
			
			gameData.setScale(millisReg, (float) millis);
			gameData.setScale(secondReg, (float) second);
			gameData.setScale(minuteReg, (float) minute);
			gameData.setScale(hourReg, (float) hour);
			
			gameData.setScale(yearReg, (float) year);
			gameData.setScale(monthReg, (float) month);
			gameData.setScale(dayReg, (float) day);
			
			gameData.flagsA[validFlagReg] = true;
			
			System.out.print("\u4e1c" + (8) + "\u533a\t");
			System.out.print(year + "\u5e74" + month + "\u6708" + day + "\u65e5\t");
			System.out.println(hour + "\u65f6" + minute + "\u5206" + second + "\u79d2" + millis + " \u6beb\u79d2");
		}
		
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Only opcode 0 carries register numbers; any other opcode leaves them all at 0. The
		// stream order is second, total days, hour, minute, millis, year, month, day, then the
		// flag.
		opcode = reader.readByte();
		switch (opcode) {
		case 0:
			secondReg = reader.readShort();
			totalDaysReg = reader.readShort();
			hourReg = reader.readShort();
			minuteReg = reader.readShort();
			millisReg = reader.readShort();
			
			yearReg = reader.readShort();
			monthReg = reader.readShort();
			dayReg = reader.readShort();
			
			validFlagReg = reader.readShort();
			break;
		default:
			break;
		}
	}

}
