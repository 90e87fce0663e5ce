/*
 * Replaceable composable the home screen passes to LoaderOverlay as emptyContent.
 */
package app.insurance2

import androidx.compose.runtime.Composable
import app.ui.showEmptyState

object InsuranceWebViewComposables {
    var insuranceWebViewLambda: @Composable () -> Unit = { showEmptyState() }
}
