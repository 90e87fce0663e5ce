/*
 * Renders the personal information screen by passing the view model, search callback and next
 * callback unchanged to StateSelector.
 */
package taltazo.personal.ui

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.taltazo.personal.PersonalInformationViewModel

@Composable
internal fun PersonalInformationContent(
    viewModel: PersonalInformationViewModel,
    onSearchChange: (String) -> Unit,
    onNext: () -> Unit,
): kotlin.Unit {
    return StateSelector(viewModel, onSearchChange, onNext)
}
