package com.renreren.mahaepay_aeps.ui.lead.otp;

import app.hilt.HiltFragment;

/** Hilt base of LeadOtpFragment: the screen has no injected fields; attaching checks that the component is its injector. */
public abstract class LeadOtpFragmentBase extends HiltFragment {

    @Override
    protected void inject(Object component) {
        app.lead.LeadInjector injector = (app.lead.LeadInjector) component;
    }
}
