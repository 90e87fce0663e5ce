/*
 * Stand-in for the PAX NeptuneLite entry point (com.pax.neptunelite.api.NeptuneLiteUser), which
 * hands out the device access layer; here one IDAL whose printer is a RecordingPrinter.
 */
package com.pax.neptunelite.api;

import android.content.Context;

import com.pax.dal.IDAL;
import com.pax.dal.IPrinter;
import com.pax.dal.RecordingPrinter;

public final class NeptuneLiteUser {
    private static final NeptuneLiteUser INSTANCE = new NeptuneLiteUser();
    private final RecordingPrinter printer = new RecordingPrinter();
    private final IDAL dal = new IDAL() {
        @Override
        public IPrinter getPrinter() {
            return printer;
        }
    };

    private NeptuneLiteUser() {
    }

    public static NeptuneLiteUser getInstance() {
        return INSTANCE;
    }

    public IDAL getDal(Context context) {
        return dal;
    }

    /** The stand-in printer behind every IDAL handed out. */
    public RecordingPrinter printer() {
        return printer;
    }
}
