/*
 * Holds two composable lambdas. One draws nothing, and the other fills the available space with a
 * Surface padded by the given PaddingValues that shows that empty content.
 */
package app.history.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object HistoryComposables {

   val emptyContent: @Composable () -> Unit = {

    }
    val contentWithPadding: @Composable (PaddingValues) -> Unit = { paddingValues ->
          Surface(modifier = Modifier.fillMaxSize().padding(paddingValues), content = emptyContent)
        }
}
