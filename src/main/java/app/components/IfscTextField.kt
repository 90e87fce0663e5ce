package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import app.ui.ValidatedInput
import com.renreren.mahaepay_aeps.R

/**
 * The IFSC field: the typed code goes to [onValueChange], and once it is a complete, valid code it
 * is handed to [onIfscEntered] for the branch lookup. The search icon opens the bank and branch
 * search; a verified code shows a tick in its place.
 */
@Composable
fun IfscTextField(
    state: ValidatedInput,
    label: String,
    isError: Boolean,
    isVerified: Boolean,
    onValueChange: (String) -> Unit,
    onSearchClick: () -> Unit,
    onIfscEntered: (String) -> Unit,
) {
    OutlinedTextField(
        value = state.text,
        onValueChange = {
            val code = it.uppercase()
            if (state.maxLength <= 0 || code.length <= state.maxLength) {
                state.setText(code)
                onValueChange(code)
                if (state.isValid()) onIfscEntered(code)
            }
        },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        isError = isError,
        singleLine = true,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
        trailingIcon = {
            if (isVerified) {
                Icon(Icons.Filled.CheckCircle, contentDescription = null)
            } else {
                IconButton(onClick = onSearchClick) {
                    Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.text_search_ifsc))
                }
            }
        },
    )
}
