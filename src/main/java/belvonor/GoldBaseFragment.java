package belvonor;

import app.hilt.HiltFragment;

/** Hilt base of the gold screens: the screen has no injected fields; attaching checks that the component is its injector. */
public abstract class GoldBaseFragment extends HiltFragment {

    @Override
    protected void inject(Object component) {
        app.gold.GoldInjector injector = (app.gold.GoldInjector) component;
    }
}
