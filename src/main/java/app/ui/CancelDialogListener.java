/*
 * Shared stateless click listener that cancels the dialog it is attached to, whichever button was
 * pressed; a null dialog fails the Kotlin null check first.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
   public static final CancelDialogListener INSTANCE = new CancelDialogListener();

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
      dialogInterface.cancel();
   }
}
