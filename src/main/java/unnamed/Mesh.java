/*
 * Loads a model from a binary .gen asset and uploads it as a vertex stream with a bounding box.
 * loadFile reads a header, then walks tagged chunks that carry vertices, uvs and index lists.
 * Indexed data is expanded so every vertex is listed in draw order, and buildMesh writes positions
 * and uvs into a new stream while widening the min/max fields. The byte array and read cursor are
 * static, so every Mesh shares them and loads must not overlap.
 */
package unnamed;

public class Mesh extends Renderable {
	
	public String name;
	
	/**
	 * Bounds start inverted so the first vertex sets both the min and the max of each axis.
	 */
	public float minX = Float.MAX_VALUE;
	public float maxX = -Float.MAX_VALUE;
	public float minY = Float.MAX_VALUE;
	public float maxY = -Float.MAX_VALUE;
	public float minZ = Float.MAX_VALUE;
	public float maxZ = -Float.MAX_VALUE;
	
	public Mesh(byte priority) {
		super(priority);
	}
	
	public Mesh(byte priority, GpuResource buffer, ShaderPool shader) {
		super(priority, buffer, shader);
	}

	private static byte[] data;
	
	private static int readPos = 0;
	
	private boolean loadFile(String file)
	{
		// The shared cursor is reset because an earlier load leaves it at the end of its data.
		readPos=0;
		float verts[] = null;
		short idx[] = null;
		float uvs[] = null;
		short ididx[] = null;
		int dataModel = 1;

		try {
			data = Assets.readBytes(file+".gen");
		} catch (Exception e) {
			System.out.println("can not load model:"+file);
		}
		if(data!=null)
		{
			name = file;
			short dataSize;
			// header: tag, offset of the first chunk, vertex encoding, scale and base offsets
			String mark = readTag();
			// readShort runs before readPos is read, so the offset counts from just after the
			// offset field itself.
			int startpos = (int)readShort()+readPos;
			byte stype = readByte();
			float scale = readFloat();
			short bx = readShort();
			short by = readShort();
			short bz = readShort();

			readPos = startpos;
			while(readPos<data.length)
			{
				mark = readTag();
				dataSize = readShort();
				// Each chunk is skipped by its declared size, so unknown tags and any bytes left
				// unread are passed over.
				int nextTagPos = readPos + (int)dataSize;
				if(mark.equals("TUVC"))
				{
					uvs = new float[dataSize];
					for(int i=0;i<dataSize;i++)
					{
						// Each byte maps into 0..1, e.g. 255 gives 1.0 and 51 gives 0.2.
						uvs[i] = (float)readUnsignedByte()/255;
					}

				}
				else if(mark.equals("TIDX"))
				{
					ididx = new short[dataSize/2];
					for(int i=0;i<dataSize/2;i++)
					{
						ididx[i] = readShort();
					}
					dataModel = 0;
				}
				else if(mark.equals("VERT"))
				{
					// stype 3 means big-endian floats of four bytes per component, hence
					// dataSize>>2 values.
					if(stype==3)
					{
						verts = new float[dataSize>>2];
						int cnt = verts.length;
						for(int i=0;i<cnt;i=i+3)
						{
							verts[i] = readFloat();
							verts[i+1] = readFloat();
							verts[i+2] = readFloat();
						}
					}
					else if(stype==1)
					{
						verts = new float[dataSize/stype];
						for(int i=0;i<dataSize;i=i+3)
						{
							// Quantized form: one byte per component, scaled and offset, e.g. byte
							// 200 with scale 0.5 and base 10 gives 110; the cast to short drops
							// any fraction.
							verts[i] = (short)(((float)readUnsignedByte()*scale+bx));
							verts[i+1] = (short)(((float)readUnsignedByte()*scale+by));
							verts[i+2] = (short)(((float)readUnsignedByte()*scale+bz));
						}
					}
					else
					{
						verts = new float[dataSize/stype];
						for(int i=0;i<dataSize/2;i=i+3)
						{
							// Any other stype reads raw 16-bit components with no scale or base.
							verts[i] = readShort();
							verts[i+1] = readShort();
							verts[i+2] = readShort();
						}
					}
				}
				else if(mark.equals("VIDX"))
				{
					idx = new short[dataSize/2];
					for(int i=0;i<dataSize/2;i++)
					{
						idx[i] = readShort();
					}
					dataModel = 0;	
				}

				readPos = nextTagPos;	
			}


			// indexed data is expanded into flat vertex and uv arrays
			if(dataModel==0)  
			{
				// A file may carry only one index list; the vertex list then falls back to the
				// texture-coordinate list, and the reverse applies just below.
				if(idx==null)idx = ididx;
				float[] vert = new float[idx.length*3];
				for(int i=0;i<idx.length;i++)
				{
					// Index n picks the triple starting at verts[n*3], so index 2 copies verts[6],
					// verts[7] and verts[8].
					vert[i*3] = verts[idx[i]*3];
					vert[i*3+1] = verts[idx[i]*3+1];
					vert[i*3+2] = verts[idx[i]*3+2];
				}

				//process  texture index
				if(ididx==null)ididx = idx;
				float[] muvs = new float[idx.length*2];
				for(int i=0;i<ididx.length;i++)
				{
					// UV pairs are fetched through the texture indices, whose count must not
					// exceed the vertex index count because muvs is sized from idx.
					muvs[i*2] = uvs[ididx[i]*2];
					muvs[i*2+1] = uvs[ididx[i]*2+1];
				}

				for(short i=0;i<idx.length;i++)
				{
					idx[i] = i;
				}
				uvs = muvs;
				verts = vert;
			}		
			// The shared buffer is released after a completed parse, so a later failed read finds
			// it null and returns false.
			data = null;
			buildMesh(verts, uvs);
		}
		else
		{
			return false;
		}

		return true;
	}
	
