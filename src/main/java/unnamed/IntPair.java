/*
 * Mutable pair of ints; Framebuffer keeps renderbuffer names in x.
 */
package unnamed;

public class IntPair
{
    int x = -1;
    int y = -1;

    public IntPair(int x, int y)
    {
        this.x = x;
        this.y = y;
    }
}
