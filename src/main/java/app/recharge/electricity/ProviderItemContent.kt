/*
 * Draws the provider at a given lazy-list index through ProviderItem and passes along the shared
 * click callback. ProviderListContent calls it once for each row.
 */
package app.recharge.electricity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.model.recharge.Provider

class ProviderItemContent(
    private val providers: List<Provider>,
    private val onProviderClick: (Provider) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val provider = providers[index]
        ProviderItem(provider, onProviderClick)
    }
}
