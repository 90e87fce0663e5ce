package app.store2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.renreren.model.Companies
import com.renreren.shared.result.UiModel

/** The company types' rows: one showCompanyItem per company of the model's data. */
class ScrollableItemList(
    private val uiModel: UiModel<List<Companies>>,
    private val onClick: (Companies) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(uiModel.data.orEmpty()) { showCompanyItem(it, onClick) }
    }
}
