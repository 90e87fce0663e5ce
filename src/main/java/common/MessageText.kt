package common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.result.UiModel
import ticket.ui.TicketResult

/** The message of a finished request (its error, else its data) with an OK that closes it. */
@Composable
fun MessageText(model: UiModel<*>, onEvent: (TicketResult) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = model.error ?: model.data?.toString() ?: "", textAlign = TextAlign.Center)
        TextButton(onClick = { onEvent(TicketResult.Idle) }) {
            Text(text = stringResource(R.string.ok))
        }
    }
}
