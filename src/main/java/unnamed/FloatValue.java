/*
 * Mutable box around one float, which defaults to 0.
 */
package unnamed;

public class FloatValue {
	public float value;

	public FloatValue() {

	}

	public FloatValue(float f) {
		this.value = f;
	}

}
