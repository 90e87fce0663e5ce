package app.distributor;

import app.hilt.HiltActivity;

import com.renreren.mahaepay_aeps.ui.distributor.util.DistributorListActivity;

/** Hilt base of DistributorListActivity: injects the activity through its component, once. */
public abstract class DistributorListActivityBase extends HiltActivity {

    @Override
    protected void inject(Object component) {
        ((DistributorListInjector) component).injectDistributorList((DistributorListActivity) this);
    }
}
