package thankyou

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.widget.Button
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R

/** The end of the merchant's onboarding (agreement accepted or signed): a thank-you and OK, which closes it. */
@Composable
fun ThankYouScreen(onClose: () -> Unit) {
    Scaffold(topBar = { TopAppBar(title = stringResource(R.string.title_success), onBack = onClose) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(dimensionResource(R.dimen.margin_regular)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Image(painterResource(R.drawable.ic_success_green), contentDescription = null, modifier = Modifier.size(96.dp))
            Text(
                text = stringResource(R.string.text_thank_you_message),
                style = MaterialTheme.typography.h5,
                modifier = Modifier.padding(dimensionResource(R.dimen.margin_regular))
            )
            Button(text = stringResource(R.string.text_ok), onClick = onClose)
        }
    }
}
