package notification;

import app.hilt.HiltFragment;

/** Hilt base of the notifications screen: injects it through its injector on the first attach. */
public abstract class NotificationsFragmentBase extends HiltFragment {

    public NotificationsFragmentBase() {
    }

    public NotificationsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        ((notification.NotificationsInjector) component).inject();
    }
}
