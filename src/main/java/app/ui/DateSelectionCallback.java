/*
 * Adapts a date picker's positive-button callback to a Kotlin function. Depending on variant, the
 * selection is either cast to a Long and passed to a one-argument function, or cast to a
 * kotlin.Pair whose two parts go to a two-argument function.
 */
package app.ui;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import kotlin.Pair;

public final class DateSelectionCallback implements MaterialPickerOnPositiveButtonClickListener {
   public final Function listener;
   // Selects how the selection is delivered: 0 and 1 pass a single date, any other value a date range.
   public final int variant;

   public DateSelectionCallback(Function listener, int variant) {
      this.variant = variant;
      this.listener = listener;
   }

   @Override
   public final void onPositiveButtonClick(Object selection) {
      switch (this.variant) {
      case 0:
         Function1 dateListener = (Function1)this.listener;
         // The selection and listener types must match the variant; a Pair here, or a listener
         // that is not a Function1, throws ClassCastException.
         Long date = (Long)selection;
         Intrinsics.checkNotNullParameter(dateListener, "$listener");
         Intrinsics.checkNotNullExpressionValue(date, "it");
         dateListener.invoke(date);
         break;
      case 1:
         Function1 otherDateListener = (Function1)this.listener;
         Long otherDate = (Long)selection;
         Intrinsics.checkNotNullParameter(otherDateListener, "$listener");
         Intrinsics.checkNotNullExpressionValue(otherDate, "it");
         otherDateListener.invoke(otherDate);
         break;
      default:
         Function2 rangeListener = (Function2)this.listener;
         Pair range = (Pair)selection;
         Intrinsics.checkNotNullParameter(rangeListener, "$listener");
         // Example: variant 2 with a Pair of 1000L and 2000L calls the listener with 1000L and
         // 2000L; a null part fails its check before any call is made.
         Object first = range.getFirst();
         Intrinsics.checkNotNullExpressionValue(first, "it.first");
         Object second = range.getSecond();
         Intrinsics.checkNotNullExpressionValue(second, "it.second");
         rangeListener.invoke(first, second);
      }

   }
}
