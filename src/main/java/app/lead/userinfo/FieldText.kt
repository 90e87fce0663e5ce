package app.lead.userinfo

import app.ui.ImageCropUtils
import app.ui.ValidatedInput
import com.renreren.mahaepay_aeps.util.Gender

// The coroutines of this package write and read the form's fields under these names.
internal fun ValidatedInput.setValue(value: String) = setText(value)

internal fun ValidatedInput.getTxt(): String = text

// The gender the server sends as a code (M, F, T) as the form shows it.
internal fun ImageCropUtils.genderLabel(code: String): String = when (code.uppercase()) {
    "M" -> Gender.MALE.label
    "F" -> Gender.FEMALE.label
    "T", "O" -> Gender.OTHER.label
    else -> code
}
