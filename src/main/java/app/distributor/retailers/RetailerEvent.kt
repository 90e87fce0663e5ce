package app.distributor.retailers

import com.renreren.mahaepay_aeps.ui.model.retailer.RetailersDataItem

/** What the retailer picker reports to its activity: closed without a choice, or a retailer picked. */
sealed class RetailerEvent {
    object SelectRequested : RetailerEvent()
    data class RetailerSelected(val item: RetailersDataItem) : RetailerEvent()
}
