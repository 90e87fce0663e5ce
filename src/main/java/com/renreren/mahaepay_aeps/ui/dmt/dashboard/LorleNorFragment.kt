package com.renreren.mahaepay_aeps.ui.dmt.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.lorlenor.LorleNorEvent
import app.lorlenor.LorleNorFragmentBase
import app.lorlenor.LorleNorScreen
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity
import kotlinx.coroutines.launch

/**
 * The DMT dashboard, reached from the remitter login (DmtLoginToDashboardArgs: credentialData,
 * beneExists). Lists the remitter's beneficiaries and leads to transfer, add beneficiary, limits
 * and refunds; deleting a beneficiary is confirmed with the OTP screen (type 20).
 */
class LorleNorFragment : LorleNorFragmentBase() {
    private val viewModel by viewModels<LorleNorViewModel>()

    private val deleteOtp = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.reloads.value++
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        @Suppress("DEPRECATION")
        viewModel.credentialData = args.getParcelable("credentialData") ?: DmtCredentialData()
        viewModel.beneExists = args.getBoolean("beneExists")
        // The list is fetched again each time the dashboard is shown (back from adding, sending or refunding).
        viewModel.reloads.value++
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionState.collect { state ->
                val data = state.data
                if (state.isSuccessEnabled && data is DmtCredentialData) {
                    state.isSuccessEnabled = false
                    deleteOtp.launch(
                        Intent(requireContext(), OtpActivity::class.java).putExtra("TYPE", 20).putExtra("DATA", data)
                    )
                }
            }
        }
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    LorleNorScreen(viewModel) { event -> onEvent(event) }
                }
            }
        }
    }

    private fun onEvent(event: LorleNorEvent) {
        val credentials = bundleOf("credentialData" to viewModel.credentialData)
        when (event) {
            is LorleNorEvent.Back -> findNavController().popBackStack()
            is LorleNorEvent.Transfer -> findNavController().navigate(
                R.id.dmtTransferFragment,
                bundleOf("credentialData" to viewModel.credentialData, "BeneficiaryData" to event.bene)
            )
            is LorleNorEvent.BankLimit -> findNavController().navigate(R.id.dmtBankLimitFragment, credentials)
            is LorleNorEvent.Delete -> viewModel.deleteBeneficiary(event.bene, event.bene.deleteBankList.firstOrNull()?.second ?: 0)
            is LorleNorEvent.Refund -> findNavController().navigate(R.id.action_lorleNorFragment_to_dmtRefundListFragment, credentials)
            is LorleNorEvent.AddBeneficiary -> findNavController().navigate(R.id.action_lorleNorFragment_to_addBeneficiaryFragment, credentials)
        }
    }
}
