/*
 * Holds a composable row-label lambda that shows the localized verify text, kept as one
 * object-level value rather than rebuilt at each use.
 */
package app.inject.gold

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R

object ComposableSingletons {
    val verifyButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.text_verify))
    }
}