	 private static float readFloat()
	    {
	        // Big-endian order: the first byte read is the most significant.
	        return Float.intBitsToFloat(((int) (data[readPos+++0] & 255) << 24) +
	                ((int) (data[readPos++]   & 255) << 16) +
	                ((int) (data[readPos++] & 255) << 8) + (data[readPos++] & 255));
	    }

	    private static short readShort()
	    {
	    	return  (short)(((int) (data[readPos++]   & 255) << 8) + (data[readPos++] & 255));
	    }
	    
	    private static String readTag()
	    {
	    	return ""+(char) data[readPos++]+(char) data[readPos++]+(char) data[readPos++]+(char) data[readPos++];
	    }
	    
	    private static short readUnsignedByte()
	    {
	    	return (short)(data[readPos++]&0xff);
	    }
	    
	    private static byte readByte()
	    {
	    	return  (byte)data[readPos++];
	    }
	    
	    public void load(String name) {
			Logger.log("Mesh name:"+name);
			loadFile(name);
	}
	   
	    /**
	     * pos holds xyz triples and uv must hold one pair per triple. The stream's count is set to
	     * pos.length/3 before any vertex is added, and upload runs only after all of them are
	     * added.
	     */
	    public void buildMesh(float[] pos, float[] uv) {
	    	int i = 0;
	    	
	    	// Create a buffer and load data into it
	    	VertexStream stream = VertexStream.obtain((byte) 1);
	    	mesh = stream;
	    	mesh.setCount(pos.length/3);
	    	
	    	int j = 0;
	    	for(i = 0; i < pos.length; i+=3) {
	    		float x = pos[i];
	    		float y = pos[i+1];
	    		float z = pos[i+2];
	    		
	    		
	    		if(x < minX) {
	    			minX = x;
	    		}
	    		if(x > maxX) {
	    			maxX = x; 
	    		}
	    		if(y < minY) {
	    			minY = y;
	    		}
	    		if(y > maxY) {
	    			maxY = y; 
	    		}
	    		if(z < minZ) {
	    			minZ = z;
	    		}
	    		if(z > maxZ) {
	    			maxZ = z; 
	    		}
	    		stream.addVertex(x, y, z, uv[j], uv[j+1]);
	    		j+=2;
	    	}
	    	
	    	mesh.upload();
	}

	
}
