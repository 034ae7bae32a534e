/*
 * Single-method yes/no test applied to an integer index.
 */
package unnamed;

public interface IndexPredicate {
    public boolean test(int index);
}
