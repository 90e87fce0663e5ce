/*
 * Adds the gold login list items in order: the badge content first, then one item whose
 * MobileNumberItem holds the phone field and submit button.
 */
package belvonor

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.PhoneFieldState
import com.renreren.mahaepay_aeps.ui.gold.login.BelvoNorViewModel

fun LazyListScope.LazyColumnContent(
    formState: PhoneFieldState,
    submitEnabled: MutableState<Boolean>,
    viewModel: BelvoNorViewModel
) {
    item(content = GoldBadgeComposables.goldBadgeContent)

    item { MobileNumberItem(formState, submitEnabled, viewModel) }
}
