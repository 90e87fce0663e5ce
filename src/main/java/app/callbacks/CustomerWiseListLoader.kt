/*
 * Replaces payloadState with a first-page request for the given search text and accountMasterId.
 * That request has offset 0 and limit 10, and no call is made here.
 */
package app.callbacks

import com.renreren.mahaepay_aeps.ui.khata.KhataDashboardViewModel
import com.renreren.model.KhataCusWiseBalanceListPayload

internal fun CustomerWiseListLoader(
  viewModel: KhataDashboardViewModel,
  searchText: String
) {
  viewModel.payloadState.value = KhataCusWiseBalanceListPayload(
      offset = 0,
      limit = 10,
      search = searchText,
      accountMasterId = viewModel.accountMasterId
  )

}
