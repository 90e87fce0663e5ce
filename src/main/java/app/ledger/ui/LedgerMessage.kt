package app.ledger.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R

@Composable
fun LedgerMessage(message: String) {
    Card(
        modifier = Modifier.Companion
            .padding(dimensionResource(R.dimen.margin_regular))
            .fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.margin_medium))
    ) {
        Text(
            text = message,
            modifier = Modifier.Companion.padding(dimensionResource(R.dimen.margin_regular))
        )
    }
}
