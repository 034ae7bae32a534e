/*
 * Abstract base for objects that can be reset, advanced by a float delta and rendered into a
 * RenderContext.
 */
package unnamed;

public abstract class Animatable {
  public abstract void reset();

  public abstract void update(float delta);

  public abstract void render(RenderContext rc);
}
