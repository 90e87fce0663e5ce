/*
 * On invocation, loads the circle list through CircleListLoader in a coroutine in the view model's
 * scope. The call returns at once.
 */
package app.recharge

import com.renreren.mahaepay_aeps.ui.recharge.mobile.operator.MobileCircleOperatorViewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import app.state2.CircleListLoader

    internal class CircleOperatorLoader(private val viewModel: MobileCircleOperatorViewModel) : () -> Unit {
        override fun invoke() {
            viewModel.viewModelScope.launch {
                // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
                CircleListLoader(viewModel).load()
            }
        }
    }
