/*
 * Routes the framework's two-argument onViewCreated to a one-argument hook, called after the
 * dialog fragment's own setup, so sheets override only the hook.
 */
package base

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    /**
     * Where a sheet sets up its views once they are created.
     */
    open fun onViewCreated(view: View) {
    }
}
