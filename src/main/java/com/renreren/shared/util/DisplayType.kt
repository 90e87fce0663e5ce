/*
 * Display targets MENU, DASHBOARD or BOTH, each code equal to its name.
 */
package com.renreren.shared.util

enum class DisplayType(val code: String) {
    MENU("MENU"),
    DASHBOARD("DASHBOARD"),
    BOTH("BOTH");
}
