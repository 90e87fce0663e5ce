/*
 * Maps whether a beneficiary exists to its integer code.
 */
package com.renreren.mahaepay_aeps.ui.model.dmt

enum class DMTBeneExistCheck(val value: Int) {
    BENE_EXISTS(1000),
    BENE_NOT_EXISTS(1002)
}
