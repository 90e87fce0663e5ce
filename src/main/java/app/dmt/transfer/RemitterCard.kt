package app.dmt.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData

/** The logged-in remitter: name and mobile number on a card. */
@Composable
fun RemitterCard(
    data: DmtCredentialData,
    background: Brush,
    foreground: Color,
    modifier: Modifier = Modifier,
) {
    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.background(background).fillMaxWidth().padding(dimensionResource(R.dimen.margin_medium))) {
            Text(text = data.remitterName.orEmpty(), color = foreground, style = MaterialTheme.typography.h6)
            Text(text = data.mobileNumber.orEmpty(), color = foreground, style = MaterialTheme.typography.body2)
        }
    }
}
