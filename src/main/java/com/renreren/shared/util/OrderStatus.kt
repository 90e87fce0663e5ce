/*
 * Order outcomes SUCCESS and FAILED, each code identical to its name.
 */
package com.renreren.shared.util

enum class OrderStatus(val code :String) {
    SUCCESS("SUCCESS"),
    FAILED("FAILED")
}
