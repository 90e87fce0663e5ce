package app.dmt.transfer;

import app.hilt.HiltFragment;

/** Hilt base of DmtTransferFragment: the screen has no injected fields; attaching checks that the component is its injector. */
public abstract class BaseFragment extends HiltFragment {

    public BaseFragment() {
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        app.dmt.sender.DmtSenderInjector injector = (app.dmt.sender.DmtSenderInjector) component;
    }
}
