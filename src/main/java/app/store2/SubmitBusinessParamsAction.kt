/*
 * Builds the submit action that gathers the current form values into an UpdateBusinessParams and
 * hands it to onParamsUpdated.
 */
package app.store2

import androidx.compose.runtime.MutableState
import common.DropdownFieldState as DropdownField
import app.ui.FormField
import app.ui.ValidatedInput
import com.renreren.model.UpdateBusinessParams

/**
 * Values are read when the action runs, not when it is built. Pincode validity is sent as "1" or
 * "0", and the remaining positions are filled with empty strings or "0".
 */
fun buildSubmitBusinessParamsAction(
        nameState: FormField,
        phoneState: MutableState<String>,
        stateNameState: FormField,
        ownerState: DropdownField,
        addressState: MutableState<String>,
        addressField: MutableState<String>,
        pincodeState: ValidatedInput,
        phoneField: FormField,
        onParamsUpdated: (UpdateBusinessParams) -> Unit
    ) = {
        val updateBusinessParams = UpdateBusinessParams(
            "",
            addressState.value,
            "",
            phoneState.value,
            "",
            "",
            "",
            if (pincodeState.isValid()) "1" else "0",
            pincodeState.text,
            nameState.text,
            phoneField.text,
            "",
            stateNameState.text,
            ownerState.text,
            "0",
            addressField.value,
            "",
            ""
        )
        onParamsUpdated(updateBusinessParams)
    } as () -> Unit
