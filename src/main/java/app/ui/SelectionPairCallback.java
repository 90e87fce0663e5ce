/*
 * Mirrors the date callback for androidx.core.util.Pair selections. Depending on variant, the
 * picker's selection is unpacked from the Pair fields into a two-argument function, or cast to a
 * Long for a one-argument function.
 */
package app.ui;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import androidx.core.util.Pair;

public final class SelectionPairCallback implements MaterialPickerOnPositiveButtonClickListener {
   public final Function listener;
   // Selects how the selection is delivered: 0 and 1 pass a date range, any other value a single date.
   public final int variant;

   public SelectionPairCallback(Function listener, int variant) {
      this.listener = listener;
      this.variant = variant;
   }

   @Override
   public final void onPositiveButtonClick(Object selection) {
      switch (this.variant) {
      case 0:
         Function2 rangeListener = (Function2)this.listener;
         Pair range = (Pair)selection;
         Intrinsics.checkNotNullParameter(rangeListener, "$listener");
         // Reads the public first and second fields of the androidx Pair; for example, a Pair of
         // 1000L and 2000L reaches the listener as invoke(1000L, 2000L).
         Object first = range.first;
         Intrinsics.checkNotNullExpressionValue(first, "it.first");
         Object second = range.second;
         Intrinsics.checkNotNullExpressionValue(second, "it.second");
         rangeListener.invoke(first, second);
         break;
      case 1:
         Function2 otherRangeListener = (Function2)this.listener;
         Pair otherRange = (Pair)selection;
         Intrinsics.checkNotNullParameter(otherRangeListener, "$listener");
         Object otherFirst = otherRange.first;
         Intrinsics.checkNotNullExpressionValue(otherFirst, "it.first");
         Object otherSecond = otherRange.second;
         Intrinsics.checkNotNullExpressionValue(otherSecond, "it.second");
         otherRangeListener.invoke(otherFirst, otherSecond);
         break;
      default:
         Function1 dateListener = (Function1)this.listener;
         // For variants other than 0 and 1, the selection must be a Long and the listener a
         // Function1, otherwise the casts throw ClassCastException; a null selection fails the
         // check below.
         Long date = (Long)selection;
         Intrinsics.checkNotNullParameter(dateListener, "$listener");
         Intrinsics.checkNotNullExpressionValue(date, "it");
         dateListener.invoke(date);
      }

   }
}
