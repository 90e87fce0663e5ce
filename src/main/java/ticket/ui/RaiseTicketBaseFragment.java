/*
 * Hooks Hilt injection into the raise-ticket fragment that extends this class. On the first attach
 * it creates one context wrapper, lazily makes a FragmentComponentManager to supply the component,
 * and injects members once via RaiseTicketEntryPoint. That wrapper is reused by getContext() and
 * the layout inflater, and view models are resolved through Hilt's fragment factory.
 */
package ticket.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.renreren.mahaepay_aeps.ui.ticket.RaiseTicketFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RaiseTicketBaseFragment extends Fragment
    implements GeneratedComponentManager<Object> {
  /**
   * Created once, under componentLock, on the first generatedComponent() call. Being volatile
   * makes the unlocked null check reliable.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public ContextWrapper componentContextWrapper;

  /**
   * Records that inject() has run, so re-attaching the same instance never injects again.
   */
  public boolean injected = false;

  public RaiseTicketBaseFragment() {}

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = componentContextWrapper;
    // The stored wrapper must resolve to the activity now attaching. A mismatch on a later attach
    // throws IllegalStateException.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    // Members are injected only on the first attach.
    if (!injected) {
      injected = true;
      RaiseTicketEntryPoint entryPoint = (RaiseTicketEntryPoint) generatedComponent();
      // The cast succeeds only when this instance is a RaiseTicketFragment.
      RaiseTicketFragment fragment = (RaiseTicketFragment) this;
      entryPoint.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    // The injected flag is shared with the Activity overload, so whichever overload comes first
    // does the injecting.
    if (!injected) {
      injected = true;
      RaiseTicketEntryPoint entryPoint = (RaiseTicketEntryPoint) generatedComponent();
      RaiseTicketFragment fragment = (RaiseTicketFragment) this;
      entryPoint.inject();
    }
  }


  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater returned here creates views on a context wrapped with this fragment.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // This inner check prevents racing threads from building separate managers.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void injectIfNeeded() {
    // The wrapper is built once from super.getContext(), which is already set because onAttach
    // calls this after super.onAttach.
    if (componentContextWrapper == null) {
    Context context = super.getContext();
      componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }
  @Override
  public final Context getContext() {
    // Null whenever super.getContext() is null, including after detach.
    if (super.getContext() == null) {
      return null;
    }
    injectIfNeeded();
    return componentContextWrapper; 
  }

  /**
   * Fragment inflates this layout id as the fragment's view.
   */
  public RaiseTicketBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
