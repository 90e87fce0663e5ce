/*
 * Returns a lazy-list item lambda that reads overviewState each time it composes. While loading,
 * it shows ShimmerBox with TaltazoComposables.headerLambda; otherwise it renders the overview
 * list.
 */
package business.dashboard.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.model.BusinessOverview
import com.renreren.shared.result.UiModel
import app.ui.ShimmerBox

fun BusinessOverviewListItem(overviewState: State<UiModel<List<BusinessOverview>>>): @Composable LazyItemScope.() -> Unit = {

    val overviewList = overviewState.value

    when {

        overviewList.loading -> {
            ShimmerBox(TaltazoComposables.headerLambda)
        }

        else -> {
            // If loading is false and data is null, nothing is emitted and the item stays empty.
            overviewList.data?.let { list ->
                BusinessOverviewComposables.renderOverviewList(list)
            }

        }
    }
}
