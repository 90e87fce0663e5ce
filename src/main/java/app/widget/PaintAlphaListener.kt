/*
 * Copies each animated integer into the alpha of the edit text's animatedTextPaint, without
 * invalidating the view afterwards.
 */
package app.widget

import android.animation.ValueAnimator
import com.renreren.mahaepay_aeps.widget.SecureSimpleEditText

internal class PaintAlphaListener(
    private val editText: SecureSimpleEditText
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val alpha = animation.animatedValue as Int
        // The !! throws if animatedTextPaint is null when a frame arrives.
        val text = editText.animatedTextPaint!!
        text.setAlpha(alpha)
    }
}
