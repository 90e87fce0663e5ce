package app.distributor;

import com.renreren.mahaepay_aeps.ui.distributor.util.DistributorListActivity;

/**
 * The component returned by DistributorListActivityBase.generatedComponent() is cast to this to
 * inject DistributorListActivity's fields.
 */
public interface DistributorListInjector {
    void injectDistributorList(DistributorListActivity activity);
}
