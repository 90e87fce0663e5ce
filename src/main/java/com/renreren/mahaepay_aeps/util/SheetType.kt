/*
 * Three sheet states: NONE, OPERATOR or CIRCLE.
 */
package com.renreren.mahaepay_aeps.util

enum class SheetType {
    NONE,
    OPERATOR,
    CIRCLE
}
