/*
 * Flows that ask for an OTP, each tagged with an integer code from 1 to 23 in declaration order,
 * so every constant's ordinal equals its code minus one.
 */
package com.renreren.shared.util

enum class OtpMode(val code: Int) {
    DISTRIBUTOR_CREDIT(1),
    RETAILER_DMT(2),
    BBPS(3),
    DMT_ADD_BENEFICIARY(4),
    CMS(5),
    KOTAK_INSURANCE(6),
    TALTAZO(7),
    TALTAZO_RECHARGE(8),
    GOLD(9),
    GOLD_SELL(10),
    RETAILER_DMT_TRY_OTHER(11),
    MINI_STATEMENT(12),
    REQUEST_CREDIT_APPROVE_REJECT(13),
    CW_LIMIT_ADD_BANK(14),
    CW_LIMIT(15),
    DMT_CUSTOMER_LOGIN(16),
    DMT_REGISTER_OTHER_BANK(17),
    DMT_CONFIRM_ADD_BENEFICIARY(18),
    DMT_REFUND(19),
    DMT_DELETE_BENEFICIARY(20),
    BALANCE_TRANSFER(21),
    INTRA_TRANSFER(22),
    LEAD_AADHAAR_VALIDATE(23),
}
