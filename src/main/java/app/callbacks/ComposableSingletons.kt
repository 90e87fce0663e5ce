/*
 * Holds composable lambdas as fields of one object, so each is created once and the same instance
 * is passed on every recomposition.
 */
package app.callbacks

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.balance.ui.GoldBrushPreviews
import com.renreren.mahaepay_aeps.R

internal object ComposableSingletons {
  val emptyContent: @Composable () -> Unit = {}


  /**
   * Passes its RowScope receiver straight to GoldBrushPreviews.PreviewSteps.
   */
  val itemRow: @Composable (androidx.compose.foundation.layout.RowScope) -> Unit = {
    GoldBrushPreviews.PreviewSteps(it)
  }


  val customerText: @Composable () -> Unit = {
    Text(stringResource(R.string.text_customer))
  }




/**
 * The icon has an empty content description and takes its extra-small size from a dimension
 * resource.
 */
val addIcon: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_baseline_add_24),
      "",
      Modifier.size(dimensionResource(R.dimen.icon_size_extra_smaller))
    )
}
}
