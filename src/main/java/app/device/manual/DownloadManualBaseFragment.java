/*
 * Attaches a Hilt component and a context wrapper to the concrete subclass. The first onAttach
 * creates the wrapper and, through generatedComponent, a lazily built FragmentComponentManager.
 * Its component is cast to DownloadManualEntryPoint and injectDownloadManualFragment is called,
 * guarded by the injected flag. Afterwards getContext returns the cached wrapper and
 * onGetLayoutInflater wraps the inflater's context the same way. The three mutable fields are
 * filled on first need and no method here clears them.
 */
package app.device.manual;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.pos.download.DownloadManualFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class DownloadManualBaseFragment extends Fragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Created once by createContextWrapper from super.getContext() and then kept;
     * onAttach(Activity) compares its activity with any later host.
     */
    public ContextWrapper contextWrapper;

    /**
     * Flips to true before injecting and is never reset here, so a reattach skips the inject call.
     */
    public boolean injected;

    public DownloadManualBaseFragment() {
        injected = false;
    }

    public DownloadManualBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        boolean contextMatches = false;

        // The check passes when no wrapper exists yet, or when the existing wrapper resolves to
        // this same activity. A wrapper left over from a different activity makes checkState
        // throw.
        if (fragmentContextWrapper == null ||
                FragmentComponentManager.findActivity(fragmentContextWrapper) == activity) {
            contextMatches = true;
        }

        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments " +
                "should not be retained.");
        createContextWrapper();
        if (!injected) {
            injected = true;
            DownloadManualEntryPoint entryPoint = (DownloadManualEntryPoint) generatedComponent();
            // Fails fast if this base is not the concrete fragment it was generated for.
            DownloadManualFragment fragment = (DownloadManualFragment) this;
            entryPoint.injectDownloadManualFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload makes no activity comparison; it only ensures the wrapper exists before
        // the one-time injection.
        createContextWrapper();
        if (!injected) {
            injected = true;
            DownloadManualEntryPoint entryPoint = (DownloadManualEntryPoint) generatedComponent();
            // Fails fast if this base is not the concrete fragment it was generated for.
            DownloadManualFragment fragment = (DownloadManualFragment) this;
            entryPoint.injectDownloadManualFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock; the volatile field lets later callers return
        // without locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void createContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Context getContext() {
        // Null whenever super.getContext() is null, including after detach.
        if (super.getContext() == null) {
            return null;
        }
        createContextWrapper();
        // Every non-null result is this one cached wrapper instance.
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory along with this fragment to DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
