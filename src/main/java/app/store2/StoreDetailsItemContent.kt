/*
 * A lazy-list item that shows roleSelector, bound to roleAccess and the view model's defaultRole
 * flow, followed by a small spacer and a divider.
 */
package app.store2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.dimensionResource
import app.ui.Spacer
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel

class StoreDetailsItemContent(
    private val roleAccess: MutableState<String>,
    private val viewModel: StoreDetailsViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        roleSelector(
            selection = roleAccess,
            roleFlow = viewModel.defaultRole,
        )
        // The spacer's size comes from the margin_small dimension resource.
        Spacer(dimensionResource(R.dimen.margin_small))
        Divider()
    }
}
