/*
 * Stand-in PAX printer: no paper, no device. It keeps what it was asked to print: the bitmaps
 * queued since init() move to printed() when start() runs, with the gray level they were sent at.
 * Tests read printed(); outOfPaper(true) makes it report status 2 (out of paper) and refuse start().
 */
package com.pax.dal;

import android.graphics.Bitmap;

import com.pax.dal.exceptions.PrinterDevException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordingPrinter implements IPrinter {

    /** One finished print job. */
    public static final class Job {
        public final List<Bitmap> bitmaps;
        public final int gray;

        Job(List<Bitmap> bitmaps, int gray) {
            this.bitmaps = Collections.unmodifiableList(bitmaps);
            this.gray = gray;
        }
    }

    private final List<Bitmap> buffer = new ArrayList<>();
    private final List<Job> printed = new ArrayList<>();
    private int gray = 0;
    private boolean outOfPaper = false;

    @Override
    public synchronized void init() {
        buffer.clear();
        gray = 0;
    }

    @Override
    public synchronized void setGray(int level) {
        gray = level;
    }

    @Override
    public synchronized void printBitmap(Bitmap bitmap) throws PrinterDevException {
        if (bitmap == null) throw new PrinterDevException("no bitmap");
        buffer.add(bitmap);
    }

    @Override
    public synchronized int start() throws PrinterDevException {
        if (outOfPaper) throw new PrinterDevException("out of paper");
        printed.add(new Job(new ArrayList<>(buffer), gray));
        buffer.clear();
        return 0;
    }

    @Override
    public synchronized int getStatus() {
        return outOfPaper ? 2 : 0;
    }

    public synchronized List<Job> printed() {
        return new ArrayList<>(printed);
    }

    public synchronized void outOfPaper(boolean value) {
        outOfPaper = value;
    }

    public synchronized void clear() {
        buffer.clear();
        printed.clear();
        outOfPaper = false;
    }
}
