package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Stable sort from one array into another.
 */
public class Sorter {

	/**
	 * Puts src[low..high] (high included) into dst[low..high] in the comparator's order; src is
	 * left as it was, and equal items keep their order.
	 */
	public static void sort(Object[] src, Object[] dst, int low, int high, Comparator comparator) {
		System.arraycopy(src, low, dst, low, high - low + 1);
		// The end index of Arrays.sort is exclusive, hence high + 1. Only dst is sorted.
		Arrays.sort(dst, low, high + 1, comparator);
	}
}
