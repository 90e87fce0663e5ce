/*
 * Base with no members that exposes Hilt's view-model factories entry point with the
 * GeneratedComponent marker.
 */
package app.di2;

public abstract class ViewModelComponentBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
