/*
 * A composable wrapper that passes the search state and the text callback on to showSearchBar.
 */
package app.callbacks

import androidx.compose.runtime.Composable
import app.dmt.beneficiary.SearchFilterState

internal class DashScreenContentLambda(
    private val viewState: SearchFilterState,
    private val content: (String)->Unit
) {
  @Composable
  operator fun invoke() {

      showSearchBar(viewState,content)

  }
}
