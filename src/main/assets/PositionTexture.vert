uniform mat4 WorldViewProjectionMatrix;
attribute vec3 vertexPosition;
attribute vec2 texPosition;
varying vec2 uv;

void main()
{
	uv = texPosition;
	gl_Position = WorldViewProjectionMatrix * vec4(vertexPosition, 1.0);
}
