/*
 * Each call creates a separate Compose MutableState<Gender> that starts at Gender.MALE.
 */
package app.kyc2

import androidx.compose.runtime.mutableStateOf
import com.renreren.mahaepay_aeps.util.Gender
import androidx.compose.runtime.MutableState

object MaleGenderStateFactory : () -> MutableState<Gender> {
    override fun invoke(): MutableState<Gender> = mutableStateOf(Gender.MALE)
}
