/*
 * Runs one OTP screen for many flows, chosen by the integer TYPE extra. onCreate first starts
 * watching the login flag and closes the activity once it reads false. It then stores TYPE in the
 * view model and, by that type, copies the DATA extra into a view model field or passes it to a
 * payload job launched in viewModelScope. The Compose content is set last, so synchronous
 * assignments are already made, while the launched jobs may still be running.
 */
package com.renreren.mahaepay_aeps.ui.otp

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import cashwithdrawal.CWLAddBankPayload as AddBankPayload
import cashwithdrawal.CashWithdrawalPayload
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtAddBeneficiaryVerifyUiModel
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtLoginVerifyOtpUiModel
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtRefundPayloadUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import otp.OtpActivityBase
import preferences.PreferenceStorage
import app.theme.AppTheme
import app.otp.coroutine.DmtRefundVerifyPayloadJob
import app.otp.coroutine.UpdateDmtLoginPayloadAction
import app.otp.coroutine.UpdateIntraPayloadJob
import app.otp.coroutine.UpdateReversePayloadJob
import app.otp.coroutine.UpdateVerifyOtherBankOtpPayloadJob
import app.otp.coroutine.updateApproveRejectPayloadCoroutine
import app.otp.coroutine.updateDmtDeleteBeneVerifyPayloadCoroutine

class OtpActivity : OtpActivityBase() {

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    /**
     * Created lazily by the activity's view model store, so otpType and the payload fields are
     * kept across configuration changes.
     */
    val viewModel: OtpViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // collectLatest reacts to every emitted value; true leaves the activity open, and only
        // false finishes it.
        lifecycleScope.launchWhenCreated {
            preferenceStorage.isLoggedIn()
                .collectLatest { if (!it) finish() }
        }

        // Both keys must be missing for this check to finish the activity, and the !! requires the
        // intent to carry extras at all.
        if (!intent.extras!!.containsKey("DATA") && (!intent.extras!!.containsKey("TYPE"))) {
            finish()
        }
        // Bundle.getInt returns 0 when TYPE is absent, so otpType becomes 0 and no branch below
        // matches.
        intent.extras?.run { getInt("TYPE") }
            ?.also { viewModel.otpType = it }
        // Each OTP flow type reads its own payload from the "DATA" extra
        when (viewModel.otpType) {
            // If DATA is missing or holds another type, the lookup returns null, also is skipped
            // and the field stays unset; the same holds for every branch.
            14 -> {
                intent?.extras?.getParcelable<AddBankPayload>("DATA")?.also {
                    viewModel.otpRequest = it
                }
            }
            15 -> {
                intent?.extras?.getParcelable<CashWithdrawalPayload>("DATA")?.also {
                    viewModel.otpSession = it
                }
            }
            // Only this type reads DATA as a plain string.
            9 -> {
                intent?.extras?.getString("DATA")?.also { viewModel.otpReference = it }
            }
            16 -> {
                intent.extras?.getParcelable<DmtLoginVerifyOtpUiModel>("DATA")
                    ?.also { data -> viewModel.viewModelScope.launch { UpdateDmtLoginPayloadAction(viewModel, data) } }
            }
            17 -> {
                intent.extras?.getParcelable<DmtCredentialData>("DATA")
                    ?.also { data -> viewModel.viewModelScope.launch { UpdateVerifyOtherBankOtpPayloadJob(viewModel, data)() } }
            }
            // Types 4 and 18 share one payload type and a direct, non-launched update call.
            4,
            18 -> {
                intent.extras?.getParcelable<DmtAddBeneficiaryVerifyUiModel>("DATA")
                    ?.also { viewModel.updateDmtAddBeneficiaryVerifyOtpPayload(it) }
            }
            19 -> {

                intent.extras?.getParcelable<DmtRefundPayloadUiModel>("DATA")
                    ?.also { data -> viewModel.viewModelScope.launch { DmtRefundVerifyPayloadJob(viewModel, data)() } }
            }

            20 -> {
                intent.extras?.getParcelable<DmtCredentialData>("DATA")
                    ?.also { data ->
                        viewModel.viewModelScope.launch {
                            updateDmtDeleteBeneVerifyPayloadCoroutine(viewModel, data)
                        }
                    }
            }
            21 -> {
                intent.extras?.getParcelable<app.transaction.CreditReversePayLoad>("DATA")
                    ?.also { data -> viewModel.viewModelScope.launch { UpdateReversePayloadJob(viewModel, data)() } }
            }
            22 -> {
                intent.extras?.getParcelable<intra.transfer.IntraVerifyPayload>("DATA")
                    ?.also { data -> viewModel.viewModelScope.launch { UpdateIntraPayloadJob(viewModel, data)() } }
            }
            13 -> {
                intent.extras?.getParcelable<credit2.ApproveRejectCreditRequestPayload>("DATA")
                    ?.also { data -> viewModel.viewModelScope.launch { updateApproveRejectPayloadCoroutine(viewModel, data) } }
            }
        }
        // OtpScreenContent gets this activity and reads its state after the payload handling
        // above.
        setContent { AppTheme { OtpScreenContent(activity = this)() } }
    }
}
