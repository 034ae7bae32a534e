uniform mat4 WorldViewProjectionMatrix;
uniform vec4 TexOffset;
attribute vec3 vertexPosition;
attribute vec2 texPosition;
varying vec2 uv;

void main()
{
	// TexOffset places the mesh's 0..1 coordinates on its tile: origin xy, extent zw.
	uv = TexOffset.xy + texPosition * TexOffset.zw;
	gl_Position = WorldViewProjectionMatrix * vec4(vertexPosition, 1.0);
}
