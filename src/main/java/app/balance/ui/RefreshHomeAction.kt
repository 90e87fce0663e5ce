package app.balance.ui

import com.renreren.mahaepay_aeps.ui.home.HomeViewModel
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Each invocation hands InitBalanceSuspend for viewModel to launch in its viewModelScope.
 */
class RefreshHomeAction(val viewModel: HomeViewModel) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val viewModel = viewModel
        viewModel.viewModelScope.launch { InitBalanceSuspend(viewModel)() }

    }
}
