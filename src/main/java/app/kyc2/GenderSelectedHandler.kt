/*
 * Callback object that stores the chosen Gender in genderState, so composables reading that state
 * recompose.
 */
package app.kyc2

import com.renreren.mahaepay_aeps.util.Gender
import androidx.compose.runtime.MutableState

class GenderSelectedHandler(
    val genderState: MutableState<Gender>
) : Function1<Gender, Unit> {
    override fun invoke(gender: Gender) {
        genderState.value = gender
    }
}
