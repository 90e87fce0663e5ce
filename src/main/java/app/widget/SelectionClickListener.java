/*
 * Click handler that moves the cursor to the end of a SecureSimpleEditText's text, then forwards
 * the click to its externalClickListener when one is set.
 */
package app.widget;

import android.view.View;

import com.renreren.mahaepay_aeps.widget.SecureSimpleEditText;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {
    public final SecureSimpleEditText editText;

    @Override
    public final void onClick(View view) {
        SecureSimpleEditText editText = this.editText;
        Intrinsics.checkNotNullParameter(editText, "this$0");
        CharSequence t = editText.getText();
        Intrinsics.checkNotNull(t);
        // Selecting at the length puts the caret after the last character: a text of 6 characters
        // gives index 6.
        editText.setSelection(t.length());
        View.OnClickListener onClickListener = editText.externalClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    public SelectionClickListener(SecureSimpleEditText secureSimpleEditText) {
        this.editText = secureSimpleEditText;
    }
}
