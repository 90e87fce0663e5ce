/*
 * Receives the picked date as epoch milliseconds and writes it into the deposit view model's _date
 * as dd-MM-yyyy text.
 */
package com.renreren.mahaepay_aeps.ui.cashIn.deposit

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.Function1

class DatePickedCallback(private val fragment: CashInDepositFragment) : Function1<Long, Unit> {
    override fun invoke(millis: Long) {
        fragment.viewModel._date.value = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(millis)
    }

}
