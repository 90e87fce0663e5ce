/*
 * Five lookup kinds, each with a lowercase code string, such as "state".
 */
package com.renreren.mahaepay_aeps.util

enum class LocationType(val code: String) {
    MAP("map"),
    STATE("state"),
    CITY("city"),
    COMPANY_TYPE("company_type"),
    MCC("mcc")
}
