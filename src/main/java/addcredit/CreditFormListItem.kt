package addcredit

import b0.h0_2
import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import grid.LazyGridViewKt
import app.home.data.HomeMenu

/**
 * A list item that hosts the grid of credit type entries.
 */
class CreditFormListItem(
  val itemsState: androidx.compose.runtime.State<List<HomeMenu>>,
  val titleState: androidx.compose.runtime.State<String>,
  val viewModel: AddCreditViewModel
) : Function3<e0.h_2, q0.g_2, Int, Unit> {
  override fun invoke(lazyItemScope: e0.h_2, composer: q0.g_2, flags: Int) {
    // When the masked flags equal 16 and composer.v() is true, the grid is not emitted in this
    // pass.
    if ((flags and 0x51) == 16 && composer.v()) {
      composer.B()
    } else {
      // titleState is handed to CreditFormContent as its selectedType. Reading itemsState here
      // ties the grid to list changes.
      LazyGridViewKt.LazyGridView(this.itemsState.getValue(), null, 3, h0_2.N(composer, -1651944207, CreditFormContent(this.titleState, this.viewModel)), composer, 3464, 2)
    }
  }
}
