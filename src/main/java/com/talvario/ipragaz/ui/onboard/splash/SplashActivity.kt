/*
 * Shows the splash animation, handles any incoming campaign deep link, and reacts to whatever
 * result the view model posts. When the Lottie animation ends, it sets the view model's canSee
 * flag, and the view model waits for that flag before publishing a start result; that result
 * launches MainActivity and closes the splash. A general error swaps the animation for an error
 * group, while a network connection error shows a dialog that cannot be cancelled, whose button is
 * handled by SplashExitListener. Deep links go through handleDeepLink both when the activity is
 * created and when a new intent reaches the running activity.
 */
package com.talvario.ipragaz.ui.onboard.splash

import android.animation.Animator
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.airbnb.lottie.LottieAnimationView
import com.talvario.ipragaz.MainActivity
import com.talvario.ipragaz.R
import com.talvario.ipragaz.managers.notification.NotificationManager
import com.talvario.ipragaz.managers.notification.NotificationType
import com.talvario.ipragaz.managers.notification.PushNotificationModel
import app.hilt.InjectableActivity
import app.hilt.SplashExitListener
import security.NavigationHelper

class SplashActivity : InjectableActivity() {

    private val viewModel: SplashVM by viewModels()
    private val guard = NavigationHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)
        // Klonlanmış bir ortamda çalışılıyorsa uygulamayı durdurur
        guard.checkCloningEnvironment(this)

        // Fires when the view model posts a result: MainActivity starts with that result as its
        // extra, and the splash closes so that it is neither shown again nor started twice.
        viewModel.navigator.observe(this) { response ->
            Intent(this, MainActivity::class.java).apply {
                putExtra("BUNDLE_NAVIGATOR", response)
                startActivity(this)
            }
            finish()
        }
        // The !! makes a missing view with this id throw at once; onAnimationEnd is the only
        // callback here that does any work.
        val animationView = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.splash_lottie)!!
        animationView.addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Until this runs, a successful start result stays unpublished in SplashVM, so
                // navigation cannot happen before the animation has finished.
                viewModel.canSee = true
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })
        
        Log.d("DEEP_LINK", "Intent: ${intent?.action}")
        Log.d("DEEP_LINK", "Intent data: ${intent?.data}")

        handleDeepLink(intent)

        // Used for every failure other than a network connection error; the animation is hidden
        // and the error group is shown, and nothing here starts a retry.
        viewModel.error.observe(this) {
            findViewById<View>(R.id.splash_lottie)!!.visibility = View.GONE
            findViewById<View>(R.id.splash_error_group)!!.visibility = View.VISIBLE
        }
        // Network yoksa dialog göster (SplashExitListener kullanarak)
        viewModel.networkError.observe(this) { throwable ->
            val builder = AlertDialog.Builder(this)
            builder.setMessage(throwable.message ?: "")
                .setTitle("Uyarı")
                .setPositiveButton("Tamam", SplashExitListener(this))

            val dialog = builder.create()
            // Back presses and outside touches cannot dismiss the dialog, so its positive button
            // is the only way to close it.
            dialog.setCancelable(false)
            dialog.show()
        }


    }

    // Deep link işleme motoru
    private fun handleDeepLink(intent: Intent?) {
        if (intent?.data != null) {
            val uri = intent.data
            Log.d("DEEP_LINK", "URI: $uri")
            
            Log.d("DEEP_LINK", "Host: ${uri?.host}, Path: ${uri?.path}")
            
            Log.d("DEEP_LINK", "Query params: ${uri?.query}")
            
            // Yalnızca kampanya host'larından gelen linkleri işle
            if (uri?.host == "kampanyalar" || uri?.host == "links.example") {
                // Every slash is removed, not only the leading one: a path of /123 gives 123, /a/b
                // gives ab, and a link with no path gives an empty id.
                val campaignId = uri.path?.replace("/", "") ?: ""
            
                // Kampanya adını al (eğer varsa)
                val campaignName = uri.getQueryParameter("adj_campaign")
            
                // Loglama ile debug yapalım
                Log.d("DEEP_LINK", "Campaign ID: $campaignId")
                Log.d("DEEP_LINK", "Campaign Name: $campaignName")
            
                // Bildirim olarak işle
                val model = PushNotificationModel(
                    type = NotificationType.CAMPAIGN,
                    id = campaignId,
                    name = campaignName
                )
            
                // NotificationManager'a ilet
                NotificationManager.handlePushNotification(model)
            }
        }
    }
    
    // Uygulama zaten açıkken yeni link geldiğinde
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("DEEP_LINK", "onNewIntent called")
        // Repeats the launch-time handling for the newly delivered intent, so a campaign link that
        // arrives while the app is open reaches NotificationManager in the same way.
        handleDeepLink(intent)
    }
}
