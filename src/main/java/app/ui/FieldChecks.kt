package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** A field value is valid when it holds something other than blanks. */
fun fieldValid(value: String?): Boolean = !value.isNullOrBlank()

@JvmName("isFieldValid")
fun String.fieldValid(): Boolean = fieldValid(this)

/** The message under a field: what is missing when it is empty, else that it is invalid. */
fun commonErrorMessage(value: String?): String =
    if (value.isNullOrBlank()) "This field is required" else "Please enter a valid value"

/** The field helpers under the name the older fields call them by. */
object ChannelFactory {
    fun fieldValid(value: String?): Boolean = app.ui.fieldValid(value)

    fun commonErrorMessage(value: String?): String = app.ui.commonErrorMessage(value)

    /** The arrow of a closed drop-down. */
    fun collapsedIcon(): ImageVector = Icons.Filled.KeyboardArrowDown
}
