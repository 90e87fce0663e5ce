/*
 * Two kinds of PDF document, certificate and gold invoice, with no code.
 */
package com.renreren.shared.util

enum class PdfDocument { CERTIFICATE, GOLD_INVOICE }
