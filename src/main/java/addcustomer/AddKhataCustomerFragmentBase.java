package addcustomer;

import app.hilt.HiltFragment;

/** Hilt base of AddKhataCustomerFragment: the screen has no injected fields; attaching checks that the component is its injector. */
public abstract class AddKhataCustomerFragmentBase extends HiltFragment {

    public AddKhataCustomerFragmentBase() {
    }

    public AddKhataCustomerFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        app.khata.customeradd.CustomerAddInjector injector = (app.khata.customeradd.CustomerAddInjector) component;
    }
}
