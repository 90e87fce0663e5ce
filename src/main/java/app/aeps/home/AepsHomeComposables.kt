/*
 * Defines two private composables: one with an empty body that draws nothing, and a lazy-list item
 * that shows the select-type title in the h2 style followed by a spacer.
 */
package app.aeps.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.Spacer
import com.renreren.mahaepay_aeps.R

/* ---------------- EMPTY BODY ---------------- */

@Composable
private fun SkippableBlankContent() {
}

/* ---------------- PAYMENT TYPE TITLE ---------------- */

@Composable
private fun LazyItemScope.AepsTypeSelectorItem() {
    Text(
        text = stringResource(R.string.text_select_type),
        style = androidx.compose.material.MaterialTheme.typography.h2
    )
    // Spacer is called without arguments, so its default size separates the title from what
    // follows.
    Spacer()
}
