/*
 * Stand-in for the PAX DAL SDK (com.pax.dal), which no public registry serves: the device access
 * layer of a PAX POS terminal, reduced to the printer that the receipt share screens use.
 */
package com.pax.dal;

public interface IDAL {
    IPrinter getPrinter();
}
