/*
 * Wraps the PAX IDAL printer to report its state as a PrinterStatus. readStatus reads the
 * printer's raw status code and maps it through toPrinterStatus. Missing classes, unsatisfied
 * native links and PrinterDevException are caught, printed and reported as UNAVAILABLE instead of
 * being thrown.
 */
package com.renreren.mahaepay_aeps.util

import com.pax.dal.IDAL
import com.pax.dal.IPrinter
import com.pax.dal.exceptions.PrinterDevException

class PrinterUtil(idal: IDAL) {

    @JvmField
    val printer: IPrinter = idal.printer

    fun readStatus(): PrinterStatus {
        var result: PrinterStatus = PrinterStatus.UNAVAILABLE
        try {
            // If any of the three caught errors is thrown here, the assignment is skipped and the
            // UNAVAILABLE default is returned.
            val temp = printer.status
            result = toPrinterStatus(temp)
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        } catch (e: UnsatisfiedLinkError) {
            e.printStackTrace()
        } catch (e: PrinterDevException) {
            e.printStackTrace()
        }
        return result
    }

    // Maps the printer's raw status code to a PrinterStatus
    fun toPrinterStatus(code: Int): PrinterStatus = when (code) {
        // Codes not listed, for example 5 or 255, fall through to UNAVAILABLE, the same value
        // readStatus returns on failure.
        0 -> PrinterStatus.SUCCESS
        1 -> PrinterStatus.BUY
        2 -> PrinterStatus.OUT_OF_PAPER
        3 -> PrinterStatus.PRINTER_DATA_PACKET_ERROR
        4 -> PrinterStatus.MALFUNCTION
        8 -> PrinterStatus.OVER_HEAT
        9 -> PrinterStatus.VOLTAGE_LOW
        240 -> PrinterStatus.UNFINISHED
        252 -> PrinterStatus.PRINTER_FONT_LIBRARY_MISSING
        254 -> PrinterStatus.DATA_PACKAGE_TOO_LONG
        else -> PrinterStatus.UNAVAILABLE
    }

    enum class PrinterStatus {
        SUCCESS,
        BUY,
        OUT_OF_PAPER,
        PRINTER_DATA_PACKET_ERROR,
        MALFUNCTION,

        OVER_HEAT,

        VOLTAGE_LOW,

        UNFINISHED,

        PRINTER_FONT_LIBRARY_MISSING,

        DATA_PACKAGE_TOO_LONG,

        UNAVAILABLE,
    }
}
