/*
 * Copies the data carried by a UiModel into the store company form. A String fills only the pin
 * code. A LeadStoreCompanyInfoResponse or a BusinessInfo fills every text field and also sets the
 * selected state and city ids. In each of these three cases, successEnabled is then set to false
 * on the model. Any other data type leaves both the form and the model unchanged.
 */
package app.store2

import androidx.compose.runtime.MutableState
import app.ui.FormField
import common.GstFieldState
import app.ui.PanFieldState
import com.renreren.model.BusinessInfo
import com.renreren.model.LeadStoreCompanyInfoResponse
import com.renreren.shared.result.UiModel

fun storeCompanyDetailsSync(
    model: UiModel<Any?>,
    pinCode: FormField,
    companyName: FormField,
    gstNumber : GstFieldState,
    panNumber: PanFieldState,
    address: FormField,
    stateField: FormField,
    selectedStateId: MutableState<String>,
    cityField: FormField,
    selectedCityId: MutableState<String>
) = when(val data = model.data) {
    is String -> {
        pinCode.setText(data)
        model.successEnabled = false
    }

    is LeadStoreCompanyInfoResponse -> {
        val communicationDetails = data.communicationDetails
        // communicationDetails may be null; every field then falls back to an empty string.
        companyName.setText(communicationDetails?.storeCompanyName ?: "")
        gstNumber.setText(communicationDetails?.gstNumber ?: "")
        panNumber.setText(communicationDetails?.panNumber ?: "")
        address.setText(communicationDetails?.address ?: "")
        stateField.setText(communicationDetails?.stateName ?: "")
        selectedStateId.value = communicationDetails?.stateId ?: ""
        cityField.setText(communicationDetails?.cityName ?: "")
        selectedCityId.value = communicationDetails?.cityId ?: ""
        pinCode.setText(communicationDetails?.pinCode ?: "")
        model.successEnabled = false
    }

    is BusinessInfo -> {
        // Unlike the lead response, businessDetails is read without a null check; only its
        // individual fields fall back to empty strings.
        val businessDetails = data.data.businessDetails
        companyName.setText(businessDetails.opCompanyName ?: "")
        gstNumber.setText(businessDetails.gst ?: "")
        panNumber.setText(businessDetails.panNo ?: "")
        address.setText(businessDetails.operationAddress ?: "")
        stateField.setText(businessDetails.opState ?: "")
        selectedStateId.value = businessDetails.stateId ?: ""
        cityField.setText(businessDetails.opCity ?: "")
        selectedCityId.value = businessDetails.cityId ?: ""
        pinCode.setText(businessDetails.opPin ?: "")
        model.successEnabled = false
    }

    else -> Unit
}
