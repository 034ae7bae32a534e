/*
 * Draws an open polyline through the first count vertices in vertX and vertY, one line per
 * consecutive pair, all in a single color. It takes no shape data, ignores state changes and
 * reports itself as not solid.
 */
package unnamed;

public class QuadStrip extends SceneObject{

  public short []vertX;
  public short []vertY;
  public static int copyCount = 0;
  public int color;
  public short count;
  
  public QuadStrip(){
    super();
    vertX = null;
    vertY = null;
    color = 0;
  }
  
  @Override
  public void read(DataReader datareader){
    super.read(datareader);
    color = datareader.readInt();
    count = datareader.readShort();
    vertX = datareader.readShortArray();
    vertY = datareader.readShortArray();
  }

  @Override
  public void setShapeData(short[] meshdata){
    
  }
  
  @Override
  public void applyState(int state, boolean isOn){
  }
  
  @Override
  public void drawContent(RenderContext rendercontext){
    // With count 0 or 1 nothing is drawn; count must not exceed either array's length.
    for(int i = 1; i < count; i++)
      rendercontext.drawLine((int)vertX[i],(int) vertY[i],(int) vertX[i - 1],(int) vertY[i - 1], color);
  }
  
  @Override
  public boolean isSolid(){
    return false;
  }
  
  @Override
  public int getSubType(){
    return 0;
  }
  
  @Override
  public int getType(){
    return 7;
  }
  
  @Override
  public SceneObject copy(){
    copyCount++;
    QuadStrip quadstrip = new QuadStrip();
    super.copyInto(quadstrip);
    quadstrip.color = color;
    quadstrip.setName(makeCopyName(copyCount));
    quadstrip.count = count;
    // The vertex arrays are shared, so changing one copy's points changes the other's.
    quadstrip.vertX = vertX;
    quadstrip.vertY = vertY;
    return quadstrip;
  }
}
