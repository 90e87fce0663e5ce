/*
 * Report downloads, each code naming an API such as ReportdownloadAPI.
 */
package com.renreren.shared.util

enum class RenrerenReport(val code:String) {
    REPORT_DOWNLOAD("ReportdownloadAPI"),
    GOLD_REPORT_DOWNLOAD("downloadGoldTransactionHistoryAPI");
}
