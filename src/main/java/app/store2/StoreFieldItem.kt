/*
 * Draws one lazy-list item: a company-type selector bound to menuTitle and the view model's
 * selected role, followed by a divider with a small spacer above and below it.
 */
package app.store2

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import androidx.compose.material.Divider
import app.ui.Spacer as VerticalSpacer

class StoreFieldItem(

    val menuTitle : MutableState<String>,
    val viewModel: StoreDetailsViewModel,
    ) {
        @Composable
        operator fun LazyItemScope.invoke() {
            // The ClearStoreFields callback passed here empties the name input and the name field
            // whenever the selector calls it.
            companyTypeSelector(

                menuTitle,
                viewModel.selectedRole,
                ClearStoreFields(viewModel)
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_small))
            Divider()
            VerticalSpacer(dimensionResource(R.dimen.margin_small))
        }
    }
