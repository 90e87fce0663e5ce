/*
 * Renders the proceed button as a lazy-list item, with a label from string resources and its
 * loading state read from enabledState. Whether it is enabled is worked out again on each
 * invocation from the form text and whichever input list applies. Clicks go to onProceed through a
 * remembered ProceedClickHandler.
 */
package app.insurance.recharge

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.cms.details.areAllInputsValid
import app.ui.FormField
import app.widget.Button
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import kotlin.jvm.internal.Lambda

internal class ProceedButtonItem(
    private val formState: FormField,
    private val primaryInputs: List<DynamicInput>,
    private val secondaryInputs: List<DynamicInput>,
    private val enabledState: MutableState<Boolean>,
    private val onProceed: () -> Unit
) : Lambda(3),
    Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer?,
        p3: Int
    ) {

        // Example: with empty text the button is disabled whatever the lists hold. With text
        // entered and primaryInputs empty, only secondaryInputs decide it.
        Button(
            label = stringResource(R.string.text_proceed),
            isLoadingEnabled = enabledState,
            // Enabled only when text is entered and the relevant input list is valid
            enabled = formState.text.isNotEmpty() && if (primaryInputs.isNotEmpty()) areAllInputsValid(
                primaryInputs
            ) else areAllInputsValid(secondaryInputs),
            onClick = remember(onProceed) { ProceedClickHandler(onProceed) }
        )
    }
}
