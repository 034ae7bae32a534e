precision mediump float;
uniform vec4 Color;
uniform sampler2D image;
varying vec2 uv;

void main()
{
	gl_FragColor = Color * texture2D(image, uv);
}
