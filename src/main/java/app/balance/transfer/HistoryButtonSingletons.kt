package app.balance.transfer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.renreren.mahaepay_aeps.R

// Singleton 1: Add credits button content
val addCreditsButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.text_add_credits),
        color = MaterialTheme.colors.primary
    )
}

// Singleton 2: Reverse button content
val reverseButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.text_reverse))
}

// Singleton 3: OK button content
val okButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.ok),
        textAlign = TextAlign.Center
    )
}
