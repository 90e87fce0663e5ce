/*
 * Closed set of events the details screens send upward, so a when over them can be exhaustive;
 * only Dismiss carries no data.
 */
package app.cms.details

import com.renreren.mahaepay_aeps.ui.model.cms.CMSAmountParams
import com.renreren.mahaepay_aeps.ui.model.cms.IframeData
import com.renreren.model.cms.MerchantItem

sealed class CmsEvent {
    object Dismiss : CmsEvent()

    data class OtpEvent(val data: String) : CmsEvent()

    data class Details(val data: MerchantItem) : CmsEvent()

    data class AmountEvent(val data: CMSAmountParams) : CmsEvent()

    /**
     * Either receipt id may be null.
     */
    data class ReceiptEvent(
        val masterId: Int?,
        val orderId: String?
    ) : CmsEvent()

    data class WebViewEvent(val data: IframeData) : CmsEvent()
}
