/*
 * Maps year and month to the matching java.util.Calendar field constants.
 */
package com.renreren.shared.util

import java.util.Calendar

enum class CalendarType(val value: Int) {
    YEAR(Calendar.YEAR),
    MONTH(Calendar.MONTH);
}
