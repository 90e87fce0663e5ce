/*
 * Three gender values, each carrying a capitalised display label.
 */
package com.renreren.mahaepay_aeps.util

enum class Gender(val label: String) {
    MALE("Male"),
    FEMALE("Female"),
    OTHER("Other")
}
