/*
 * Composable lambda object that shows one address through AddressInfo, passing it no callback.
 */
package app.quaritec.checkout

import androidx.compose.runtime.Composable
import com.renreren.model.Addresses

class AddressSectionContent(
    private val addresses: Addresses
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AddressInfo(addresses)
    }
}
