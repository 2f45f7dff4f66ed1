package viewbinding;

import androidx.viewbinding.ViewBinding;

/**
 * The hand-written bindings' name for androidx.viewbinding.ViewBinding: a binding hands out the
 * root view of the layout it holds.
 */
public interface RootProvider extends ViewBinding {
}
