uniform mat4 WorldViewProjectionMatrix;
attribute vec3 vertexPosition;
attribute vec4 vertexColor;
varying vec4 color;

void main()
{
	color = vertexColor;
	gl_Position = WorldViewProjectionMatrix * vec4(vertexPosition, 1.0);
}
