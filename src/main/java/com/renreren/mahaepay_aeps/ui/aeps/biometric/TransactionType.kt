/*
 * Declares a TransactionType enum that has no constants.
 */
package com.renreren.mahaepay_aeps.ui.aeps.biometric

enum class TransactionType
