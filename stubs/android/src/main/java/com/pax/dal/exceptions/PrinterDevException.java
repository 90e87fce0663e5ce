/*
 * Stand-in for the PAX DAL SDK printer error (com.pax.dal.exceptions.PrinterDevException).
 */
package com.pax.dal.exceptions;

public class PrinterDevException extends Exception {
    public PrinterDevException(String message) {
        super(message);
    }
}
