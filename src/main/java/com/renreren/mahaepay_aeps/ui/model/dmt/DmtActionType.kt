/*
 * Tags each action with an integer code; enum ordinals don't follow code order.
 */
package com.renreren.mahaepay_aeps.ui.model.dmt

enum class DmtActionType(val value: Int) {
    WITH_OTP(2002),
    WITHOUT_OTP(2001),
    SUCCESS(1000)
}
