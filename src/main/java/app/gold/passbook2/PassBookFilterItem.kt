/*
 * Renders the passbook type row for a lazy list item, with a handler that starts a download for
 * the chosen file type. The item scope and changed arguments are ignored.
 */
package app.gold.passbook2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.PassBookTypeRow
import com.renreren.mahaepay_aeps.ui.gold.passBook.GoldPassBookViewModel
import androidx.appcompat.app.AppCompatActivity as h_2

class PassBookFilterItem(
    private val launcher: h_2,
    private val viewModel: GoldPassBookViewModel
) : Function3<LazyItemScope?, Composer?, Int?, Unit> {
    override fun invoke(item: LazyItemScope?, composer: Composer?, changed: Int?) {
        // Passes a null second argument and fixed integer arguments as they stand.
        PassBookTypeRow(
            launcher,
            null,
            FileTypeSelectHandler(viewModel),
            PassBookComposables.typeRowContent,
            composer,
            0xc08,
            0x2
        )
    }
}
