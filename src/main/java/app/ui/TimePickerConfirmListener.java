package app.ui;

import android.view.View;

import com.google.android.material.timepicker.d_2;

import vp.Function2;
import intrinsics.Intrinsics;

public final class TimePickerConfirmListener implements View.OnClickListener {
   public final Function2 listener;
   public final d_2 timePickerDialog;

   public TimePickerConfirmListener(Function2 listener, d_2 timePickerDialog) {
      this.listener = listener;
      this.timePickerDialog = timePickerDialog;
   }

   @Override
   public final void onClick(View view) {
      Function2 listener = this.listener;
      d_2 timePickerDialog = this.timePickerDialog;
      // Both captured values are null-checked before the listener runs. For example, a stored hour
      // of 25 is reported as 1.
      Intrinsics.checkNotNullParameter(listener, "$listener");
      Intrinsics.checkNotNullParameter(timePickerDialog, "$timePickerDialog");
      // Hour is reported modulo 24, minute as is.
      listener.invoke(timePickerDialog.e1.B % 24, timePickerDialog.e1.C);
   }
}
