package unnamed;

public interface GLInterface extends GLCommands {
    /**
     * Integer handles stand for program and shader objects throughout; -1 from a lookup means not
     * found, as checked by callers.
     */
    int createProgram();
    void useProgram(int shader);
    void setUniform4f(int program, float a,float b,float c,float d);
    void setIntPair(int i, int s);
    void validateProgram(int program);
    void setIntTriple(int i, int s, int r);
    void setIntQuad(int i, int s, int r, int q);
    /**
     * Parameter names do not show argument meaning; the implementation defines the order.
     */
    void framebufferTexture2D(int t, int j, int arg3, int arg, int asd);
    void bindBuffer(IntData temp);
    void uploadBuffer(IntData temp);
    void setMatrixData(IntData temp);
    int getAttribLocation(int program,String Name);
    void enableVertexAttrib(int loc);
    void linkAttrib(int loc, int loc2);
    void setVertexPointer(int index, int size, int arr, boolean b, int i, int j);
    /**
     * Same as setVertexPointer but takes its data from a buffer instead of an offset.
     */
    void setVertexPointerBuffer(int index, int size, int arr, boolean b, int i, DataBuffer i2);
    void clearColor(int r, int g, int b, int a);
    void setBufferData(int i, int s, IntData src);
    void deleteProgram(int prog);
	void deleteShader(int shader);
	String getShaderInfoLog(int shader);
	void linkProgram(int shader);
	void attachShader(int program, int shader);
	void setShaderSource(int shader, String source);
	void setViewport(int i,int j, int bwidth, int bheight);
	/**
	 * Argument names do not match their roles; check the implementation before calling.
	 */
	void setUniformInt(int bufSize, int i);
	void setFloatBuffer(int bufSize, DataBuffer i2, int i);
	void setMatrix(int bufSize, boolean b, FloatData i2);
	void bindAttrib(int location, int loc);
	/**
	 * ShaderAttribute2 treats -1 as a missing attribute.
	 */
	int getAttribIndex(int ctx, String string);
	int getUniformLocation(int ctx);
}
