package app.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.ValidatedInput

/**
 * A read-only date field: it shows the field's text, and a click asks the caller ([onClick]) to
 * open a date picker.
 */
@Composable
fun DateField(
    field: ValidatedInput? = null,
    label: String,
    contentPadding: PaddingValues = PaddingValues(),
    icon: ImageVector = Icons.Filled.DateRange,
    state: ValidatedInput? = field,
    value: ValidatedInput? = state,
    onClick: () -> Unit
) {
    OutlinedTextField(
        value = value?.text ?: "",
        onValueChange = {},
        readOnly = true,
        enabled = false,
        label = { Text(label) },
        trailingIcon = { Icon(icon, contentDescription = null) },
        modifier = Modifier.padding(contentPadding).fillMaxWidth().clickable { onClick() }
    )
}
