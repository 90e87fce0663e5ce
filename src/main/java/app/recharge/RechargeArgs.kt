package app.recharge

import android.os.Bundle
import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData

/**
 * The plan picker's arguments: the number and its operator under "data", as ToPickPlanAction and
 * ActionDthRechargeToPickPlan put them.
 */
data class RechargeArgs(val phoneData: PhoneDthData) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RechargeArgs {
            bundle.classLoader = RechargeArgs::class.java.classLoader
            val data = bundle.getParcelable<PhoneDthData>("data")
                ?: throw IllegalArgumentException("Argument \"data\" is missing and does not have an android:nullable=\"false\"")
            return RechargeArgs(data)
        }
    }
}
