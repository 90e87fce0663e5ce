package app.taltazo.ui

import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoCustomerOperation
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import com.renreren.mahaepay_aeps.ui.model.taltazo.UiTagStatus

/**
 * One-time TaltaZo screen events. Empty carries no data, and only Otp has a mutable field, its
 * customer operation. Empty also stands for going back.
 */
sealed class TaltazoEvent {
    data class ReceiptEvent(val masterId: Int?, val orderId: String? = null) : TaltazoEvent()
    data class PersonalInformationEvent(val data: TaltazoDataPayload) : TaltazoEvent()
    data class RcUploadEvent(val data: TaltazoDataPayload) : TaltazoEvent()
    data class OtpEvent(val data: String,
                   val customerId: Int?,
                   var taltazoCustomerOperation: TaltazoCustomerOperation
    ) : TaltazoEvent()
    object Empty : TaltazoEvent()
    data class RechargeEvent(val data: UiTagStatus) : TaltazoEvent()
}
