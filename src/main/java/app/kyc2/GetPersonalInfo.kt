package app.kyc2

import com.renreren.mahaepay_aeps.ui.lead.kyc.personal.PersonalInfoViewModel

/** Loads the lead's personal details on record, which the form fills in once. */
suspend fun PersonalInfoViewModel.getPersonalInfo() = GetPersonalInfoJob(this).run()
