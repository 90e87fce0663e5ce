package app.inject.activity;

/**
 * The component returned by InjectableActivity.generatedComponent() is cast to this to inject
 * ConfigActivity.
 */
public interface EventHandler {
    void injectActivity();
}
