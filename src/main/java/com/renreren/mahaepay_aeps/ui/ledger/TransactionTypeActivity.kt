/*
 * Hosts the transaction type picker. It finishes once the session login flag emits false. It
 * starts loading types from a string passed under the "DATA" extra. It shows Compose content that
 * reads this activity's view model and returns the chosen type through
 * TransactionTypeResultHandler.
 */
package com.renreren.mahaepay_aeps.ui.ledger

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import kotlinx.coroutines.launch
import screens.BaseActivity
import app.ledger.ui.TransactionTypeLoader
import app.theme.AppTheme
import javax.inject.Inject

class TransactionTypeActivity : BaseActivity() {
    @Inject
    lateinit var preferenceStorage: SessionPreferences

    val viewModel by viewModels<TransactionTypeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes this screen whenever the login flag emits false, including a false value
        // already held when collection starts.
        lifecycleScope.launchWhenCreated {
            preferenceStorage.isLogin.collect {
                if (!it) finish()
            }
        }

        // The load starts only when the key exists and its value is non-null. It runs in
        // viewModelScope rather than lifecycleScope.
        intent.extras?.takeIf { it.containsKey("DATA") }?.getString("DATA")?.also {
            viewModel.viewModelScope.launch { TransactionTypeLoader(viewModel, it).loadTypes() }
        }

        setContent {
            AppTheme {
                TransactionTypeContent(activity = this)
            }
        }
    }
}
