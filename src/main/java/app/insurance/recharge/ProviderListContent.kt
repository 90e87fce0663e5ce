/*
 * Fills a lazy list with one item per provider. Each row's content and clicks come from
 * ProviderItemsContent, and its content type comes from IndexedProviderSelector.
 */
package app.insurance.recharge

import androidx.compose.foundation.lazy.LazyListScope
import com.renreren.model.recharge.Provider
import kotlin.jvm.internal.Lambda

internal class ProviderListContent(
    private val providers: List<Provider>,
    private val onProviderClick: (Provider) -> Unit,
    private val selectedIndex: Int
) : Lambda<Unit>(1),
    Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // The null key leaves items keyed by their position in the list.
        listScope.items(
            providers.size,
            null,
            IndexedProviderSelector(
                NullProviderCallback,
                providers
            ),
            ProviderItemsContent(providers) { onProviderClick(it!!) }
        )
    }
}
