/*
 * Wraps a MerchantCard call for the given merchant details as a no-argument composable lambda
 * object.
 */
package app.intra.transfer

import androidx.compose.runtime.Composable
import com.renreren.model.intra.MerchantDetails

class MerchantDetailsSectionUpdate(
    private val details: MerchantDetails,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MerchantCard(details)
    }
}
