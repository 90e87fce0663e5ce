package app.kyc.ui

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.upload.dashboard.UploadDashboardViewModel

/**
 * Loads the document types, then the lead's uploaded documents, in that order, within the caller's coroutine.
 */
internal suspend fun LoadKycDataEffect(viewModel: UploadDashboardViewModel) {
    viewModel.docType()
    viewModel.docs()
}
