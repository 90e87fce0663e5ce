/*
 * Applies each animated float as the text size of the edit text's animatedTextPaint, then
 * invalidates the view so the new size is drawn.
 */
package app.widget

import android.animation.ValueAnimator
import com.renreren.mahaepay_aeps.widget.SecureSimpleEditText

internal class PaintTextSizeListener(
    private val editText: SecureSimpleEditText
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val text = editText.animatedTextPaint!!
        val textSize = animation.animatedValue as Float
        text.setTextSize(textSize)
        editText.invalidate()
    }
}
