package ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import com.talvario.ipragaz.base.ui.BaseFragment

// 2131558452 is the page's layout resource
// The framework restores a shown dialog through the constructor without arguments.
class FragmentPage(fragment: BaseFragment<*, *>? = null) : DialogFragment(2131558452) {
    /**
     * The fragment passed in to the page.
     */
    val fragment: Fragment? = fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page restored by the framework has no screen left to hide it.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }
}
