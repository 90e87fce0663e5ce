package app.share.args;

import android.graphics.Bitmap;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.pax.dal.exceptions.PrinterDevException;
import com.renreren.mahaepay_aeps.ui.receipt.share.ShareFragment;
import com.renreren.mahaepay_aeps.util.PrinterUtil;

import app.ui.AppUiUtils;

/**
 * Prints a snapshot of the receipt when the terminal has a printer (status other than
 * UNAVAILABLE); otherwise shares it as the image "receipt". The button is hidden while the
 * snapshot is taken.
 */
public final class ShareClickListener implements View.OnClickListener {
    private final NestedScrollView scrollView;
    private final ShareFragment fragment;
    private final View view;

    public ShareClickListener(NestedScrollView scrollView, ShareFragment fragment, View view) {
        this.scrollView = scrollView;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View clickedView) {
        clickedView.setVisibility(View.INVISIBLE);
        Bitmap receiptBitmap = AppUiUtils.INSTANCE.captureScrollViewBitmap(scrollView);
        PrinterUtil printerUtil = fragment.printerUtil;
        if (printerUtil.readStatus() != PrinterUtil.PrinterStatus.UNAVAILABLE) {
            try {
                printerUtil.printer.init();
                printerUtil.printer.setGray(500);
                printerUtil.printer.printBitmap(receiptBitmap);
                printerUtil.printer.start();
            } catch (PrinterDevException e) {
                e.printStackTrace();
                AppUiUtils.INSTANCE.saveAndShareBitmap(view.getContext(), receiptBitmap, "receipt");
            }
        } else {
            AppUiUtils.INSTANCE.saveAndShareBitmap(view.getContext(), receiptBitmap, "receipt");
        }
        clickedView.setVisibility(View.VISIBLE);
    }
}
