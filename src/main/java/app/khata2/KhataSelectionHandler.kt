/*
 * Turns a khata pick into a SelectKhataCoroutine run on the view model's scope, so it is cancelled
 * when the view model is cleared.
 */
package app.khata2

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.khata.business.AddKhataViewModel
import kotlinx.coroutines.launch

class KhataSelectionHandler(
    private val viewModel: AddKhataViewModel
) : Function2<Int, String, Unit> {
    /**
     * khataName is unused; only khataId is passed on.
     */
    override fun invoke(khataId: Int, khataName: String): Unit {
        viewModel.viewModelScope.launch {
            SelectKhataCoroutine(viewModel, khataId).run()
        }
    }
}
