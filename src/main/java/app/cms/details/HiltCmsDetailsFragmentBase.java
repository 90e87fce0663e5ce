/*
 * Base fragment that gives its subclass a Hilt FragmentComponentManager and injects it once when
 * attached. Either onAttach overload first builds a context wrapper from the base context. The
 * first attach then casts generatedComponent() to DetailsEntryPoint and calls inject(). getContext
 * and onGetLayoutInflater hand out wrapped contexts, and getDefaultViewModelProviderFactory sends
 * view-model creation through Hilt's fragment factory. The class casts itself to
 * CMSDetailsFragment, so a subclass of any other type fails on attach.
 */
package app.cms.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.renreren.mahaepay_aeps.ui.cms.CMSDetailsFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.fragment.app.Fragment;

public abstract class HiltCmsDetailsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created at most once under componentLock; volatile so the unlocked first null check sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public final Object componentLock = new Object();

    public HiltCmsDetailsFragmentBase() {
        super();
    }

    public HiltCmsDetailsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner one stops two threads
        // that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext() rather than this.getContext(), which would call back into
            // this method.
            Context baseContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
        }
    }

    @Override
    public final Context getContext() {
        // Null whenever super.getContext() is null, including after detach.
        if (super.getContext() == null) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on a first attach or a re-attach to the same activity the existing wrapper came
        // from; a different activity fails the check with this message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // The flag is set before injecting, so injection runs at most once per instance, even
        // across detach and re-attach.
        if (!this.injected) {
            this.injected = true;
            DetailsEntryPoint entryPoint = (DetailsEntryPoint) this.generatedComponent();
            CMSDetailsFragment fragment = (CMSDetailsFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one does not check the new context against an earlier
        // wrapper.
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            DetailsEntryPoint entryPoint = (DetailsEntryPoint) this.generatedComponent();
            CMSDetailsFragment fragment = (CMSDetailsFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the superclass's inflater and builds a new inflater from it, so views inflated
        // here get a context tied to this fragment.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
