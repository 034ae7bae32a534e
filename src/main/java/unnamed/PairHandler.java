/*
 * Callback that receives two user-data objects, A and B.
 */
package unnamed;

public interface PairHandler {
    void handle(Object userDataA, Object  userDataB);
}
