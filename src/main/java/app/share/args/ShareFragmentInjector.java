package app.share.args;

import com.renreren.mahaepay_aeps.ui.receipt.share.ShareFragment;

/**
 * Implemented by the Hilt component, which receives the fragment to populate once from onAttach.
 */
public interface ShareFragmentInjector {
    void injectShareFragment(ShareFragment shareFragment);
}
