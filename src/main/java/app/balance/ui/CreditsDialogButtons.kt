/*
 * Holds composable slot lambdas: dismiss and ok labels, a tinted add-credits label, and shimmer
 * boxes around the details and summary sections.
 */
package app.balance.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.ShimmerBox
import com.renreren.mahaepay_aeps.R
import androidx.compose.foundation.layout.RowScope as o_2
import androidx.compose.material.Colors as u0_2

internal object CreditsDialogButtons {
    /**
     * Reads detailContent only when invoked, so its later declaration in the object does not
     * matter.
     */
    val rootContent: @Composable () -> Unit = {
        ShimmerBox(detailContent)
    }

    val dismissButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.text_dismiss))
    }

    val okButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    val footerContent: @Composable (o_2) -> Unit = {
        CreditsSummarySection(it)
    }

    val detailContent: @Composable (o_2) -> Unit = {
        CreditsDetailsSection(it)
    }

    /**
     * Uses the Material theme's primary color, unlike the other labels.
     */
    val summaryContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.text_add_credits), color = androidx.compose.material.MaterialTheme.colors.primary)
    }

    /**
     * Like rootContent, but wraps the summary section and runs inside a lazy list item.
     */
    val addCreditsButton: @Composable LazyItemScope.() -> Unit = {
        ShimmerBox(footerContent)
    }
}
