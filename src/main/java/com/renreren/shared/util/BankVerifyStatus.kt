/*
 * Bank verification outcomes; UN_REGISTERED's code drops the underscore as UNREGISTERED.
 */
package com.renreren.shared.util

enum class BankVerifyStatus(val code: String) {
    REGISTERED("REGISTERED"),
    UN_REGISTERED("UNREGISTERED"),
    API_ERROR("API_ERROR");
}
