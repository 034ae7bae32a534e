package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The 2D draw path: RenderContext's translate/rotate/scale go through MatrixStack, SpriteBatch maps
 * vertices by its top, applyProjection hands the same transform to Matrix for clips and hit tests,
 * and setViewport's projection * view puts the x/z plane on screen.
 */
public class MatrixTransformTest {

    @Test
    public void stackComposesLikeRenderContextAndMatrixMapsTheSamePoint() {
        MatrixStack.flush();
        MatrixStack.push();                                    // GameLoop.render: pushMatrix, scale2D(2, 2)
        // scale2D(2, 2) lands on x and z; y stays 1, because the 2D plane is x/z.
        MatrixStack.scale(2, 1, 2);
        MatrixStack.push();                                    // an object: translate2D(10, 20), rotate(90)
        MatrixStack.translate(10, 0, 20);
        // A 90 degree turn about -y takes +x to +z. So (1,0,0) becomes (0,0,1), then (10,0,21)
        // after the translate, then (20,0,42) after the scale.
        MatrixStack.rotate((float) Math.toRadians(90), 0, -1, 0);

        Vector3f v = new Vector3f(1, 0, 0);                    // SpriteBatch.addTexQuad
        MatrixStack.current().transform(v);
        assertEquals(20, v.x, 1e-4f);
        assertEquals(0, v.y, 1e-4f);
        assertEquals(42, v.z, 1e-4f);

        float[] buffer = new float[16];                        // RenderContext.applyProjection
        MatrixStack.get(buffer);
        Matrix m = new Matrix();
        m.set(buffer);
        // The 2D Matrix reads the x/z part of the stack's 4x4, so the same point comes out as
        // (20,42).
        Vector2 p = Matrix.transform(m, new Vector2(1, 0));
        assertEquals(20, p.x, 1e-4f);
        assertEquals(42, p.y, 1e-4f);

        MatrixStack.pop();
        v.set(1, 0, 0);
        MatrixStack.current().transform(v);
        // After pop only the outer scale is left: (1,0,0) becomes (2,0,0).
        assertEquals(2, v.x, 1e-4f);
        assertEquals(0, v.z, 1e-4f);
    }

    @Test
    public void viewportProjectionPutsPlaneTopLeftAtScreenTopLeft() {
        int width = 480, height = 320;                         // RenderContext.setViewport
        Matrix4 projection = new Matrix4();
        Matrix4 view = new Matrix4();
        projection.setOrtho(-1000.0F, 1000.0F, 0.5F, width - 1, height - 1, 0.5F, true);
        view.setLookAt(new Vector3f(0.0F, 0.0F, height), new Vector3f(0.0F, -1.0F, 0.0F), new Vector3f(0.0F, 0.0F, -1.0F));
        // The product projection * view is written back into projection.
        projection.multiply(view, projection);

        Vector3f topLeft = new Vector3f(0.5F, 0, 0);
        projection.transform(topLeft);
        // Plane x 0.5 maps to the left clip edge and width - 1 to the right one, and plane z 0
        // lands at the top of the screen.
        assertEquals(-1, topLeft.x, 1e-4f);
        assertTrue(topLeft.y > 0.99f);
        Vector3f bottomRight = new Vector3f(width - 1, 0, height - 0.5F);
        projection.transform(bottomRight);
        assertEquals(1, bottomRight.x, 1e-4f);
        assertEquals(-1, bottomRight.y, 1e-4f);
        // Points on the plane must fall inside the depth range, or they would be clipped.
        assertTrue(Math.abs(bottomRight.z) < 1);
    }

    @Test
    public void billboardTurnsItsFaceToTheCamera() {
        Camera2 camera = new Camera2();                        // Explosion.prepareDraw, object at the origin
        camera.eye.set(10, 5, 0);
        Matrix4 transform = new Matrix4();
        transform.setIdentity();
        ViewTransform.applyTransform(camera, null, transform);

        Vector3f face = new Vector3f(0, 0, 1);
        transform.transform(face);
        assertEquals(1, face.x, 1e-4f);                        // towards the camera, level
        assertEquals(0, face.z, 1e-4f);
        // With face +z turned to +x, a rotation sends +x to -z. A mirrored transform would send it
        // to +z.
        Vector3f side = new Vector3f(1, 0, 0);                 // x = y cross z: turned, not mirrored
        transform.transform(side);
        assertEquals(-1, side.z, 1e-4f);
    }
}
