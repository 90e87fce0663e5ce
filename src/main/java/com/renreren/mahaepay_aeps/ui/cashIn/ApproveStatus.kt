/*
 * Five status values, each carrying its own name as its string code.
 */
package com.renreren.mahaepay_aeps.ui.cashIn

enum class ApproveStatus(val code: String) {
    A("A"),
    R("R"),
    P("P"),
    D("D"),
    MR("MR");
}
