/*
 * Merges the typed values of the dynamic inputs into the caller's post map, then sends them with
 * the stored ids and phone number through customerLogin.
 */
package app.dmt.login

import com.renreren.mahaepay_aeps.ui.dmt.login.DMTLoginViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.model.DmtLoginPayload
import kotlinx.coroutines.flow.first

internal suspend fun SubmitDynamicDataContinuation(
    inputs: List<DynamicInput>,
    model: DMTLoginViewModel,
    postData: MutableMap<String, Any>
) {
    // Keys already present win and the caller's map is changed in place: with postData {a=x} and
    // inputs a→y, b→z the map becomes {a=x, b=z}; for duplicate postKeys the first input wins.
    inputs.forEach { input ->
        if (!postData.containsKey(input.postKey)) {
            postData[input.postKey] = input.state.getText()
        }
    }
    model.customerLogin(
        DmtLoginPayload(
            maUserId = model.preferenceStorage.mid.first(),
            userId = model.preferenceStorage.userId.first(),
            mobileNumber = model.phoneNumber,
            customFields = postData,
            beneficiaryList = null
        )
    )
}
