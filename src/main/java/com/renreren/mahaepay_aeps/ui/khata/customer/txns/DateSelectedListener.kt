package com.renreren.mahaepay_aeps.ui.khata.customer.txns

import androidx.appcompat.widget.g0_2
import java.text.SimpleDateFormat
import java.util.Locale

class DateSelectedListener(
    private val fragment: CreateKhataTxnFragment
) : (Long) -> Unit {
    override fun invoke(selection: Long) {
        // Locale.US keeps the dd-MM-yyyy digits and separators independent of the device locale.
        fragment.viewModel.dateText.j(
            g0_2.c(selection, SimpleDateFormat("dd-MM-yyyy", Locale.US))
        )
    }
}
