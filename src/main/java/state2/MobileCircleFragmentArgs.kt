package state2

import android.os.Bundle
import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData

/** The circle picker's argument: the number's recharge data under "phoneDthData". */
data class MobileCircleFragmentArgs(val phoneDthData: PhoneDthData) {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("phoneDthData", phoneDthData) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MobileCircleFragmentArgs {
            bundle.classLoader = MobileCircleFragmentArgs::class.java.classLoader
            val data = bundle.getParcelable<PhoneDthData>("phoneDthData")
                ?: throw IllegalArgumentException("Argument \"phoneDthData\" is missing and does not have an android:nullable=\"false\"")
            return MobileCircleFragmentArgs(data)
        }
    }
}
