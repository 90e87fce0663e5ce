package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store;

import app.hilt.HiltFragment;

/** Hilt base of StoreInfoFragment: the screen has no injected fields; attaching checks that the component is its injector. */
public abstract class StoreInfoFragmentBase extends HiltFragment {

    @Override
    protected void inject(Object component) {
        app.lead.LeadInjector injector = (app.lead.LeadInjector) component;
    }
}
