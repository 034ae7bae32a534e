package unnamed;

import java.util.Vector;

/**
 * A text file of "key=value" lines read from the assets. A key may appear on several lines;
 * lines without '=' are skipped.
 */
public class Config {
	Vector keys = new Vector();
	Vector values = new Vector();

	public Config(String path) {
		// The bytes are decoded with the platform default charset, and lines are split on '\n'
		// alone; trim removes a trailing '\r'.
		String[] lines = new String(Assets.readBytes(path)).split("\n");
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i].trim();
			int split = line.indexOf('=');
			if (split < 0) {
				continue;
			}
			// Key and value are both trimmed, so "a = b" gives key "a" and value "b". Empty values
			// are kept.
			keys.add(line.substring(0, split).trim());
			values.add(line.substring(split + 1).trim());
		}
	}

	/**
	 * The first value of the key, or null.
	 */
	public String getValue(String key) {
		// indexOf uses equals, so keys match case-sensitively.
		int index = keys.indexOf(key);
		return index < 0 ? null : (String) values.get(index);
	}

	/**
	 * Every value of the key in file order; empty when the key is absent.
	 */
	public String[] getValues(String key) {
		Vector found = new Vector();
		for (int i = 0; i < keys.size(); i++) {
			if (keys.get(i).equals(key)) {
				found.add(values.get(i));
			}
		}
		String[] result = new String[found.size()];
		found.copyInto(result);
		return result;
	}
}
