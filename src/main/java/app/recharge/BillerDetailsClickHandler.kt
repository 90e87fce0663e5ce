package app.recharge

import com.renreren.model.recharge.BillerDetails

/**
 * Biller click handler function
 */
internal fun BillerDetailsClickHandler(onDataSelected: (BillerDetails) -> Unit): (BillerDetails) -> Unit = { billerDetails ->
    onDataSelected.invoke(billerDetails)

}
