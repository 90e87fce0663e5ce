/*
 * Hosts the fingerprint capture screen for an AEPS transaction. During `onCreate` it closes itself
 * once the login flag turns false. It applies the theme immediately and again on each `themeFlow`
 * change. It then copies the forwarded "DATA" values into the ViewModel's inputs before setting
 * the Compose content.
 */
package com.renreren.mahaepay_aeps.ui.aeps.biometric

import app.aeps.biometric.HiltCaptureBiometricActivity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.renreren.mahaepay_aeps.ui.model.aeps.AepsInputData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import api2.SessionPreferences
import app.theme.AppTheme
import app.ui.AppUiUtils

@AndroidEntryPoint
class CaptureBiometricActivity : HiltCaptureBiometricActivity() {

    val viewModel: CaptureBiometricViewModel by viewModels()

    @Inject
    lateinit var preferenceStorage: SessionPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects `preferenceStorage` during `super.onCreate`, so this call must run before
        // `isLogin` is read.
        super.onCreate(savedInstanceState)

        // Finish the activity once the agent is signed out (the login flag HomeActivity watches)
        lifecycleScope.launchWhenCreated {
            // Each new value of the login flag is checked, and a false value finishes the
            // activity.
            preferenceStorage.isLogin.collectLatest { isEnabled ->
                if (!isEnabled) finish()
            }
        }

        // The stored theme is applied at once so the first frame matches it, and the collector
        // below handles later changes.
        AppUiUtils.applyThemeMode(this, viewModel.selectedTheme)
        lifecycleScope.launch {
            viewModel.themeFlow.collect { theme ->
                AppUiUtils.applyThemeMode(this@CaptureBiometricActivity, theme)
            }
        }

        // Receive forwarded AEPS data (if any)
        if (intent?.extras?.containsKey("DATA") == true) {
            // If the extra is not an `AepsInputData`, this yields null, nothing is copied, and the
            // inputs keep their defaults.
            intent.extras?.getParcelable<AepsInputData>("DATA")?.let {
                viewModel.aadhaarInput.value = it.aadhaar
                viewModel.amountInput.value = it.amount
                viewModel.bankMasterIdInput.value = it.bankMasterId
                viewModel.bankNameInput.value = it.bankName
                viewModel.emailInput.value = it.email
                viewModel.mobileInput.value = it.mobileNumber
                viewModel.remarksInput.value = it.remarks
                viewModel.transactionTypeInput.value = it.transactionType
                viewModel.partnerBankInput.value = it.partnerBank
            }
        }

        // The content is set after the inputs are filled, so the first composition already sees
        // the forwarded values.
        setContent {
            AppTheme {
                CaptureScreenContent(
                    activity = this@CaptureBiometricActivity
                )
            }
        }
    }

}
