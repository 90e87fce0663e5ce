/*
 * Holds swappable composable lambdas; the scaffold lambda reads insuranceWebViewLambda each time
 * it runs, so replacing that var changes what gets themed.
 */
package app.insurance2

import androidx.compose.runtime.Composable
import app.theme.AppTheme

object InsuranceComposables {
    var insuranceWebViewLambda: @Composable () -> Unit = { InsuranceWebViewScreen() }
    
    var insuranceWebViewScaffoldLambda: @Composable () -> Unit = {
        AppTheme.ThemedContent {
            insuranceWebViewLambda()
        }
    }
}
