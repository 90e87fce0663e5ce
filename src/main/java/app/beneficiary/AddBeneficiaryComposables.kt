/*
 * Provides a reusable composable label for a row-scoped button slot that shows the localized
 * cancel text, centered, in the theme's primary color.
 */
package app.beneficiary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.renreren.mahaepay_aeps.R

/**
 * Declared as var, so callers can replace the label lambda at runtime.
 */
internal object AddBeneficiaryComposables {
    // Label of the cancel text button.
    var buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.text_cancel),
            color = MaterialTheme.colors.primary,
            textAlign = TextAlign.Center
        )
    }
}
