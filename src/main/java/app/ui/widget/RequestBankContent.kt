package app.ui.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R

/**
 * Body of the home screen's bank request dialog: one text field and a submit button.
 */
@Composable
fun RequestBankContent(onSubmit: (String) -> Unit) {
    val request = remember { mutableStateOf("") }
    Column(modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_medium))) {
        OutlinedTextField(
            value = request.value,
            onValueChange = { request.value = it },
            modifier = Modifier.fillMaxWidth()
        )
        Button(onClick = { onSubmit(request.value) }, enabled = request.value.isNotBlank()) {
            Text(text = stringResource(id = R.string.text_submit))
        }
    }
}
