/*
 * Holds a horizontal and a vertical scale factor, which default to 1 and print as "2.0x1.5".
 */
package app.animation;

public final class ScaleXY {
    public float scaleX, scaleY;

    public ScaleXY() {
        scaleY = scaleX = 1.0f;
    }

    public ScaleXY(float sx, float sy) {
        scaleX = sx;
        scaleY = sy;
    }

    @Override
    public final String toString() {
        return scaleX + "x" + scaleY;
    }
}
