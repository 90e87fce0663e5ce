/*
 * A text-change callback that stores the new text in the view model's mobileNumberInput and then
 * sets loadingState to whether formValidator currently reports valid.
 */
package app.aeps.home

import androidx.compose.runtime.MutableState
import app.ui.AadhaarFieldState
import com.renreren.mahaepay_aeps.ui.aeps.AepsHomeViewModel

private class OnSearchQueryChange(
    private val viewModel: AepsHomeViewModel,
    private val loadingState: MutableState<Boolean>,
    private val formValidator: AadhaarFieldState
) : (String) -> Unit {
    override fun invoke(newQuery: String) {
        viewModel.mobileNumberInput.setValue(newQuery)
        loadingState.value = formValidator.isValid()
    }
}
