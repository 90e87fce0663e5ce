/*
 * Composable body that runs only when it must recompose. It calls e0.g_2.b with a modifier padded
 * by the margin_medium dimension, and a CashWithdrawalLimitListContent built from the drop-down
 * state, the view model, the spacing and the three selection callbacks. This class stores the
 * state and callbacks at construction and passes them through unchanged; it never reads them
 * itself. When the composer reports that it may skip, the whole group is skipped instead.
 */
package app.cash.withdrawal

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.DropDownType
import com.renreren.model.CWAccountDetailsRes
import com.renreren.model.PaymentModesVal
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class CashWithdrawalLimitContent(
    private val dropDownState: State<DropDownType>,
    private val viewModel: CashWithdrawalLimitViewModel,
    private val onPaymentModeSelected: (PaymentModesVal) -> Unit,
    private val spacing: Int,
    private val onAccountSelected: (CWAccountDetailsRes) -> Unit,
    private val onTextSelected: (String) -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The infix and binds tighter than !=, so this compares (changed and 11) with 2. For
        // changed = 2 the result is 2, so the body is skipped only if composer.skipping is also
        // true. For changed = 3 the result is 3, so the body runs.
        if (changed and 11 != 2 || !composer.skipping) {
            val selectedType = dropDownState
            val viewModel = viewModel
            val spacing = spacing
            val onAccountSelected = onAccountSelected
            val onTextSelected = onTextSelected
            val onPaymentModeSelected = onPaymentModeSelected
            // Only the padded modifier and the list content vary between calls; every other
            // argument is a fixed null, false or integer constant.
            e0.g_2.b(
                Modifier.padding(dimensionResource(R.dimen.margin_medium, composer)),
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                CashWithdrawalLimitListContent(
                    selectedType,
                    viewModel,
                    onPaymentModeSelected,
                    spacing,
                    onAccountSelected,
                    onTextSelected
                ),
                composer,
                0,
                254
            )
        } else {
            // The group's earlier content is kept, so the captured state and callbacks are not
            // read on this pass.
            composer.skipToGroupEnd()
        }
    }
}
