/*
 * Contract whose single method receives the share fragment on its first attach.
 */
package app.dmt.share;

import com.renreren.mahaepay_aeps.ui.dmt.receipt.share.DmtShareFragment;

public interface DmtShareFragmentInjector {
    void injectDmtShareFragment(DmtShareFragment dmtShareFragment);
}
