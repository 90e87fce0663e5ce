/*
 * Makes a fragment injectable by Hilt: attaching builds a context wrapper from the raw host
 * context. The first attach then casts the fragment component to PersonalInfoEntryPoint and runs
 * its inject hook. The component manager is created lazily and thread-safely. The wrapped context,
 * layout inflater and Hilt-routed ViewModel factory all derive from this fragment. The wrapper and
 * the injected flag persist across attaches, so injection is not repeated.
 */
package app.kyc2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.lead.kyc.personal.PersonalInfoFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PersonalInfoFragmentBase
  extends Fragment
  implements GeneratedComponentManager<Object>
{
  /**
   * Lazily built from the raw Fragment context and kept across attaches.
   */
  public ContextWrapper componentContextWrapper;
  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();
  /**
   * Guards the entry-point call; it is not reset on detach, so a reattached instance is not
   * injected again.
   */
  public boolean injected = false;
  
  public PersonalInfoFragmentBase() {}
  
  public PersonalInfoFragmentBase(int contentLayoutId)
  {
    super(contentLayoutId);
  }
  
  @Override
  public final void onAttach(Activity activity)
  {
    super.onAttach(activity);
    boolean sameActivity;
    if ((componentContextWrapper == null) || (FragmentComponentManager.findActivity(componentContextWrapper) == activity)) {
      sameActivity = true;
    } else {
      sameActivity = false;
    }
    // Rejects an attach to a different activity than the one the wrapper was built for.
    dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    if (!injected)
    {
      injected = true;
      PersonalInfoEntryPoint entryPoint = (PersonalInfoEntryPoint)generatedComponent();
      // fails fast when the base is used by another fragment type
      PersonalInfoFragment fragment = (PersonalInfoFragment)this;
      entryPoint.inject();
    }
  }
  
  @Override
  public final void onAttach(Context context)
  {
    super.onAttach(context);
    inject();
    if (!injected)
    {
      injected = true;
      PersonalInfoEntryPoint entryPoint = (PersonalInfoEntryPoint)generatedComponent();
      // fails fast when the base is used by another fragment type
      PersonalInfoFragment fragment = (PersonalInfoFragment)this;
      entryPoint.inject();
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Wrapping the inflater makes layouts inflated by this fragment see the Hilt context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  @Override
  public final Object generatedComponent()
  {
    if (componentManager == null) {
      synchronized (lock)
      {
        if (componentManager == null) {
          // Created at most once per fragment; the lock and the volatile field make concurrent
          // callers share it.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
  
  // lazily wraps the base context for Hilt
  public final void inject()
  {
    if (componentContextWrapper == null)
    {
      Context context = super.getContext();
      componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }
  
  @Override
  public final Context getContext()
  {
    // Null whenever super.getContext() is null, including after detach.
    if (super.getContext() == null) {
      return null;
    }
    // Ensures the wrapper exists even if getContext is reached before inject() has run in
    // onAttach.
    inject();
    return componentContextWrapper;
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
