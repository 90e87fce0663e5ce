package electricitybill;

import app.hilt.HiltFragment;

/** Hilt base of ElectricityBillUploadFragment: the screen has no injected fields; attaching checks that the component is its injector. */
public abstract class ElectricityBillUploadFragmentBase extends HiltFragment {

    @Override
    protected void inject(Object component) {
        app.lead.LeadInjector injector = (app.lead.LeadInjector) component;
    }
}
