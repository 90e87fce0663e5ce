/*
 * Renders the payment-type menu as a grid inside a lazy-list item, highlighting the entry equal to
 * the current payment type and routing taps through PaymentTypeSelectHandler, then adds a
 * large-margin spacer below.
 */
package app.aeps.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.dimensionResource
import app.ui.MenuGrid
import app.ui.Spacer
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.aeps.AepsHomeViewModel
import com.renreren.mahaepay_aeps.ui.model.common.RenrerenMenu
import com.renreren.shared.util.AepsHomeType

@Composable
fun LazyItemScope.AepsMenuListContent(
    menuItems: List<RenrerenMenu<AepsHomeType>>,
    paymentType: State<AepsHomeType>,
    viewModel: AepsHomeViewModel
) {
    // Reading paymentType.value during composition subscribes this item to the state, so the
    // highlight follows later changes.
    MenuGrid(
        linkList = menuItems,
        selectedLink = paymentType.value,
        onSelect = PaymentTypeSelectHandler(viewModel),
    )
    Spacer(dimensionResource(R.dimen.margin_large))
}
