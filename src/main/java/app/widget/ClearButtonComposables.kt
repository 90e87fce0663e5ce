/*
 * Holds one row-scoped composable lambda that emits nothing when invoked.
 */
package app.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ClearButtonComposables {
    val clearButtonLambda: @Composable RowScope.() -> Unit = {}
}
