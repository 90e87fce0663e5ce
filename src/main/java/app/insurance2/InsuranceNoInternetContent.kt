/*
 * Shows an empty-state view with a retry action only while the model from readUiModel(state) has
 * status NO_INTERNET; retrying clears that model's isErrorEnabled flag and then calls
 * loadInsuranceCategory on the view model.
 */
package app.insurance2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.ui.showEmptyState
import com.renreren.mahaepay_aeps.ui.insurance.InsuranceHomeViewModel
import com.renreren.model.Insurance
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel

class InsuranceNoInternetContent(
    val state: State<UiModel<List<Insurance>>>,
    val viewModel: InsuranceHomeViewModel
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        `$changed`: Int
    ) {
        // Skips only when $changed and 0xb equals 2 and the composer is skipping; for example
        // $changed 2 while skipping jumps straight to the group end.
        if ((`$changed` and 0xb) != 0x2 || !composer.skipping) {
            if (readUiModel(state).status === Status.NO_INTERNET) {
                showEmptyState(
                    message = readUiModel(state).errorMessage() ?: "",
                    composer = composer,
                    `$changed` = 0,
                    onPrimaryClick = {
                        readUiModel(state).run { isErrorEnabled = false }
                        viewModel.loadInsuranceCategory()
                    },
                    `$default` = 14
                )
            }
        } else composer.skipToGroupEnd()
    }
}
