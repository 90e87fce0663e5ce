package order;

import app.hilt.HiltFragment;

/** Hilt base of the order screens: the screen has no injected fields and needs no check of its component. */
public abstract class BaseFragment extends HiltFragment {

    public BaseFragment() {
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
