/*
 * Draws a straight colored line between (x1, y1) and (x2, y2) when the object has no physics body,
 * and reports the endpoints as its shape data. read takes the endpoints and color after the base
 * fields, then builds the tween only when the next flag byte is 1.
 */
package unnamed;

/**
 * Line between two points, with an optional tween read from the stream.
 */
public class LineShape extends StaticObject{
  public int color;
  public static int copyCount = 0;
  public Tween effect;
  public int x1, y1, x2, y2;
  
  public LineShape(){
    super();
    color = 0;
  }
  
  @Override
  public void read(DataReader datareader){
    super.read(datareader);
    x1 = datareader.readInt();
    y1 = datareader.readInt();
    x2 = datareader.readInt();
    y2 = datareader.readInt();
    color = datareader.readInt();
    int i = datareader.readByte();
    if(i == 1){
      effect = new Tween();
      effect.read(datareader);
    }
  }
  
  @Override
  public void setShapeData(short []meshdata){
    // The array must hold at least four entries; the ints are truncated to short.
    meshdata[0] = (short)x1;
    meshdata[1] = (short)y1;
    meshdata[2] = (short)x2;
    meshdata[3] = (short)y2;
  }

  @Override
  public void drawContent(RenderContext rendercontext){
    if(getBodyDef() == null){
      // Keeps the RGB and puts alpha in the top byte; e.g. color 0x123456 with alpha 128 gives
      // 0x80123456.
      int i = color & 0xffffff | alpha << 24;
      rendercontext.drawLine(x1, y1, x2, y2, i);
    }
  }
  
  @Override
  public int getType(){
    return 4;
  }
  
  @Override
  public SceneObject copy(){
    copyCount++;
    LineShape lineshape = new LineShape();
    super.copyInto(lineshape);
    lineshape.x1 = x1;
    lineshape.y1 = y1;
    lineshape.x2 = x2;
    lineshape.y2 = y2;
    lineshape.color = color;
    lineshape.setName(makeCopyName(copyCount));
    return lineshape;
  }
}
