/*
 * Sorts cars farthest first: compare gives -1 when the first car's getDistance is larger, 1 when
 * it is smaller, 0 when equal.
 */
package unnamed;

import java.util.Comparator;

public class DistanceComparator implements Comparator {
   @Override
   public int compare(Object first, Object second) {
      Car firstCar = (Car)first;
      Car secondCar = (Car)second;
      return secondCar.getDistance() - firstCar.getDistance() == 0.0F?0:(secondCar.getDistance() - firstCar.getDistance() > 0.0F?1:-1);
   }
}
