/*
 * Sends a personal details update and applies the response to the view model. When isReload is
 * set, it first saves the email, name and city fields to preferences and builds a
 * PersonalDetailsUpdate from the form. On success it then only posts an event. Otherwise the
 * payload is null. On success the returned details fill the form and set which fields are
 * editable, and then the state list lookup runs as in the Aadhaar flow. Errors go into
 * stateUiModel with isErrorEnabled set.
 */
package app.lead.userinfo

import mapper.ErrorStatusMapper
import app.ui.ImageCropUtils
import app.interceptor.StringUtils.offerSafely
import app.viewmodel.ViewModelScopes
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel
import com.renreren.model.IndividualPersonal
import com.renreren.model.PersonalDetailsUpdate
import com.renreren.model.StateCityListData
import com.renreren.model.UpdatePersonalDetailsPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Sends the personal details update. When [isReload] is set, the form values are stored and
 * sent along; otherwise the returned details fill the form and the state list is loaded.
 */
class UpdatePersonalDetailsCoroutine(
    private val viewModel: UserInfoViewModel,
    private val isReload: Boolean
) {
    suspend operator fun invoke() {
        // The button shows its loader (not the full-screen one) while this request runs.
        viewModel.stateUiModel.value = UiModel<Any>(loading = false, buttonLoader = true)
        // A null first token value is sent as an empty string instead of stopping the call.
        val authToken = viewModel.preferenceStorage.authToken.first() ?: ""
        val payload = if (isReload) {
            run {
                // The preferences are written before the request goes out, so they stay saved even
                // if the update fails.
                viewModel.preferenceStorage.setLeadEmail(viewModel.pan.getTxt())
                viewModel.preferenceStorage.setLeadName(viewModel.firstName.getTxt())
                viewModel.preferenceStorage.setCity(viewModel.address.getTxt())
                // The constructor takes its arguments by position, so reordering them moves values
                // into other fields. The empty strings fill the slots this form does not supply.
                PersonalDetailsUpdate(
                    viewModel.middleName.getTxt(),
                    "",
                    "individual",
                    viewModel.address.getTxt(),
                    viewModel.showCityId,
                    viewModel.cityShow.getTxt(),
                    viewModel.dob.getTxt(),
                    viewModel.pan.getTxt(),
                    "",
                    viewModel.lastName.getTxt(),
                    "",
                    viewModel.roleType,
                    viewModel.firstName.getTxt(),
                    viewModel.form.getTxt(),
                    "",
                    "",
                    viewModel.city.getTxt(),
                    viewModel.showStateId,
                    "",
                    viewModel.aadharNumber,
                    viewModel.pinCode.getTxt()
                )
            }
        } else {
            // With no payload, the request carries only the auth token.
            null
        }
        val updatePersonalDetailsPayload = UpdatePersonalDetailsPayload(authToken, payload)
        val call = viewModel.updatePersonalDetailsUseCase.invoke(updatePersonalDetailsPayload)
        when (call) {
            is Result.Loading -> {}
            is Result.Success -> {
                // This is a nullable cast, so an absent body is allowed and is handled in the data
                // check below.
                val data = call.data as IndividualPersonal?
                val model = UiModel(statusData = Status.SUCCESS, isLoading = false, successData = data)
                model.isSuccessEnabled = true
                viewModel.stateUiModel.value = model
                // A reload stops here after posting Failed, so the form keeps the values the user
                // entered and the state list is not requested.
                if (isReload) {
                    offerSafely(viewModel.eventChannel, UserInfoViewModel.Event.Failed)
                    return
                }
                if (data != null) {
                    viewModel.firstName.setValue(data.name ?: "")
                    viewModel.pan.setValue(data.email ?: "")
                    viewModel.dob.setValue(data.dob ?: "")
                    viewModel.lastName.setValue(ImageCropUtils.genderLabel(data.gender ?: ""))
                    // Here lastName is editable only when a gender came back and no Aadhaar number
                    // is set. This is the reverse of the Aadhaar lookup's rule.
                    viewModel.lastName.enabled = !data.gender.isNullOrEmpty() && viewModel.aadharNumber.length == 0
                    viewModel.middleName.setValue(data.addressl1 ?: "")
                    viewModel.showState.setValue("")
                    viewModel.city.setValue(data.state ?: "")
                    // Same rule for city: it needs a returned state and no Aadhaar number. For
                    // example, state "Kerala" with an empty aadharNumber makes it editable.
                    viewModel.city.enabled = !data.state.isNullOrEmpty() && viewModel.aadharNumber.length == 0
                    viewModel.cityShow.setValue(data.district ?: "")
                    viewModel.address.setValue(data.city ?: "")
                    viewModel.pinCode.setValue(data.pin ?: "")
                    viewModel.showStateId = data.stateId ?: ""
                    viewModel.showCityId = data.cityId ?: ""
                    viewModel.form.setValue(data.pan ?: "")
                } else {
                    // With no details returned, both the city and lastName fields are left open
                    // for input.
                    viewModel.city.enabled = true
                    viewModel.lastName.enabled = true
                }
                // This runs whether or not details came back, so showStateId can still be resolved
                // from whatever text the city field holds.
                viewModel.getStateList("")
                if (viewModel.state.value.isSuccessEnabled) {
                    viewModel.states = viewModel.state.value.data as List<StateCityListData>
                    // Picks the id of the state whose name matches the entered state
                    val filtered = viewModel.states?.filter { it.name == viewModel.city.getTxt() }
                    if (!filtered.isNullOrEmpty()) {
                        // The first entry whose name equals the city field's text supplies the id.
                        // A miss keeps the earlier showStateId.
                        viewModel.showStateId = filtered[0].id
                        // The id is captured in a local so the launched CityListLoader is not
                        // affected by later changes to showStateId.
                        val stateId = viewModel.showStateId
                        ViewModelScopes.scopeOf(viewModel).launch { CityListLoader(viewModel, stateId).invoke() }
                    }
                }
            }
            is Result.Error -> {
                // The status comes from ErrorStatusMapper.map, and successData is cleared so no
                // earlier result stays attached.
                val model = UiModel<Any>(
                    statusData = ErrorStatusMapper.map(call),
                    isLoading = false,
                    error = call.exception.message,
                    successData = null
                )
                // This marks the model as an error, the counterpart of isSuccessEnabled set on
                // success.
                model.isErrorEnabled = true
                viewModel.stateUiModel.value = model
            }
        }
    }
}
