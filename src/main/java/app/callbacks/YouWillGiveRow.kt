/*
 * A composable row whose label is the you-will-give text joined with the down-arrow symbol by
 * StringUtils.concat. It is drawn with ColorPalette.divider and the captured text passed as the
 * third argument.
 */
package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.interceptor.StringUtils
import app.theme.ColorPalette
import com.renreren.mahaepay_aeps.R

internal class YouWillGiveRow(private val text: String) {
  @Composable
  operator fun invoke() {

    showAmountRow(
      StringUtils.concat(
      stringResource(
        R.string.text_you_will_give
      ),
      stringResource(
        R.string.symbol_down_arrow
      )
    ),ColorPalette.divider, text )
  }
}
