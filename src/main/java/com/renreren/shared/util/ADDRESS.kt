/*
 * Names the state, city and district address levels, each with a lowercase code.
 */
package com.renreren.shared.util

enum class ADDRESS(val code: String) {
    STATE("state"),
    CITY("city"),
    DISTRICT("district")
}
