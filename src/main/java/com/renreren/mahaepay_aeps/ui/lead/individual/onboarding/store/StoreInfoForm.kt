package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store

import android.location.Geocoder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import app.store.SubmitStoreInfoRunner
import app.ui.LoaderOverlay
import app.widget.Button
import app.widget.LocationPicker
import app.widget.ModifiedTextField
import cashin.deposit.TitleTopBar
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.result.UiModel
import components.SelectableField
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The store form (readable form of app.store's StoreInfoScreenKt): shop name, address, state, city,
 * district, pincode, type of establishment (MCC), opening hours, GST, small business and the shop's
 * point, picked on the map that opens at the pincode's place. Submit saves it; [onSaved] follows.
 */
@Composable
fun StoreInfoForm(viewModel: StoreInfoViewModel, onBack: () -> Unit, onSaved: () -> Unit) {
    val uiModel by viewModel.uiState.collectAsState()
    val mccList by viewModel.mccList.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val picker = remember { mutableStateOf("") }
    val mapAt = remember { mutableStateOf<Pair<Double, Double>?>(null) }

    LaunchedEffect(viewModel) {
        viewModel.getMcc()
        viewModel.eventFlow.collect { if (it is StoreInfoViewModel.StoreEvent.StoreEventDefault) onSaved() }
    }

    val point = mapAt.value
    if (point != null) {
        Column(Modifier.fillMaxSize()) {
            TitleTopBar(title = stringResource(R.string.text_pick_location), showSelect = false, onClose = { mapAt.value = null })
            LocationPicker(Modifier.fillMaxSize(), point.first.toString(), point.second.toString(), true) { lat, lng ->
                viewModel.errorEvents.setText("$lat;$lng")
                mapAt.value = null
            }
        }
        return
    }

    Scaffold(topBar = { TitleTopBar(title = stringResource(R.string.title_store_details), showSelect = false, onClose = onBack) }) { padding ->
        LoaderOverlay(modifier = Modifier.padding(padding), uiModel = uiModel) {
            val pad = PaddingValues(dimensionResource(R.dimen.margin_regular))
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(pad)) {
                ModifiedTextField(field = viewModel.companyNameInput, label = stringResource(R.string.text_shop_name),
                    padding = pad, imeAction = ImeAction.Next, capitalization = KeyboardCapitalization.Words)
                ModifiedTextField(field = viewModel.addressInput, label = stringResource(R.string.text_address),
                    padding = pad, imeAction = ImeAction.Next, capitalization = KeyboardCapitalization.Words)
                SelectableField(state = viewModel.stateInput, label = stringResource(R.string.text_state), padding = pad) {
                    scope.launch {
                        viewModel.loadStates()
                        picker.value = "state"
                    }
                }
                if (picker.value == "state") {
                    PickList(viewModel.states.map { it.name }) { index ->
                        val state = viewModel.states[index]
                        picker.value = ""
                        viewModel.stateInput.setText(state.name)
                        viewModel.stateId.value = state.id
                        viewModel.cityInput.setText("")
                        viewModel.cityId.value = ""
                        scope.launch { viewModel.loadCities(state.id) }
                    }
                }
                SelectableField(state = viewModel.cityInput, label = stringResource(R.string.text_city), padding = pad,
                    enabled = viewModel.stateId.value.isNotEmpty()) { picker.value = "city" }
                if (picker.value == "city") {
                    PickList(viewModel.cities.map { it.name }) { index ->
                        picker.value = ""
                        viewModel.cityInput.setText(viewModel.cities[index].name)
                        viewModel.cityId.value = viewModel.cities[index].id.toString()
                    }
                }
                ModifiedTextField(field = viewModel.districtInput, label = stringResource(R.string.text_district),
                    padding = pad, imeAction = ImeAction.Next, capitalization = KeyboardCapitalization.Words)
                ModifiedTextField(field = viewModel.pinCodeInput, label = stringResource(R.string.text_pincode),
                    padding = pad, imeAction = ImeAction.Next, keyboardType = KeyboardType.Number, numericOnly = true)
                // The map opens at the pincode's place
                SelectableField(state = viewModel.errorEvents, label = stringResource(R.string.text_location), padding = pad,
                    enabled = viewModel.pinCodeInput.isValid()) {
                    scope.launch {
                        val found = withContext(Dispatchers.IO) {
                            runCatching {
                                Geocoder(context, Locale.ENGLISH).getFromLocationName(viewModel.pinCodeInput.text, 1)
                            }.getOrNull()?.firstOrNull()
                        }
                        if (found != null) {
                            mapAt.value = Pair(found.latitude, found.longitude)
                        } else {
                            viewModel.uiState.value = UiModel<Any>(isLoading = false, error = "Unable to retrieve your location")
                        }
                    }
                }
                val mccField = remember { app.ui.FormField() }
                mccField.setText(viewModel.mccState.value.second)
                SelectableField(state = mccField, label = stringResource(R.string.text_select_type_of_establishment),
                    padding = pad) { picker.value = "mcc" }
                if (picker.value == "mcc") {
                    PickList(mccList.map { it.mccDescription }) { index ->
                        picker.value = ""
                        viewModel.mccState.value = Pair(mccList[index].mccCode.toString(), mccList[index].mccDescription)
                    }
                }
                ModifiedTextField(field = viewModel.openingTimeInput, label = stringResource(R.string.text_opening_time),
                    padding = pad, imeAction = ImeAction.Next, placeholder = "09:00")
                ModifiedTextField(field = viewModel.closingTimeInput, label = stringResource(R.string.text_closing_time),
                    padding = pad, imeAction = ImeAction.Next, placeholder = "21:00")
                Row(Modifier.padding(pad), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.text_provide_gst_number), Modifier.weight(1f))
                    Switch(checked = viewModel.doNotHaveGst.value, onCheckedChange = { viewModel.doNotHaveGst.value = it })
                }
                // The GST field shows while the switch is on (as the decompiled form does)
                if (viewModel.doNotHaveGst.value) {
                    ModifiedTextField(field = viewModel.gstNumberInput, label = stringResource(R.string.text_gst_number),
                        padding = pad, imeAction = ImeAction.Next, capitalization = KeyboardCapitalization.Characters)
                }
                Row(Modifier.padding(pad), verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = viewModel.isSmallBusiness.value, onCheckedChange = { viewModel.isSmallBusiness.value = it })
                    Text(stringResource(R.string.text_recognized_small_business))
                }
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.text_submit),
                    padding = pad,
                    enabled = listOf(viewModel.companyNameInput, viewModel.addressInput, viewModel.districtInput,
                        viewModel.openingTimeInput, viewModel.closingTimeInput, viewModel.errorEvents).all { it.text.isNotBlank() } &&
                        viewModel.cityId.value.isNotEmpty() && viewModel.pinCodeInput.isValid() &&
                        viewModel.mccState.value.first.isNotEmpty() &&
                        (!viewModel.doNotHaveGst.value || viewModel.gstNumberInput.isValid()),
                    onClick = { viewModel.viewModelScope.launch { SubmitStoreInfoRunner(viewModel).run() } }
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
