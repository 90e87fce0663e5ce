package app.taltazo.ui

import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoCustomerOperation
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import com.renreren.mahaepay_aeps.ui.model.taltazo.UiTagStatus

/**
 * One-time TaltaZo screen events. Empty carries no data, and only Otp has a mutable field, its
 * customer operation.
 */
sealed class TaltazoEvent {
    data class Receipt(val masterId: Int?, val orderId: String? = null) : TaltazoEvent()
    data class PersonalInformation(val data: TaltazoDataPayload) : TaltazoEvent()
    data class RcUpload(val data: TaltazoDataPayload) : TaltazoEvent()
    data class Otp(val data: String,
                   val customerId: Int?,
                   var taltazoCustomerOperation: TaltazoCustomerOperation
    ) : TaltazoEvent()
    object Empty : TaltazoEvent()
    data class Recharge(val data: UiTagStatus) : TaltazoEvent()
}
