package state2

import android.os.Bundle
import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData

/** The operator picker's argument: the number's recharge data under "phoneDthData". */
data class MobileOperatorFragmentArgs(val phoneDthData: PhoneDthData) {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("phoneDthData", phoneDthData) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MobileOperatorFragmentArgs {
            bundle.classLoader = MobileOperatorFragmentArgs::class.java.classLoader
            val data = bundle.getParcelable<PhoneDthData>("phoneDthData")
                ?: throw IllegalArgumentException("Argument \"phoneDthData\" is missing and does not have an android:nullable=\"false\"")
            return MobileOperatorFragmentArgs(data)
        }
    }
}
