/*
 * Two bill response variants: with bill response or with surcharge.
 */
package com.renreren.mahaepay_aeps.util

enum class BillResponseType {
    WITH_BILL_RESPONSE,
    WITH_SURCHARGE
}
