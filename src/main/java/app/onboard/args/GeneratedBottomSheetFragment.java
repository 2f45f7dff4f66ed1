/*
 * Base for CityAndDistrictSelectBottomSheet that attaches a bottom sheet dialog fragment to Hilt.
 * On attach it builds a context wrapper once, then obtains the fragment component, which is
 * created lazily and only once. getContext and the layout inflater hand out wrapped contexts, so
 * views and lookups see the fragment component. The view-model factory is routed through Hilt's
 * default fragment factory.
 */
package app.onboard.args;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talvario.ipragaz.ui.onboard.address.CityAndDistrictSelectBottomSheet;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;






public abstract class GeneratedBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Set by the first initComponentContext call and reused for the rest of the fragment's
     * lifetime.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from Hilt's flag when the wrapper is created; decides what getContext returns after
     * detach.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public GeneratedBottomSheetFragment() {
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A second attach whose context belongs to a different activity fails here, because the
        // wrapper built for the first activity would otherwise be reused.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Injection runs only once per fragment instance
        if (!injected) {
            injected = true;
            CityAndDistrictSelectBottomSheetInjector injector = (CityAndDistrictSelectBottomSheetInjector) generatedComponent();
            // The cast requires this instance to be a CityAndDistrictSelectBottomSheet; any other
            // subclass throws ClassCastException on its first attach.
            CityAndDistrictSelectBottomSheet sheet = (CityAndDistrictSelectBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one does not check that the new context belongs to
        // the same activity.
        initComponentContext();
        if (!injected) {
            injected = true;
            CityAndDistrictSelectBottomSheetInjector injector = (CityAndDistrictSelectBottomSheetInjector) generatedComponent();
            CityAndDistrictSelectBottomSheet sheet = (CityAndDistrictSelectBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this fragment, so lookups made from a view
        // reach the fragment component rather than only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        // Guarded so only the first call creates the wrapper and reads the flag; later calls keep
        // that first context.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so only one FragmentComponentManager is ever created
        // even with concurrent callers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested from this fragment are created
        // through Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // After detach, super returns null and so does this, unless the fix is disabled, in which
        // case the wrapper built earlier is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public GeneratedBottomSheetFragment(int contentLayoutId) {
        // Passes the layout resource id to the superclass, which uses it as the fragment's content
        // layout.
        super(contentLayoutId);
    }
}
