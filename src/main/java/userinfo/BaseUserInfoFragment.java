package userinfo;

import app.hilt.HiltFragment;

/** Hilt base of the personal-details screen (UserInfoFragment): the screen has no injected fields; attaching checks that the component is its injector. */
public abstract class BaseUserInfoFragment extends HiltFragment {

    @Override
    protected void inject(Object component) {
        app.lead.userinfo.UserInfoInjector injector = (app.lead.userinfo.UserInfoInjector) component;
    }
}
