/*
 * Renders the provider selector as a lazy-list item. It shows a bordered button with the form's
 * text and a select-provider label. The click is routed through a DismissGuardAction built from
 * the view model and onSelectProvider.
 */
package app.insurance.recharge

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.FormField
import app.widget.IconLabelBorderedButton
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.recharge.insurance.InsuranceRechargeViewModel
import kotlin.jvm.internal.Lambda

internal class ProviderSelectorItem(
    private val formState: FormField,
    private val viewModel: InsuranceRechargeViewModel,
    private val onSelectProvider: () -> Unit
) : Lambda(3),
    Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer?,
        p3: Int
    ) {

        IconLabelBorderedButton(
            text = formState,
            label = stringResource(R.string.text_select_provider),
            onClick = DismissGuardAction(viewModel,onSelectProvider )
        )
    }
}
