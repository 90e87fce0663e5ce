/*
 * Receipt follow-ups, RETRY or NONE, identified only by constant name.
 */
package com.renreren.shared.util

enum class ReceiptAction { RETRY, NONE }
