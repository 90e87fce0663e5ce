/*
 * Stand-in for the PAX DAL SDK printer interface (com.pax.dal.IPrinter); only the calls the app
 * makes. See com.pax.dal.RecordingPrinter for the stand-in device behind it.
 */
package com.pax.dal;

import android.graphics.Bitmap;

import com.pax.dal.exceptions.PrinterDevException;

public interface IPrinter {
    /** Resets the print buffer. */
    void init() throws PrinterDevException;

    /** Print darkness. */
    void setGray(int level) throws PrinterDevException;

    /** Queues a bitmap in the print buffer. */
    void printBitmap(Bitmap bitmap) throws PrinterDevException;

    /** Prints the buffer; returns the printer status code (0 = done). */
    int start() throws PrinterDevException;

    /** Printer status code: 0 ready, 1 busy, 2 out of paper, ... (see PrinterUtil.toPrinterStatus). */
    int getStatus() throws PrinterDevException;
}
