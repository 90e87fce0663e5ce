package app.kyc.voter

import com.renreren.mahaepay_aeps.ui.lead.kyc.address.voter.VoterIDUploadViewModel
import com.renreren.model.VoterIDUploadPayloadResponse

/** Uploads the voter ID (name, number, both sides); a finished upload sends Boolean data. */
suspend fun VoterIDUploadViewModel.submitVoterIdDetails(payload: VoterIDUploadPayloadResponse) =
    UploadVoterIDInfoJob(this, payload)()
