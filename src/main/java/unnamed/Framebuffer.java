/*
 * Render target state; its GL framebuffer and renderbuffer names stay -1 until created.
 */
package unnamed;

public class Framebuffer extends DrawState
{
    int framebufferId = -1;
    IntPair depthRenderbuffer = new IntPair(-1, -200);
    IntPair colorRenderbuffer = new IntPair(-1, 0);
}
