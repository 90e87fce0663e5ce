/*
 * Builds a no-argument click lambda that passes one fixed biller to the selection callback.
 */
package app.recharge

import com.renreren.model.recharge.BillerDetails

/**
 * Biller item click handler function
 */
private fun BillerSelectAction(onBillerSelected: (BillerDetails) -> Unit, billerDetails: BillerDetails): () -> Unit {
    return { onBillerSelected.invoke(billerDetails) }
}
