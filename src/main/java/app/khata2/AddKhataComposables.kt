/*
 * Holds three composable lambdas as values so callers can pass them into composable slots: a title
 * text from a string resource, an add icon sized by a dimension resource, and an empty slot.
 */
package app.khata2

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.size
import com.renreren.mahaepay_aeps.R

object AddKhataComposables {
    val topBarTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.text_business))
    }

    val addIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_add_24),
            contentDescription = "",
            modifier = Modifier.size(dimensionResource(R.dimen.icon_size_extra_smaller))
        )
    }

    /**
     * A slot filler for a required composable parameter that draws nothing.
     */
    val emptyContent: @Composable () -> Unit = {}
}
