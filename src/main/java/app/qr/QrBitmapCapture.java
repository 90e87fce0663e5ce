/*
 * Snapshots a view into a bitmap and stores it in the screenshot state. It then starts a
 * QrUpdateClickJob in the view model's scope, and saves and shares the image under the given
 * title. Optional bounds in capturingViewBounds choose between a cropped and a full-size capture.
 * The view, state holders, view model, context and title are fixed at construction and are reused
 * each time it runs.
 */
package app.qr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renreren.mahaepay_aeps.ui.qr.QrViewModel;

import app.coroutines.ComposeExtensionsKt;

import app.ui.AppUiUtils;

import app.state.MutableState;

import app.ref.StateRef;

import app.geometry.Bounds;

import app.viewmodel.ViewModelScopes;

import app.math.CoroutineUtils;

public final class QrBitmapCapture implements Runnable {
    public final StateRef capturingViewBounds;

    public final StateRef screenShot;

    public final View view;

    public final QrViewModel viewModel;

    public final Context context;

    public final String title;

    public QrBitmapCapture(StateRef capturingViewBounds, StateRef screenShot, View view, QrViewModel qrViewModel, Context context, String title) {
        this.capturingViewBounds = capturingViewBounds;
        this.screenShot = screenShot;
        this.view = view;
        this.viewModel = qrViewModel;
        this.context = context;
        this.title = title;
    }

    // Draws the view (cropped to the captured bounds, if any) into the screenshot state, then saves and shares it.
    @Override
    public final void run() {
        StateRef capturingViewBounds = this.capturingViewBounds;
        StateRef screenShot = this.screenShot;
        View view = this.view;
        QrViewModel qrViewModel = this.viewModel;
        Context context = this.context;
        String title = this.title;
        Bounds rect = (Bounds) ((MutableState) capturingViewBounds.state).getValue();
        MutableState mutableState = (MutableState) screenShot.state;
        Bitmap bitmap;
        if (rect != null) {
            // Crop example: bounds 10,20,110,70 pass widths 100 and 50 to toIntSize. Translating
            // by -10,-20 then draws view point (10,20) at the bitmap's origin, and everything
            // outside the bounds is dropped.
            bitmap = Bitmap.createBitmap(CoroutineUtils.toIntSize(rect.right - rect.left), CoroutineUtils.toIntSize(rect.bottom - rect.top), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(-rect.left, -rect.top);
            view.draw(canvas);
        } else {
            // With no bounds the full view size is used; a width or height of zero, as before
            // layout, makes createBitmap throw IllegalArgumentException.
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        // The bitmap is stored before sharing, and the share step reads it back from this state.
        mutableState.setValue(bitmap);
        ComposeExtensionsKt.launch(ViewModelScopes.viewModelScope(qrViewModel), null, null, new QrUpdateClickJob(qrViewModel, null), 3);
        AppUiUtils.saveAndShareBitmap(context, (Bitmap) ((MutableState) screenShot.state).getValue(), title);
    }
}
