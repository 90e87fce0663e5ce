/*
 * Menu handler that stores the tapped buy type, but ignores every tap while isSubmitting is true,
 * so the type stays fixed during review.
 */
package app.gold.compose

import com.renreren.mahaepay_aeps.ui.gold.buy.BuyType
import androidx.compose.runtime.MutableState

class OnBuyTypeSelected(
    private val isSubmitting: MutableState<Boolean>,
    private val buyType: MutableState<BuyType>,
): Function1<BuyType, Unit> {
    override fun invoke(type: BuyType) {
        if (!isSubmitting.value) {
            buyType.value = type
        }
    }
}
