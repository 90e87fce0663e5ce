/*
 * File formats pairing a numeric-string code, file extension and uppercase label.
 */
package com.renreren.shared.util

enum class FileType(val code: String, val extension: String, val label: String) {

    CSV("1", "csv", "CSV"),
    XLS("2", "xls", "XLS"),
    PDF("3", "pdf", "PDF")
}
