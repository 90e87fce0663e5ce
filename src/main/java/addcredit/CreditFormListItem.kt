/*
 * Lazy-list item that lays the credit options out as a grid in which each HomeMenu from itemsState
 * becomes a CreditFormContent cell. titleState is the state every cell reads as its selected type.
 */
package addcredit

import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import grid.LazyGridViewKt
import app.home.data.HomeMenu

class CreditFormListItem(
  val itemsState: androidx.compose.runtime.State<List<HomeMenu>>,
  val titleState: androidx.compose.runtime.State<String>,
  val viewModel: AddCreditViewModel
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {
  override fun invoke(lazyItemScope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, flags: Int) {
    // When the composer is skipping and the flag test matches, the grid is not recomposed and the
    // previous output stays.
    if ((flags and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      LazyGridViewKt.LazyGridView(this.itemsState.getValue(), null, 3, androidx.compose.runtime.internal.composableLambda(composer, -1651944207, true, CreditFormContent(this.titleState, this.viewModel)), composer, 3464, 2)
    }
  }
}
