/*
 * Item content for a lazy list that draws the provider at the given index as a clickable row. The
 * index must lie within the provider list.
 */
package app.insurance.recharge

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.model.recharge.Provider

class ProviderItemsContent(private val providers: List<Provider>, private val onClick: (Provider?) -> kotlin.Unit) : @Composable (LazyItemScope, Int) ->
kotlin.Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        ProviderItem(providers[index], onClick)
    }
}
