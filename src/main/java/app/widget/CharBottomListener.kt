/*
 * Writes each animation frame's float into the mCharBottom slot chosen by index, then invalidates
 * the edit text so that character is redrawn.
 */
package app.widget

import android.animation.ValueAnimator
import com.renreren.mahaepay_aeps.widget.SecureSimpleEditText

internal class CharBottomListener(
    private val editText: SecureSimpleEditText,
    private val index: Int
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val bottomValue = animation.animatedValue as Float
        editText.mCharBottom[index] = bottomValue
        editText.invalidate()
    }
}
