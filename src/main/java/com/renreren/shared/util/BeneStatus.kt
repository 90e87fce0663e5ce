/*
 * Three bene states carried only by constant name, with no code field.
 */
package com.renreren.shared.util

enum class BeneStatus {
    VERIFIED ,
    PENDING,
    FAILED
}
