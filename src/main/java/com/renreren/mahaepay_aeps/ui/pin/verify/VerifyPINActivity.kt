/*
 * Shows a PIN check screen for many payment kinds. It reads an integer TYPE and a parcelable DATA
 * from the intent extras, picks the payload class by that number, and stores the payload and a
 * display amount in the activity-scoped VerifyPINViewModel. Only after that does it set the
 * Compose content. Alongside this it closes itself when the login flag from SessionPreferences
 * turns false. It also reapplies the theme whenever the view model's theme flow emits.
 */
package com.renreren.mahaepay_aeps.ui.pin.verify

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import api2.SessionPreferences
import app.inject.pin.VerifyPinActivityBase
import app.theme.AppTheme
import app.ui.AppUiUtils
import com.renreren.mahaepay_aeps.ui.model.quaritec.PurchaseOrderPayload
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtAddBeneficiaryVerifyUiModel
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtTransferPayloadUiModel
import com.renreren.model.AddBeneficiaryPayload
import com.renreren.model.Theme
import app.cms.CmsSendOtpPayload
import app.gold2.GoldBuyOrderPayload
import app.bbps.BbpsDoPaymentPayload
import app.insurance.usecase.LicBillPayLoad as LicBillPayload
import app.electricity.ElectricityBillPaymentPayload
import app.transaction.SendMoneyPayload
import cashwithdrawal.CashWithdrawalPayload
import credit2.ApproveRejectCreditRequestPayload
import valmebex.BrilaVexPayload
import valmebex.IssueTagPayload
import gold.sell.GoldSellOrderPayload
import intra.transfer.IntraVerifyPayload
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import recharge.DoRechargePayload

class VerifyPINActivity : VerifyPinActivityBase() {

    /**
     * Activity-scoped through viewModels(), so VerifyPinScreenRoute, which reads
     * activity.viewModel, gets this same instance and sees the request and amount set in onCreate.
     */
    val viewModel: VerifyPINViewModel by viewModels()

