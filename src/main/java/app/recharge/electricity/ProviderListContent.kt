/*
 * Builds a lazy list with one row per provider, and ProviderItemContent draws each row.
 */
package app.recharge.electricity

import androidx.compose.foundation.lazy.LazyListScope
import com.renreren.model.recharge.Provider

class ProviderListContent(
    private val providers: List<Provider>,
    private val onProviderClick: (Provider) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val itemContent = ProviderItemContent(providers, onProviderClick)
        // Keys are positional. ProviderKeyMapper passes each index through a function that returns
        // null, so every row gets a null content type.
        scope.items(
            count = providers.size,
            key = null,
            contentType = ProviderKeyMapper({ null }, providers)
        ) { index -> itemContent(this, index) }
    }
}
