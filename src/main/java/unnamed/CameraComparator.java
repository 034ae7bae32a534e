/*
 * Comparator whose ordering depends on a camera supplied through setCamera before comparing.
 */
package unnamed;

import java.util.Comparator;

public interface CameraComparator extends Comparator {

	void setCamera(Camera2 camera);

}
