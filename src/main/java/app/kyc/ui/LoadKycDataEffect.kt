package app.kyc.ui

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.upload.dashboard.UploadDashboardViewModel

/**
 * Calls fetchDashboard, then fetchDocuments, in that order, within the caller's coroutine.
 */
internal suspend fun LoadKycDataEffect(viewModel: UploadDashboardViewModel) {
    viewModel.fetchDashboard()
    viewModel.fetchDocuments()
}
