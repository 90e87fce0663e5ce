/*
 * Click listener for a Material time picker's confirm button that forwards the picked hour and
 * minute, as boxed integers, to a two-argument function.
 */
package app.ui;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TimePickerConfirmListener implements View.OnClickListener {
   public final Function2 listener;
   public final MaterialTimePicker timePickerDialog;

   public TimePickerConfirmListener(Function2 listener, MaterialTimePicker timePickerDialog) {
      this.listener = listener;
      this.timePickerDialog = timePickerDialog;
   }

   @Override
   public final void onClick(View view) {
      // The clicked view is ignored, and hour and minute are read from the picker at click time; a
      // choice of 14:05 invokes the listener with 14 and 5.
      Function2 listener = this.listener;
      MaterialTimePicker timePickerDialog = this.timePickerDialog;
      Intrinsics.checkNotNullParameter(listener, "$listener");
      Intrinsics.checkNotNullParameter(timePickerDialog, "$timePickerDialog");
      // Hour is reported modulo 24, minute as is.
      listener.invoke(timePickerDialog.getHour(), timePickerDialog.getMinute());
   }
}
