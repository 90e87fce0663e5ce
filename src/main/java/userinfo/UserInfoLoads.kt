package userinfo

import app.lead.userinfo.GetPersonalInfoCoroutine
import app.lead.userinfo.UpdatePersonalDetailsCoroutine
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel

/** Loads the lead's saved personal details into the form ([isReload] sends the form instead). */
suspend fun UserInfoViewModel.getPersonalInfo(isReload: Boolean) = UpdatePersonalDetailsCoroutine(this, isReload).invoke()

/** Validates the lead's Aadhaar number and fills the form from the Aadhaar holder's details. */
suspend fun UserInfoViewModel.updatePersonalDetails() = GetPersonalInfoCoroutine(this).invoke()
