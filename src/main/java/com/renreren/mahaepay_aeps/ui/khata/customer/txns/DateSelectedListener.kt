/*
 * Stores the picker's confirmed date, given in milliseconds, as dd-MM-yyyy text in the view
 * model's dateText.
 */
package com.renreren.mahaepay_aeps.ui.khata.customer.txns

import java.text.SimpleDateFormat
import java.util.Locale

class DateSelectedListener(
    private val fragment: CreateKhataTxnFragment
) : (Long) -> Unit {
    override fun invoke(selection: Long) {
        // DateFormat.format accepts the Long as a Number of epoch milliseconds.
        fragment.viewModel.dateText.setValue(
            SimpleDateFormat("dd-MM-yyyy", Locale.US).format(selection)
        )
    }
}
