/*
 * Fills a lazy list with one leading balance item, followed by one item per HomeItem when result
 * is a Result.Success. When model.data is present the leading item renders BalancePointsItem; when
 * it is null the leading item is HomeComposableSingletons.addCreditsButton. Any result other than
 * Success adds nothing after the leading item.
 */
package app.balance.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.domain.home.HomeItem
import com.renreren.model.home.BalancePoints
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlin.jvm.internal.Lambda

class BalanceListBuilder(
    val model: UiModel<BalancePoints>,
    val result: Result<List<HomeItem>>,
    val onItemClick: (HomeEvent) -> Unit,
    val index: Int
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        if(model.data != null){
            model.data?.let {
                p1.item(null, null, androidx.compose.runtime.internal.composableLambdaInstance(-2124216125, true, BalancePointsItem(it, onItemClick, index)))
            }
        }
        else{
            // Shown while the balance has not been loaded.
            p1.item(null, null, HomeComposableSingletons.addCreditsButton)
        }
        if (result is Result.Success) {
            val items = result.data
            val contentType = ItemContentType
            // The row count equals items.size. IndexedItemMapperImpl receives ItemContentType and
            // the list, and ItemContentRenderer draws the entry at each index.
            p1.items(
                items.size,
                null,
                IndexedItemMapperImpl(contentType, items),
                androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, ItemContentRenderer(items, onItemClick, index))
            )
        }
    }
}
