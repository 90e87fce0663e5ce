/*
 * Long-click handler that puts the cursor after the last character of a SecureSimpleEditText's
 * text and reports the long click as consumed, without forwarding it.
 */
package app.widget;

import android.view.View;

import com.renreren.mahaepay_aeps.widget.SecureSimpleEditText;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionLongClickListener implements View.OnLongClickListener {
    public final SecureSimpleEditText editText;

    @Override
    public final boolean onLongClick(View view) {
        SecureSimpleEditText editText = this.editText;
        Intrinsics.checkNotNullParameter(editText, "this$0");
        CharSequence t = editText.getText();
        Intrinsics.checkNotNull(t);
        editText.setSelection(t.length());
        // Returning true consumes the long press, so the view's default long-click handling does
        // not run.
        return true;
    }

    public SelectionLongClickListener(SecureSimpleEditText secureSimpleEditText) {
        this.editText = secureSimpleEditText;
    }
}
