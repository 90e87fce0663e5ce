package com.renreren.mahaepay_aeps.ui.cms.amount;

import app.hilt.HiltFragment;

/** Hilt base of CMSAmountFragment: the screen has no injected fields and needs no check of its component. */
public abstract class Hilt_CMSAmountFragment extends HiltFragment {

    public Hilt_CMSAmountFragment() {
    }

    public Hilt_CMSAmountFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
