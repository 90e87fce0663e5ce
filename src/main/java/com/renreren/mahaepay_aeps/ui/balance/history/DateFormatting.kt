package com.renreren.mahaepay_aeps.ui.balance.history

import java.text.DateFormat
import java.util.Date

/** This epoch-millisecond time in the given format (the date-range label). */
fun Long.formatDate(format: DateFormat): String = format.format(Date(this))
