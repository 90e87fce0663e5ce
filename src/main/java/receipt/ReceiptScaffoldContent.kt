/*
 * Hosts the receipt rows in one scrolling column that fills the available space with regular
 * margin padding. It hands the list body to ReceiptLazyContent with the same arguments and
 * callbacks.
 */
package receipt

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.Receipt
import com.renreren.shared.util.ReceiptAction

@Composable
internal fun ReceiptScaffoldContent(
  receipt: Receipt,
  action: ReceiptAction,
  onAction: (ReceiptAction) -> Unit,
  onCopy: (String) -> Unit,
  onAdditionalDetails: () -> Unit
) {
    LazyColumn(
      modifier = Modifier
          .fillMaxSize()
          .padding(dimensionResource(id = R.dimen.margin_regular))
    ) {
      // Runs inside the LazyColumn's scope, so rows are composed only as they come into view.
      ReceiptLazyContent(receipt, action, onAction, onCopy, onAdditionalDetails)
    }
  }
