package app.quaritec.state;

/**
 * The component returned by HiltStateActivity.generatedComponent() is cast to this to inject
 * StateActivity.
 */
public interface StateActivityComponent {
    void injectStateActivity();
}
