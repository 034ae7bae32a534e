/*
 * Declares the GL calls, beyond GLCommands, that program, shader, buffer and render-target setup
 * need. GlShaderProgram drives the shader path in order: createProgram, then createShader,
 * setShaderSource and compileShader for each stage, with getShaderiv and getShaderInfoLog to check
 * the result, then attachShader, linkProgram and useProgram.
 */
package unnamed;

public interface GLInterface extends GLCommands {
    int createProgram();
    void enableVertexAttribArray(int index);
    void setUniform4f(int location, float a,float b,float c,float d);
    void bindBuffer(int target, int buffer);
    void useProgram(int program);
    void texParameteri(int target, int pname, int param);
    void framebufferRenderbuffer(int target, int attachment, int renderbuffertarget, int renderbuffer);
    void framebufferTexture2D(int target, int attachment, int textarget, int texture, int level);
    /**
     * Each gen call fills the given IntData with new object names, as the matching glGen calls do.
     */
    void genBuffers(IntData buffers);
    void genRenderbuffers(IntData renderbuffers);
    void genFramebuffers(IntData framebuffers);
    /**
     * GlShaderProgram treats a -1 location as not found and skips that uniform.
     */
    int getUniformLocation(int program,String name);
    void disableVertexAttribArray(int index);
    void bindFramebuffer(int target, int framebuffer);
    void setVertexPointer(int index, int size, int arr, boolean b, int i, int j);
    void setVertexPointerBuffer(int index, int size, int arr, boolean b, int i, DataBuffer i2);
    void blendFuncSeparate(int srcRGB, int dstRGB, int srcAlpha, int dstAlpha);
    /**
     * Writes the queried value into params; GlShaderProgram clears its one-slot buffer first and
     * reads slot 0.
     */
    void getShaderiv(int shader, int pname, IntData params);
    void deleteShader(int shader);
	void compileShader(int shader);
	String getShaderInfoLog(int shader);
	void linkProgram(int program);
	void attachShader(int program, int shader);
	void setShaderSource(int shader, String source);
	void renderbufferStorage(int target,int internalformat, int width, int height);
	void bindRenderbuffer(int target, int renderbuffer);
	void bufferData(int target, DataBuffer data, int usage);
	void uniformMatrix4fv(int location, boolean transpose, FloatData value);
	void blendEquationSeparate(int modeRGB, int modeAlpha);
	/**
	 * ShaderAttribute2 stores this result, and a -1 result keeps the attribute out of
	 * GlShaderProgram.
	 */
	int getAttribLocation(int program, String name);
	int createShader(int type);
}
