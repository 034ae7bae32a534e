package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class DateTextAction extends Event {
	public int style;
	public IntParam resolver;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		// The resolved value is cast to short and used as the index into the shared names table.
		short position = (short) this.resolver.resolve(skill.owner);
		String dateStr = "";
		Calendar instance = Calendar.getInstance();
		// Year, month and day are printed without zero padding, each followed by its Chinese unit
		// character.
		SimpleDateFormat format = new SimpleDateFormat("yyyy\u5e74M\u6708d\u65e5");
		// The calendar is set to the default zone before the lunar date is derived from it.
		instance.setTimeZone(TimeZone.getDefault());
		ChineseCalendar chineseCalendar = new ChineseCalendar(instance);
		// Any style other than 1 through 4 writes an empty string into the slot.
		switch (this.style) {
		case 1: {
			// monthNames is zero-based, hence month minus 1.
			dateStr = String.valueOf(String
					.valueOf(
							ChineseCalendar.monthNames[chineseCalendar.month - 1]))
					+ "\u6708"
					+ ChineseCalendar.dayText(chineseCalendar.day);
			break;
		}
		case 2: {
			dateStr = format.format(instance.getTime());
			break;
		}
		case 3: {
			// Calendar fields 1, 2 and 5 are year, zero-based month and day of month, so 1 is
			// added to the month.
			dateStr = ChineseCalendar.dateText(instance.get(1),
					instance.get(2) + 1, instance.get(5));
			break;
		}
		case 4: {
			// Month and day come from the Gregorian calendar here, not from the lunar fields.
			dateStr = chineseCalendar.monthDayText(instance.get(2) + 1,
					instance.get(5));
			break;
		}
		}
		// Every style, including unknown ones, overwrites this slot before the block advances.
		GameData.getInstance().names[position] = dateStr;
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// style is a full int, followed by the resolver's own encoded data.
		this.style = reader.readInt();
		(this.resolver = new IntParam()).loadFrom(reader);
	}
}
