/*
 * Maps the base's inflateBinding and onViewCreated hooks onto the subclass's createBinding and
 * initComponents. It takes its type parameters view model first and passes them to the base in the
 * reverse order.
 */
package app.hilt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import base.BaseViewModel

/**
 * The generated base for the screens written with their view model first and their own set-up
 * names: it builds the binding through createBinding, sets the views up in initComponents and
 * logs the screen under setScreenName.
 */
abstract class HiltFormFragment<VM : BaseViewModel, VB : ViewBinding> : HiltScreenFragment<VB, VM>() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): VB

    abstract fun initComponents(view: View)

    /**
     * The base calls this when it inflates the screen's view, so createBinding receives the
     * container and attachToRoot unchanged.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): VB =
        createBinding(inflater, container, attachToRoot)

    override fun onViewCreated(view: View) = initComponents(view)

    fun setScreenName(screenName: String) = logScreenView(screenName)
}
