/*
 * Holds a category list state, an event callback and change flags, and on each invoke renders
 * InsuranceCategoryList with the given composer, ignoring its Int argument and setting the lowest
 * bit of the stored flags.
 */
package app.insurance2

import androidx.compose.runtime.Composer
import com.renreren.model.Insurance
import com.renreren.shared.result.UiModel

class InsuranceContentWrapper(
    val uiState: UiModel<List<Insurance>>,
    val onEvent: (InsuranceHomeEvent) -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        `$composable`: Int
    ) {
        InsuranceCategoryList(
            items = uiState,
            onEvent = onEvent,
            composer = composer,
            `$changed` = changed or 0x1
        )
    }
}
