package app.store

import api2.SessionPreferences
import app.ui.ValidatedInput
import com.renreren.shared.result.UiModel

// SubmitStoreInfoRunner reads the fields and the lead's mobile number under these names.
internal fun ValidatedInput.text(): String = text

internal fun SessionPreferences.mobileNumberFlow() = mobileNumber

internal fun UiModel<*>.setSuccessEnabled(enabled: Boolean) {
    isSuccessEnabled = enabled
}

internal fun UiModel<*>.setErrorEnabled(enabled: Boolean) {
    isErrorEnabled = enabled
}
