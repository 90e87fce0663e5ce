/*
 * Selfie and store document kinds, each bound to a fixed integer code.
 */
package com.renreren.shared.util

enum class DocumentUploadType(val code: Int) {

    SELFIE(189),
    STORE(177)
}
