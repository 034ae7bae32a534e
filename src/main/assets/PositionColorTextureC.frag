precision mediump float;
uniform sampler2D image;
varying vec4 color;
varying vec2 uv;

void main()
{
	// ETC1 has no alpha: the lower half of the image holds it.
	vec4 pixel = vec4(texture2D(image, uv).rgb, texture2D(image, uv + vec2(0.0, 0.5)).r);
	gl_FragColor = color * pixel;
}