    /**
     * Lateinit, so reading it before injection sets it throws
     * UninitializedPropertyAccessException; its isLogin flow is collected at the top of onCreate.
     */
    @Inject
    lateinit var preferenceStorage: SessionPreferences


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Close the screen as soon as the stored flag turns false.
        lifecycleScope.launchWhenCreated {
            preferenceStorage.isLogin.collectLatest {
                if (!it) {
                    finish()
                }
            }
        }
        // The body runs only when both DATA and TYPE are absent, so a launch carrying just one of
        // them goes on. finish() does not return from onCreate, so the steps below still run after
        // it.
        if (intent.extras?.containsKey("DATA") != true && intent.extras?.containsKey("TYPE") != true) {
            finish()
        }
        intent.extras?.apply {
            // getInt returns 0 when TYPE is absent, and 0 matches no branch below, so request and
            // amount are then left as they were.
            val type = getInt("TYPE")
            viewModel.selectedIndex = type
        }
        // Each branch reads DATA as the Parcelable class tied to that number and stores it, or a
        // payload built from it, as viewModel.request, along with a string amount. A null DATA
        // leaves both untouched except in branches 11 and 12. Branch order does not matter, which
        // is why 14 can sit between 9 and 10.
        when (viewModel.selectedIndex) {
            1 -> {
                intent.extras?.apply {
                    val data = getParcelable<ApproveRejectCreditRequestPayload>("DATA")
                    data?.apply {
                        viewModel.request = this
                        // A null approved amount becomes an empty string; branches 3, 4, 11, 12,
                        // 13 and 16 use the same empty-string fallback.
                        viewModel.amount = this.amountApproved ?: ""
                    }
                }
            }
            2 -> {
                intent.extras?.apply {
                    val data = getParcelable<CmsSendOtpPayload>("DATA")
                    data?.apply {
                        viewModel.request = this
                        // Unlike the other branches, the amount is converted with toString(), so
                        // whatever type the payload holds is stored as its text form.
                        viewModel.amount = this.amount.toString()
                    }
                }
            }
            3 -> {
                intent.extras?.apply {
                    val data = getParcelable<GoldBuyOrderPayload>("DATA")
                    data?.apply {
                        viewModel.request = this
                        viewModel.amount = this.totalOrderAmount ?: ""
                    }
                }
            }
            4 -> {
                intent?.extras?.apply {
                    val data = getParcelable<GoldSellOrderPayload>("DATA")
                    data?.apply {
                        viewModel.request = this
                        viewModel.amount = this.totalOrderAmount ?: ""
                    }
                }
            }
            5 -> {
                intent.extras?.apply {
                    val data = getParcelable<DmtAddBeneficiaryVerifyUiModel>("DATA")
                    data?.apply {
                        // Copies the UI model field by field into AddBeneficiaryPayload; this
                        // branch sets no amount, so viewModel.amount keeps its earlier value.
                        viewModel.request = AddBeneficiaryPayload(
                            beneficiaryName = beneficiaryName,
                            maBankMasterId = maBankMasterId,
                            accountNumber = accountNumber,
                            mobileNumber = mobileNumber,
                            ifscCode = ifscCode,
                            uic = uic,
                            relationship = relationship,
                            bankVerify = bankVerify,
                            maBankVerificationId = maBankVerificationId,
                            aggregatorOrderId = aggregatorOrderId,
                            sessionRQ = sessionRQ,
                            beneMobileNumber = beneMobileNumber,
                            maBeneficiariesId = maBeneficiariesId,
                            orderid = orderid,
                            otpRequired = otpRequired
                        )
                    }
                }
            }
            6 -> {
                intent.extras?.apply {
                    val data = getParcelable<DmtTransferPayloadUiModel>("DATA")
                    data?.apply {
                        // The request stored is the payload built by
                        // AppUiUtils.buildTransferPayload, not the parcel itself; branch 7 does
                        // exactly the same.
                        viewModel.request = AppUiUtils.buildTransferPayload(data)
                        viewModel.amount = this.totalAmount
                    }
                }
            }
            7 -> {
                intent.extras?.apply {
                    val data = getParcelable<DmtTransferPayloadUiModel>("DATA")
                    data?.apply {
                        viewModel.request = AppUiUtils.buildTransferPayload(data)
                        viewModel.amount = this.totalAmount
                    }
                }
            }
            8 -> {
                intent.extras?.apply {
                    val data = getParcelable<IssueTagPayload>("DATA")
                    data?.apply {
                        viewModel.request = this
                        // A missing amount falls back to "0.0" here rather than to the empty
                        // string most other branches use.
                        viewModel.amount = this.amount ?: "0.0"
                    }
                }
            }
            9 -> {
                intent.extras?.apply {
                    val data = getParcelable<BrilaVexPayload>("DATA")
                    data?.apply {
                        viewModel.request = this
                        viewModel.amount = this.amount
                    }
                }
            }
            14 -> {
                intent.extras?.apply {
                    val data = getParcelable<PurchaseOrderPayload>("DATA")
                    data?.apply {
                        viewModel.request = this
                        viewModel.amount = this.amount
                    }
                }
            }
            10 -> {
                intent.extras?.apply {
                    val data = getParcelable<DoRechargePayload>("DATA")
                    data?.apply {
                        viewModel.request = this
                        viewModel.amount = this.amount
                    }
                }
            }
            11 -> {
                // Reads DATA without the null guard used elsewhere, so a missing parcel sets
                // request to null and amount to an empty string; branch 12 behaves the same.
                val data =
                    intent?.extras?.getParcelable<ElectricityBillPaymentPayload>("DATA")
                viewModel.request = data
                viewModel.amount = data?.amount ?: ""
            }
            12 -> {
                val data = intent?.extras?.getParcelable<LicBillPayload>("DATA")
                viewModel.request = data
                viewModel.amount = data?.amount ?: ""
            }
            13 -> {
                intent.extras?.apply {
                    val data = getParcelable<BbpsDoPaymentPayload>("DATA")
                    data?.apply {
                        viewModel.amount = this.amount ?: ""
                        viewModel.request = this
                    }
                }
            }
            15 -> {
                intent.extras?.apply {
                    val data = getParcelable<SendMoneyPayload>("DATA")
                    data?.apply {
                        viewModel.request = this
                        viewModel.amount = this.amount
                    }
                }
            }
            16 -> {
                intent.extras?.apply {
                    val data = getParcelable<IntraVerifyPayload>("DATA")
                    data?.apply {
                        viewModel.request = this
                        viewModel.amount = this.amount ?: ""
                    }
                }
            }
            17 -> {
                intent.extras?.apply {
                    val data = getParcelable<CashWithdrawalPayload>("DATA")
                    data?.apply {
                        viewModel.request = this
                        viewModel.amount = this.amount
                    }
                }
            }
        }
        // The theme is applied once right away from the current selectedTheme, before content is
        // set, and then again on each value themeFlow emits.
        AppUiUtils.applyThemeMode(this, viewModel.selectedTheme)
        // Uses plain launch, unlike the login watcher's launchWhenCreated; the collection ends
        // when lifecycleScope is cancelled.
        lifecycleScope.launch {
            viewModel.themeFlow.collect { value: Theme ->
                AppUiUtils.applyThemeMode(this@VerifyPINActivity, value)
            }
        }
        // Content is set only after request and amount are filled in; VerifyPinContent receives
        // the controller from rememberNavController and this activity.
        setContent {
            rememberNavController().run {
                AppTheme {
                    VerifyPinContent(this, this@VerifyPINActivity)
                }
            }
        }
    }
}
