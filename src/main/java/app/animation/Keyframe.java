/*
 * Holds one animation segment of type T: its start and end values, the frames it covers, and
 * optional interpolators. getStartProgress and getEndProgress turn the frames into fractions of
 * the span from composition.j to composition.k, and compute each fraction once before storing it.
 * A keyframe built from a single value has no composition, so it always reports progress 0 to 1
 * and counts as static.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import f6.c_2;

public class Keyframe<T> {
    /**
     * May be null, and is null only for the single-value constructor; the progress methods check
     * this first.
     */
    public final c_2 composition;
    @Nullable
    public final T startValue;
    /**
     * Not final, unlike startValue, so it can be replaced after construction.
     */
    @Nullable
    public T endValue;
    @Nullable
    public final Interpolator interpolator;
    @Nullable
    public final Interpolator xInterpolator;
    @Nullable
    public final Interpolator yInterpolator;
    public final float startFrame;
    /**
     * Null means the segment runs to the end, and getEndProgress then gives 1.
     */
    @Nullable
    public Float endFrame;
    // Float.MIN_VALUE marks a progress that has not been computed yet.
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public float startValueFloat = -3.9876458E06F;
    public float endValueFloat = -3.9876458E06F;

    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    @Nullable
    public PointF pathStartPoint = null;
    @Nullable
    public PointF pathEndPoint = null;

    public Keyframe(c_2 composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(c_2 composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolatorX, @Nullable Interpolator interpolatorY,
                    @Nullable Interpolator interpolatorZ, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        // The three interpolators fill interpolator, xInterpolator and yInterpolator, in that
        // order.
        this.interpolator = interpolatorX;
        this.xInterpolator = interpolatorY;
        this.yInterpolator = interpolatorZ;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(c_2 composition, T startValue, T endValue,
                    @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator,
                    float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        // No shared interpolator and no end frame; only the per-axis interpolators are set.
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * No composition, so progress is fixed at 0 to 1 and isStatic is true; the frame bounds cover
     * the widest float range.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        // Returns 1 without caching when there is no composition.
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                float progressDistance = endFrame - startFrame;
                float keyframeDistance =
                        composition.k - composition.j;
                // For example, with j=0, k=100, startFrame=25 and endFrame=75, this gives 0.25 +
                // 50/100 = 0.75.
                endProgress = startProgress + (progressDistance / (keyframeDistance));
            }
        }
        return endProgress;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // For example, with j=0, k=100 and startFrame=25, this gives 25/100 = 0.25, which
            // later calls reuse.
            startProgress = (startFrame - composition.j) / (composition.k - composition.j);
        }
        return startProgress;
    }

    /**
     * True only when all three interpolators are null.
     */
    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" +
                startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
