/*
 * Prints a captured image of the receipt scroll view on the device printer, or saves and shares it
 * when printing is not possible. The clicked view is hidden during capture and printing, then
 * shown again. When the printer status is anything but UNAVAILABLE, the printer steps run through
 * the fragment's printer helper, and any failed step leads to sharing the image afterwards. When
 * the status is UNAVAILABLE, the image is shared at once under the name "receipt".
 */
package app.dmt.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.renreren.mahaepay_aeps.ui.dmt.receipt.share.DmtShareFragment;
import com.renreren.mahaepay_aeps.util.PrinterUtil;
import com.pax.dal.exceptions.PrinterDevException;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AppUiUtils;

public final class PrintReceiptClickListener implements View.OnClickListener {
    public final NestedScrollView scrollView;
    public final DmtShareFragment fragment;
    /**
     * Supplies the context used for saving and sharing.
     */
    public final View view;

    public PrintReceiptClickListener(NestedScrollView scrollView, DmtShareFragment fragment, View view) {

        this.scrollView = scrollView;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        clickedView.setVisibility(View.INVISIBLE);
        Intrinsics.checkNotNullExpressionValue(scrollView, "view");
        // Captured once and reused for both printing and sharing.
        final Bitmap receiptBitmap = AppUiUtils.captureScrollViewBitmap(scrollView);
        // Only UNAVAILABLE skips printing; every other status tries the printer.
        if (fragment.getPrinterUtil().readStatus()
                != PrinterUtil.PrinterStatus.UNAVAILABLE) {
            PrinterUtil printerUtil = fragment.getPrinterUtil();
            // Any step that throws PrinterDevException sets this. It is checked only after all
            // four steps have run.
            boolean printFailed = false;
            // Steps run in the order init, gray level, bitmap, start. A failing step is logged,
            // the later steps still run, and the receipt is then shared instead.
            try {
                printerUtil.printer.init();
            } catch (PrinterDevException e) {
                e.printStackTrace();
                printFailed = true;
            }

            printerUtil = fragment.getPrinterUtil();
            try {
                printerUtil.printer.setGray(500);
            } catch (PrinterDevException e) {
                e.printStackTrace();
                printFailed = true;
            }

            printerUtil = fragment.getPrinterUtil();
            try {
                printerUtil.printer.printBitmap(receiptBitmap);
            } catch (PrinterDevException e) {
                e.printStackTrace();
                printFailed = true;
            }

            printerUtil = fragment.getPrinterUtil();
            try {
                // A failure in start is logged like the other steps.
                printerUtil.printer.start();
            } catch (PrinterDevException e) {
                e.printStackTrace();
                printFailed = true;
            }
            if (printFailed) {
                // The image is shared once, after the print attempt, whichever step failed.
                AppUiUtils.saveAndShareBitmap(view.getContext(), receiptBitmap, "receipt");
            }
        } else {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            AppUiUtils.saveAndShareBitmap(context, receiptBitmap, "receipt");
        }
        // Restores the clicked view on both branches.
        clickedView.setVisibility(View.VISIBLE);
    }
}
