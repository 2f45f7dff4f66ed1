/*
 * Turns on-screen views and user actions into tracking events sent through RequestSender.
 * trackView and trackViewAction both read the app config from the state manager. On a test device
 * they send the raw path. Otherwise they look the path up in the config's tracked list and send
 * only its short code, logging and sending nothing when the path is not listed. For actions, the
 * path is built from the activity class, the fragment class, the view's resource entry name and a
 * value or list position.
 */
package com.obsalio

import I9.i_2
import android.app.Activity
import android.view.View
import android.view.ViewParent
import android.widget.ListView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obsalio.events.tracking.ShowViewEvent
import com.obsalio.events.tracking.ShowViewTestEvent
import com.obsalio.events.tracking.ViewActionEvent
import com.obsalio.events.tracking.ViewActionTestEvent
import com.obsalio.events.tracking.ViewActionType

class AutoTracking {
    private val requestSender: RequestSender = NMSDKModule.getRequestSender()
    private val stateManager: StateManager = NMSDKModule.getStateManager()


    /**
     * Climbs from the view through its View parents, at most 25 steps, and returns the view whose
     * direct parent is a RecyclerView or ListView, which may be the given view itself. For view →
     * LinearLayout → RecyclerView, the first step moves to the LinearLayout and the second finds
     * the RecyclerView, so the LinearLayout row is returned. A parent that is not a View ends the
     * climb with null.
     */
    private fun getFirstChildOfRecyclerOrListView(view: View?): View? {
        var result = view
        var found = false
        var iteration = 0
        while (result != null && iteration < 25) {
            when (val currentParent: ViewParent? = result.parent) {
                is RecyclerView, is ListView -> {
                    found = true
                    break
                }
                is View -> {
                    result = currentParent
                }
                else -> {
                    result = null
                }
            }
            iteration++
        }

        if(iteration >= 25)
            NMSDKModule.getLogger().w("Max depth of 25 reached while searching for RecyclerView or ListView parent.")

        return if (found) result else null
    }

    /**
     * Any exception from the lookup yields null, and trackViewAction then leaves the fragment part
     * out of the path.
     */
    private fun getFragmentName(view: View): String? {
        return try {
            FragmentManager.C(view).javaClass.name
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Null when the view is not inside a RecyclerView or ListView row; for a ListView the row's
     * position comes from getPositionForView on the row view.
     */
    private fun getIndexIfInsideRecyclerViewOrListView(view: View): Int? {
        val firstChildOfRecyclerOrListView = getFirstChildOfRecyclerOrListView(view) ?: return null
        val recyclerOrListParent = firstChildOfRecyclerOrListView.parent
        var position: Int? = null

        when (recyclerOrListParent) {
            is RecyclerView -> {
                val viewHolder = recyclerOrListParent.K(firstChildOfRecyclerOrListView)
                position = viewHolder?.c()
            }
            is ListView -> {
                position = recyclerOrListParent.getPositionForView(firstChildOfRecyclerOrListView)
            }
            else -> {
                // do nothing
            }
        }

        return position
    }

    /**
     * getResourceEntryName throws for an id with no resource entry, such as a view without an id;
     * that case returns null and trackViewAction then drops the action.
     */
    private fun getViewResourceName(view: View): String? {
        return try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            null
        }
    }

    /**
     *
     * @param viewPath path of the view that was shown.
     */
    fun trackView(viewPath: String) {
        val config = stateManager.getAppConfig()

        if (config.isTestDevice) {
            val evt = ShowViewTestEvent()
            evt.path = viewPath
            RequestSender.sendRequest(evt)
        } else {
            val evt = ShowViewEvent()
            val view = config.trackedViews?.find { it.path == viewPath }

            if (view != null) {
                // A listed view without a short code is still sent, with an empty code.
                evt.code = view.shortCode ?: ""
                RequestSender.sendRequest(evt)
            }
            else
                    NMSDKModule.getLogger().d("view path is not in appConfig [$viewPath]")
        }
    }

    /**
     *
     * @param view            View which action is tracked. Sent view path <br></br>
     * consists of activities fully qualified name, fragment fully qualified name<br></br>
     * (if it is in a fragment) and view resource id name
     * @param actionType  Action for the view
     */
    fun trackViewAction(view: View, actionType: ViewActionType) {
        // main view name with resource id
        val resourceName = getViewResourceName(view) ?: run {
            NMSDKModule.getLogger().d("View resource id name was not found")
            return
        }

        var path = resourceName

        // fragment
        val fragmentName = getFragmentName(view)
        if (!fragmentName.isNullOrEmpty()) {
            path = "$fragmentName|$path"
        }

        // activity
        val activityName = (view.context as? Activity)?.javaClass?.name ?: ""
        if (activityName.isNotEmpty()) {
            path = "$activityName|$path"
        }

        // store the dynamic value of the view if there is any
        val cDescription = takeIf { stateManager.getAppConfig().shouldCollectValues}?.let {
            view.tag ?: view.contentDescription
        }
        val actionValue = cDescription?.toString()

        // without a usable value, fall back to the position inside a list
        val valueOrIndex = if(actionValue == null || i_2.t(actionValue)){
            getIndexIfInsideRecyclerViewOrListView(view)
        } else {
            actionValue
        }

        if(valueOrIndex != null){
            // Parts are joined with '|', activity outermost, e.g.
            // com.app.MainActivity|com.app.ListFragment|title|3 for the fourth row of a ListView
            // when no value is collected.
            path = "$path|$valueOrIndex"
        }


        val config = stateManager.getAppConfig()

        if (config.isTestDevice) {
            val evt = ViewActionTestEvent()
            evt.actionType = actionType
            evt.path = path
            RequestSender.sendRequest(evt)
        } else {
            val evt = ViewActionEvent()
            evt.actionType = actionType
            // Matching is by exact string, so the configured path must contain the same activity,
            // fragment, resource name and value or index parts.
            val action = config.trackedActions?.find { it.path == path }

            if (action != null) {
                evt.code = action.shortCode ?: ""
                RequestSender.sendRequest(evt)
            }
            else
                NMSDKModule.getLogger().d("view action path is not in appConfig [$path]")

        }
    }
}
