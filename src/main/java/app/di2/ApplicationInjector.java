/*
 * Single-method interface through which a component injects the ApplicationMain instance.
 */
package app.di2;

import com.renreren.mahaepay_aeps.ApplicationMain;

public interface ApplicationInjector {
    void injectApplication(ApplicationMain application);
}
