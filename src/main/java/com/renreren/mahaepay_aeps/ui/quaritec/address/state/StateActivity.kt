/*
 * Lets the user pick a state and returns it to the caller as an activity result. Select stores the
 * chosen state as a StateData extra under DATA with RESULT_OK, while Dismiss finishes without
 * setting a result.
 */
package com.renreren.mahaepay_aeps.ui.quaritec.address.state

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.quaritec.state.HiltStateActivity
import app.quaritec.state.StateAction
import app.quaritec.state.StateInitCoroutine
import app.quaritec.state.StateScreen
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.ui.model.quaritec.StateData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StateActivity : HiltStateActivity() {
    private val viewModel by viewModels<StateViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The coroutine is tied to the view model's scope, not this activity instance, and
        // setContent runs without waiting for it.
        viewModel.viewModelScope.launch {
            StateInitCoroutine(viewModel).run()
        }
        setContent {
            AppTheme {
                StateScreen(viewModel = viewModel,
                    onNavigation = {
                        when (it) {
                            is StateAction.Dismiss -> finish()
                            is StateAction.Select -> {
                                val state = it.item
                                // A null state_id or state name becomes an empty string here.
                                val stateData = StateData(state.state_id.orEmpty(),state.state.orEmpty())
                                // The cast selects the Parcelable overload of putExtra, and the
                                // activity's own intent is reused as the result data.
                                intent.putExtra("DATA",stateData as Parcelable)
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                            else -> {}
                        }
                    }
                )
            }
        }
    }
}
