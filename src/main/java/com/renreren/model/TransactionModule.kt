/*
 * Lists the categories a Transaction's transaction_type can take, each with its wire string and a
 * display label. Gson picks the constant whose SerializedName equals the JSON string, so the
 * annotation and value must stay identical.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonName

enum class TransactionModule(
    val value: String,
    val label: String
) {
    @JsonName("TRANSFERS") DMT("TRANSFERS", "TRANSFERS"),
    @JsonName("AEPS") AEPS("AEPS", "AEPS"),
    @JsonName("INSURANCE") INSURANCE("INSURANCE", "INSURANCE"),
    @JsonName("CMS") CMS("CMS", "CMS"),
    @JsonName("KHATA") KHATA("KHATA", "KHATA"),
    @JsonName("CASHINEVALUE") CASH_IN("CASHINEVALUE", "CASHINEVALUE"),
    @JsonName("WITHDRAWAL") WITHDRAWAL("WITHDRAWAL", "WITHDRAWAL"),
    @JsonName("CASHINONLINE") CASH_IN_ONLINE("CASHINONLINE", "CASHINONLINE"),
    @JsonName("COLLECTMONEY") COLLECT_MONEY("COLLECTMONEY", "COLLECTMONEY"),
    @JsonName("GOLD") GOLD("GOLD", "GOLD"),
    @JsonName("CREDITS") CREDITS("CREDITS", "CREDITS"),
    @JsonName("BENEFICIARY_VALIDATION") BENEFICIARY_VALIDATION("BENEFICIARY_VALIDATION", "BENEFICIARY VALIDATION"),
    @JsonName("RECHARGE") RECHARGE("RECHARGE", "RECHARGE"),
    @JsonName("QUARITEC") QUARITEC("QUARITEC", "QUARITEC"),
    @JsonName("TALTAZO_RECHARGE") TALTAZO_RECHARGE("TALTAZO_RECHARGE", "TALTAZO RECHARGE"),
    @JsonName("TALTAZO") TALTAZO("TALTAZO", "TALTAZO"),
    @JsonName("BBPS") BBPS("BBPS", "BBPS"),
    @JsonName("HUMAN_ATM") HUMAN_ATM("HUMAN_ATM", "HUMAN ATM"),
    @JsonName("UMANG") UMANG("UMANG", "UMANG"),
    /**
     * Without SerializedName, Gson matches this constant by its own name, UNKNOWN.
     */
    UNKNOWN("UNKNOWN", "UNKNOWN"),
    @JsonName("GOVERNMENT_SERVICES") GOVERNMENT_SERVICES("GOVERNMENT_SERVICES", "GOVERNMENT SERVICES"),
    @JsonName("AEPS_STMT") AEPS_STATEMENT("AEPS_STMT", "AEPS STATEMENT"),
    @JsonName("AEPS_STMT_INCENTIVE") AEPS_STATEMENT_INCENTIVE("AEPS_STMT_INCENTIVE", "AEPS STATEMENT INCENTIVE"),
    @JsonName("AEPS_BAL_ENQ") AEPS_BALANCE_ENQUIRY("AEPS_BAL_ENQ", "AEPS BALANCE ENQUIRY"),
    @JsonName("AEPS_BAL_INCENTIVE") AEPS_BALANCE_INCENTIVE("AEPS_BAL_INCENTIVE", "AEPS BALANCE INCENTIVE"),
}
