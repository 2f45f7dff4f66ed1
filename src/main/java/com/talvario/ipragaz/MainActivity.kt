/*
 * Hosts the navigation graph and picks its start screen from an AppStartNavigator passed in the
 * launching intent, falling back to the welcome screen. On creation it checks for Play updates,
 * sets the graph, routes campaign notifications to the campaigns screen and then enables popup
 * presentation. A static callback lets other code react when the result for request 222 comes back
 * cancelled.
 */
package com.talvario.ipragaz

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.talvario.ipragaz.features.application.domain.model.AppStartNavigator
import com.talvario.ipragaz.utility.UpdateAppHandler
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.obsalio.Obsalio
import app.di.BaseActivity
import com.talvario.ipragaz.managers.notification.NotificationManager

class MainActivity : BaseActivity() {

    companion object {
        /**
         * This callback is shared by all instances and replaced by assignment; it stays a no-op
         * until some caller sets it.
         */
        var onErrorLocation: () -> Unit = {}
    }

    /**
     * Set only by navigateToDestination; onCreate calls that before the campaign callback can use
     * it, and any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    val navigator: Lazy<AppStartNavigator> = lazy {
        intent.extras?.getParcelable<AppStartNavigator>("BUNDLE_NAVIGATOR") ?: AppStartNavigator.WelcomeScreenNavigate
    }

    /**
     * Inflates a fresh graph on each call and replaces the current one, restarting navigation at
     * destinationId.
     */
    fun navigateToDestination(destinationId: Int)  {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = host.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.nav_graph)
        graph.setStartDestination(destinationId)
        navController.setGraph(graph, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and results other than RESULT_CANCELED for 222, are only passed to
        // super.
        if (requestCode == 222){
            if (resultCode == Activity.RESULT_CANCELED) {
                onErrorLocation.invoke()
            }
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val appUpdateManager = AppUpdateManagerFactory.create(this)
        UpdateAppHandler(appUpdateManager, this).checkForAppUpdates()

        when(navigator.value) {
            AppStartNavigator.HomeScreenNavigate -> { navigateToDestination(R.id.nav_home) }
            AppStartNavigator.WelcomeScreenNavigate -> { navigateToDestination(R.id.welcomeFragment) }
            AppStartNavigator.LocationScreenNavigate -> { navigateToDestination(R.id.locationFragment) }
            else -> { navigateToDestination(R.id.nav_home) }
        }
        // A campaign pushed or linked (NotificationManager) opens on the campaigns screen, under
        // its argument CampaignsFragment.CAMPAIGN_ID.
        NotificationManager.openCampaigns(this) { id ->
            navController.navigate(R.id.campaignsFragment, Bundle().apply { putString("campaignId", id) })
        }
        Obsalio.enablePopupPresentation()
    }
}
