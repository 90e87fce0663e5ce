package voter

import app.kyc.voter.FetchVoterIDInfoJob
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.voter.VoterIDUploadViewModel

/** Loads the voter ID already on file, which the upload screen prefills once. */
suspend fun VoterIDUploadViewModel.fetchVoterIDInfo() = FetchVoterIDInfoJob(this)()
