package app.kyc2

import androidx.compose.runtime.mutableStateOf as w0
import com.renreren.mahaepay_aeps.util.Gender
import androidx.compose.runtime.MutableState as u0_2

object MaleGenderStateFactory : () -> u0_2<Gender> {
    /**
     * Gender state starts at MALE until another value is set.
     */
    override fun invoke(): u0_2<Gender> = w0(Gender.MALE)
}
