/*
 * Lazily creates and caches shared wrappers around loaded shader programs, one per variant. The
 * texture-based getters choose by texture.type: type 0 uses the plain program, type 1 the variant
 * whose name ends in C, and any other type returns null without loading anything. Each variant is
 * loaded on its first request, and the same instance is returned from then on.
 */
package unnamed;

public class ShaderPool {
	ShaderProgram shader;
	private static ShaderPool positionColorShader;
	private static ShaderPool positionColorTextureShader;
	private static ShaderPool positionTextureShader;
	private static ShaderPool positionTextureTShader;
	private static ShaderPool positionColorTextureCShader;
	private static ShaderPool positionTextureCShader;
	private static ShaderPool positionTextureTCShader;

	/**
	 * Same two-way choice as the other texture getters, but for the T programs.
	 */
	public static ShaderPool getTShader(Texture texture) {
		switch (texture.type) {
		case 0:
			if (positionTextureTShader == null) {
				positionTextureTShader = new ShaderPool();
				positionTextureTShader.shader = ShaderProgram.load("PositionTextureT");
			}
			return positionTextureTShader;
		case 1:
			if (positionTextureTCShader == null) {
				positionTextureTCShader = new ShaderPool();
				positionTextureTCShader.shader = ShaderProgram.load("PositionTextureTC");
			}
			return positionTextureTCShader;
		}
		return null;
	}

	/**
	 * Needs no texture; one instance serves all callers.
	 */
	public static ShaderPool getPositionColorShader() {
		if (positionColorShader == null) {
			positionColorShader = new ShaderPool();
			positionColorShader.shader = (ShaderProgram.load("PositionColor"));
		}
		return positionColorShader;
	}

	public static ShaderPool getTextureShader(Texture texture) {

		switch (texture.type) {
		case 0:
			if (positionTextureShader == null) {
				positionTextureShader = new ShaderPool();
				positionTextureShader.shader = (ShaderProgram.load("PositionTexture"));
			}
			return positionTextureShader;
		case 1:
			if (positionTextureCShader == null) {
				positionTextureCShader = new ShaderPool();
				positionTextureCShader.shader = (ShaderProgram.load("PositionTextureC"));
			}
			return positionTextureCShader;
		}
		return null;
	}

	public static ShaderPool getColorTextureShader(Texture texture) {
		switch (texture.type) {
		case 0:
			if (positionColorTextureShader == null) {
				positionColorTextureShader = new ShaderPool();
				positionColorTextureShader.shader = (ShaderProgram.load("PositionColorTexture"));
			}
			return positionColorTextureShader;
		case 1:
			if (positionColorTextureCShader == null) {
				positionColorTextureCShader = new ShaderPool();
				positionColorTextureCShader.shader = (ShaderProgram.load("PositionColorTextureC"));
			}

			return positionColorTextureCShader;
		}
		return null;
	}

	public ShaderProgram getShader() {

		return shader;
	}
}
