package userinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewmodel.compose.viewModel
import app.lead.userinfo.CityListLoader
import app.lead.userinfo.GetPersonalInfoCoroutine
import app.lead.userinfo.PersonalDetailsTopBar
import app.lead.userinfo.ReloadPersonalDetailsAction
import app.lead.userinfo.UpdatePersonalDetailsCoroutine
import app.lead.userinfo.UserInfoUiEvent
import app.ui.LoaderOverlay
import app.widget.Button
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel
import com.renreren.mahaepay_aeps.util.Gender
import com.renreren.model.Cities
import com.renreren.model.StateCityListData
import components.SelectableField
import kotlinx.coroutines.launch

/** Loads the lead's saved personal details into the form ([isReload] sends the form instead). */
suspend fun UserInfoViewModel.getPersonalInfo(isReload: Boolean) = UpdatePersonalDetailsCoroutine(this, isReload).invoke()

/** Validates the lead's Aadhaar number and fills the form from the Aadhaar holder's details. */
suspend fun UserInfoViewModel.updatePersonalDetails() = GetPersonalInfoCoroutine(this).invoke()

/**
 * The personal details form (readable form of app.lead.userinfo's screen): name, e-mail, date of
 * birth, gender, the address as on the KYC document, state, city, district, pincode and PAN.
 * Submit saves them; once saved, the lead goes on to store information (with Aadhaar) or to the
 * document upload (without).
 */
@Composable
fun UserInfoScreen(model: UserInfoViewModel = viewModel(), onEvent: (UserInfoUiEvent) -> Unit) {
    val uiModel by model.stateUiModel.collectAsState()
    val cityList by model.cityListState.collectAsState()
    val scope = rememberCoroutineScope()
    val picker = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    loading.value = uiModel.buttonLoader

    LaunchedEffect(model) {
        model.eventFlow.collect { event ->
            // Failed is what the save sends once the details are stored
            if (event is UserInfoViewModel.Event.Failed) {
                onEvent(if (model.aadhaarDetails.isEmpty()) UserInfoUiEvent.Retry else UserInfoUiEvent.Confirm)
            }
        }
    }

    Scaffold(topBar = { PersonalDetailsTopBar(onEvent) }) { padding ->
        LoaderOverlay(modifier = Modifier.padding(padding), uiModel = uiModel) {
            val pad = PaddingValues(dimensionResource(R.dimen.margin_regular))
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(pad)) {
                ModifiedTextField(field = model.firstName, label = stringResource(R.string.text_name), padding = pad,
                    imeAction = ImeAction.Next, capitalization = KeyboardCapitalization.Words)
                ModifiedTextField(field = model.pan, label = stringResource(R.string.text_email), padding = pad,
                    imeAction = ImeAction.Next, keyboardType = KeyboardType.Email)
                ModifiedTextField(field = model.dob, label = stringResource(R.string.text_date_of_birth), padding = pad,
                    imeAction = ImeAction.Next, placeholder = "dd-MM-yyyy")
                Text(stringResource(R.string.text_gender), Modifier.padding(pad))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Gender.values().forEach { gender ->
                        Row(Modifier.clickable { model.lastName.setText(gender.label) }, verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = model.lastName.text == gender.label, onClick = null)
                            Text(gender.label)
                        }
                    }
                }
                ModifiedTextField(field = model.middleName, label = stringResource(R.string.text_address), padding = pad,
                    imeAction = ImeAction.Next, maxLines = 5, capitalization = KeyboardCapitalization.Words)
                SelectableField(state = model.city, label = stringResource(R.string.text_state), padding = pad) {
                    scope.launch {
                        model.getStateList("")
                        @Suppress("UNCHECKED_CAST")
                        model.states = model.state.value.data as? List<StateCityListData>
                        picker.value = "state"
                    }
                }
                if (picker.value == "state") {
                    PickList(model.states.orEmpty().map { it.name }) { index ->
                        val state = model.states!![index]
                        picker.value = ""
                        model.city.setText(state.name)
                        model.showStateId = state.id
                        model.address.setText("")
                        model.showCityId = ""
                        scope.launch { CityListLoader(model, state.id).invoke() }
                    }
                }
                SelectableField(state = model.address, label = stringResource(R.string.text_city), padding = pad,
                    enabled = model.showStateId.isNotEmpty()) { picker.value = "city" }
                if (picker.value == "city") {
                    // the state's cities as loaded (the list shows once they arrive)
                    @Suppress("UNCHECKED_CAST")
                    val cities = (cityList.data as? List<Cities>).orEmpty()
                    PickList(cities.map { it.name }) { index ->
                        val city = cities[index]
                        picker.value = ""
                        model.address.setText(city.name)
                        model.showCityId = city.id.toString()
                    }
                }
                ModifiedTextField(field = model.cityShow, label = stringResource(R.string.text_district), padding = pad,
                    imeAction = ImeAction.Next, capitalization = KeyboardCapitalization.Words)
                ModifiedTextField(field = model.pinCode, label = stringResource(R.string.text_pincode), padding = pad,
                    imeAction = ImeAction.Next, keyboardType = KeyboardType.Number, numericOnly = true)
                ModifiedTextField(field = model.form, label = stringResource(R.string.text_pan_number), padding = pad,
                    imeAction = ImeAction.Done, capitalization = KeyboardCapitalization.Characters)
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.text_submit),
                    padding = pad,
                    enabled = listOf(model.firstName, model.pan, model.dob, model.lastName, model.middleName,
                        model.city, model.address, model.cityShow).all { it.text.isNotBlank() } &&
                        model.showCityId.isNotEmpty() && model.pinCode.isValid() && model.form.isValid(),
                    loading = loading,
                    onClick = ReloadPersonalDetailsAction(model)
                )
            }
        }
    }
}

/** The names to choose from, one clickable row each. */
@Composable
private fun PickList(names: List<String>, onPick: (Int) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        names.forEachIndexed { index, name ->
            Text(name, Modifier.fillMaxWidth().clickable { onPick(index) }.padding(dimensionResource(R.dimen.margin_regular)))
        }
    }
}
