/*
 * Lead upload kinds with label codes 2 and 1; every constant's type is 3.
 */
package com.renreren.shared.util

enum class LeadUploadType(val label: String) {
    OPERATIONAL("2"),
    PERSONAL("1");

    val type: String = "3"
}
