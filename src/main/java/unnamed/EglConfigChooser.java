/*
 * Picks an EGL framebuffer config for a GLSurfaceView. chooseConfig asks EGL for the configs that
 * match a fixed static spec, then chooseMatchingConfig filters them against the sizes given to the
 * constructor.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {

    /**
     * configSpec reads this value once, when the class initializes, so changing this field later
     * leaves the array unchanged.
     */
    private static int esVersionFlag = 4;

    private static int[] configSpec = new int[]{
            EGL10.EGL_RED_SIZE, 4,
            EGL10.EGL_GREEN_SIZE, 4,
            EGL10.EGL_BLUE_SIZE, 4,
            EGL10.EGL_RENDERABLE_TYPE, esVersionFlag,
            EGL10.EGL_NONE
    };

    protected int redSize;
    protected int greenSize;
    protected int blueSize;
    protected int alphaSize;
    protected int depthSize;
    protected int stencilSize;

    /**
     * One-slot out-array reused by every attribute query, so each query on this instance
     * overwrites the previous result.
     */
    private int[] attribValue = new int[1];

    public EglConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
        this.redSize = redSize;
        this.greenSize = greenSize;
        this.blueSize = blueSize;
        this.alphaSize = alphaSize;
        this.depthSize = depthSize;
        this.stencilSize = stencilSize;
    }

    private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig eglConfig, int attr, int i) {
        // Returns the fallback i when EGL cannot report the attribute. Callers pass 0, so an
        // unreadable size counts as zero.
        return egl.eglGetConfigAttrib(display, eglConfig, attr, attribValue) ? attribValue[0] : i;
    }

    /**
     * Returns the first config with at least the requested depth and stencil sizes
     * and exactly the requested color sizes, or null if there is none.
     */
    public EGLConfig chooseMatchingConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {

        for (EGLConfig config : configs) {

            int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
            int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);

            // Depth and stencil may exceed the request: with depthSize 16, a 24-bit depth config
            // passes. Colors and alpha must match exactly.
            if ((d >= depthSize) && (s >= stencilSize)) {
                int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);

                if ((r == redSize) && (g == greenSize) && (b == blueSize) && (a == alphaSize)) {
                    return config;
                }
            }
        }
        return null;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {

        int[] num_config = new int[1];
        // This first call passes a null array of size 0 only to learn how many configs match.
        egl.eglChooseConfig(display, configSpec, null, 0, num_config);

        int count = num_config[0];
        // Throws when nothing matches the spec, while chooseMatchingConfig returns null when no
        // config has the exact sizes.
        if (count <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        } else {

            EGLConfig[] configs = new EGLConfig[count];
            egl.eglChooseConfig(display, configSpec, configs, count, num_config);

            return chooseMatchingConfig(egl, display, configs);
        }
    }
}
