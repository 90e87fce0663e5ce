/*
 * Listener that, when a fragment attaches, registers DialogNavigator's lifecycle observer on it
 * only if the fragment's tag was waiting in the navigator's tags collection.
 */
package app.navigation.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements FragmentOnAttachListener {
    public final DialogNavigator owner;

    public DialogDismissListener(DialogNavigator dialogNavigator) {
        this.owner = dialogNavigator;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        boolean remove;
        DialogNavigator dialogNavigator = this.owner;
        Intrinsics.checkNotNullParameter(dialogNavigator, "this$0");
        // remove succeeds once per stored tag, so a later attach with the same tag adds no second
        // observer.
        remove = dialogNavigator.tags.remove(fragment.getTag());
        if (remove) {
            fragment.getLifecycle().addObserver(dialogNavigator.observer);
        }
    }
}
