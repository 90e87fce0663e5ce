/*
 * Runs the Aadhaar lookup and turns its result into form state on the view model. It marks
 * stateUiModel as loading, reads the auth token and sends it with aadharNumber through
 * getPersonalInfoUseCase. On success it stores the result in aadharData, copies each returned
 * detail into a form field and sets which fields stay editable. It then requests the state list
 * and, if a state matches the city field's text, launches CityListLoader for that state's id. On
 * error it puts the mapped status and message into stateUiModel.
 */
package app.lead.userinfo

import mapper.ErrorStatusMapper
import app.ui.ImageCropUtils
import app.viewmodel.ViewModelScopes
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel
import com.renreren.model.StateCityListData
import com.renreren.model.ValidateAadhar
import com.renreren.model.ValidateAadharData
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Validates the Aadhaar number, fills the personal info form from the returned details
 * and then loads the state list.
 */
class GetPersonalInfoCoroutine(
    private val viewModel: UserInfoViewModel
) {
    suspend operator fun invoke() {
        viewModel.stateUiModel.value = UiModel<Any>(isLoading = true)
        // first() takes the token flow's first value, and a null token becomes an empty string, so
        // the request is still sent.
        val authToken = viewModel.preferenceStorage.authToken.first() ?: ""
        val input = ValidateAadhar(authToken, viewModel.aadharNumber)
        val call = viewModel.getPersonalInfoUseCase.invoke(input)
        when (call) {
            is Result.Loading -> {}
            is Result.Success -> {
                val model = UiModel(statusData = Status.SUCCESS, isLoading = false, successData = call.data)
                model.isSuccessEnabled = true
                viewModel.aadharData.value = model
                // The cast expects ValidateAadharData, and any other payload type throws
                // ClassCastException here.
                val data = call.data as ValidateAadharData
                viewModel.firstName.setValue(data.name)
                // firstName is editable only when a name came back and an Aadhaar number is set.
                viewModel.firstName.enabled = data.name.length > 0 && viewModel.aadharNumber.length > 0
                viewModel.dob.setValue(data.dob)
                viewModel.pan.setValue(data.email ?: "")
                viewModel.lastName.setValue(ImageCropUtils.genderLabel(data.gender))
                // lastName, which gets the gender label, is editable only when the response had no
                // gender and an Aadhaar number is set, so any returned gender locks it.
                viewModel.lastName.enabled = data.gender.length == 0 && viewModel.aadharNumber.length > 0
                viewModel.middleName.setValue(data.address)
                viewModel.showState.setValue("")
                viewModel.city.setValue(data.state)
                // city holds the returned state name and follows the same rule: it is editable
                // only when no state came back.
                viewModel.city.enabled = data.state.length == 0 && viewModel.aadharNumber.length > 0
                viewModel.cityShow.setValue(data.district ?: "")
                // district and pincode work the other way round: their fields are editable only
                // when the response filled them.
                viewModel.cityShow.enabled = !data.district.isNullOrEmpty()
                viewModel.address.setValue(data.city ?: "")
                viewModel.pinCode.setValue(data.pincode ?: "")
                viewModel.pinCode.enabled = !data.pincode.isNullOrEmpty()
                viewModel.form.setValue(data.pan ?: "")
                // These ids come straight from the response, and showStateId may be replaced below
                // by a matching list entry's id.
                viewModel.showStateId = data.stateId
                viewModel.showCityId = data.cityId
                viewModel.stateUiModel.value = UiModel<Any>(isLoading = false)
                viewModel.getStateList("")
                // The state list is read from state.value right after getStateList returns, and
                // only when that model is marked successful.
                if (viewModel.state.value.isSuccessEnabled) {
                    viewModel.states = viewModel.state.value.data as List<StateCityListData>
                    // Picks the id of the state whose name matches the entered state
                    val filtered = viewModel.states?.filter { it.name == viewModel.city.getTxt() }
                    // If several entries share the name, the first one's id wins. If none match,
                    // the id from the response stays.
                    if (!filtered.isNullOrEmpty()) {
                        viewModel.showStateId = filtered[0].id
                        // The id is copied to a local first, so the launched loader uses this
                        // value even if showStateId changes before it runs.
                        val stateId = viewModel.showStateId
                        ViewModelScopes.scopeOf(viewModel).launch { CityListLoader(viewModel, stateId).invoke() }
                    }
                }
            }
            is Result.Error -> {
                // When toStatus returns null, the status falls back to Status.ERROR.
                viewModel.stateUiModel.value = UiModel<Any>(
                    statusData = ErrorStatusMapper.toStatus(call) ?: Status.ERROR,
                    isLoading = false,
                    error = call.exception.message
                )
            }
        }
    }
}
