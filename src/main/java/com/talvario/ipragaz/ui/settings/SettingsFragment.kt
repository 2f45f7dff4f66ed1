/*
 * Shows a settings screen that lists permission and consent entries, lets the user toggle or
 * delete them, and handles account deletion. Turning on the "Bildirim" entry on Android 13 or
 * later asks for POST_NOTIFICATIONS at runtime. A grant adds the consent through the view model,
 * while a denial opens a dialog that sends the user to the app's system settings. onResume then
 * checks the permission again and adds the consent if the user comes back with it granted.
 * notificationPermission and returnedFromSettings are shared by the adapter callback, the
 * permission result and onResume. Account deletion runs from a confirm dialog to removeAccount,
 * then a success dialog and clearData, and finally navigates to login.
 */
package com.talvario.ipragaz.ui.settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import ui.base2.BaseHiltFragment
import binding.SettingsBinding
import com.talvario.ipragaz.R
import com.talvario.ipragaz.base.ui.BaseFragment as ScreenTracker
import com.talvario.ipragaz.features.user.domain.model.PermissionModel
import com.talvario.ipragaz.ui.adapter.address.settings.SettingsAdapter
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton
import com.talvario.ipragaz.ui.components.toolbar.IpragazToolbar
import com.talvario.ipragaz.utility.navigateWithSlideAnimation
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.setupToolbarBackButton
import com.talvario.ipragaz.utility.showChooseDialog
import com.talvario.ipragaz.utility.showInfoDialog
import androidx.core.content.ContextCompat as ContextPermissions
import dialog.DialogContent
import ui.fragment.RecyclerLayouts.setVerticalLayout
import androidx.navigation.ActionOnlyNavDirections as NavAction
import dagger.hilt.android.AndroidEntryPoint
import event.ViewEvent
import androidx.viewbinding.ViewBindings as ViewLookup

@AndroidEntryPoint
class SettingsFragment : BaseHiltFragment<SettingsBinding, SettingsVM>() {
    /**
     * The viewModels() delegate scopes SettingsVM to this fragment, and getViewModelClass hands
     * the same instance to the base class.
     */
    val viewModel: SettingsVM by viewModels()

    override fun getViewModelClass(): SettingsVM = viewModel
    /**
     * Holds the current "Bildirim" entry; the observer in onResume refreshes it, and the adapter
     * sets it before a runtime request so the result callback knows which entry to add.
     */
    private var notificationPermission: PermissionModel? = null
    /**
     * Keeps the last non-empty message because accountRemoved carries only a flag, and the success
     * dialog needs text.
     */
    private var lastMessage: String? = null
    /**
     * Lets onRequestPermissionsResult ignore results from other requests.
     */
    private val requestCode: Int = 100
    /**
     * Set only when the user taps through to the app settings from the denial dialog, so onResume
     * knows a grant there should add the notification consent.
     */
    private var returnedFromSettings: Boolean = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val settingAdapter: SettingsAdapter by lazy {
        SettingsAdapter(
            onCheckedSetting = { model ->
                if (model.id == "Bildirim" && viewModel.isNotificationPermission(notificationPermission ?: model)) {
                    // Uses the "Bildirim" entry found by the observer in onResume, falling back to
                    // the toggled model before the first list arrives.
                    val permission = notificationPermission ?: model
                    // Only API 33 and later need a runtime notification permission, so older
                    // versions add the consent directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        notificationPermission = permission
                        val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                        requestPermissions(permissions, requestCode)
                    }else{
                        viewModel.addPermission(permission)
                    }
                }else{
                    // Other entries are added only when not yet consented; turning off a consented
                    // entry does nothing here, and removal goes through onDeleteSetting.
                    if (model.isConsentGiven == false)
                        viewModel.addPermission(model)
                }
            },
            onDeleteSetting = { model -> viewModel.deletePermission(model.code ?: "") }
        )
    }

    // Inflates the layout and binds its required views; fails if one of them is missing
    override fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?, bool: Boolean): SettingsBinding {
        val view = inflater.inflate(R.layout.fragment_settings, viewGroup, false)
        // The view is inflated with attachToRoot false so the layout's own root is returned, and
        // it is attached by hand only when asked.
        if (bool) {
            viewGroup!!.addView(view)
        }
        // id follows each lookup so the error names the first missing view; for example, with the
        // toolbar absent, id is R.id.toolbar when the throw runs.
        var id = R.id.btnDeleteAccount
        val button: IpragazFillActiveButton? = ViewLookup.findChildViewById(view, R.id.btnDeleteAccount)
        if (button != null) {
            id = R.id.toolbar
            // The toolbar's presence is checked, but it is not passed into the binding.
            if (ViewLookup.findChildViewById<IpragazToolbar>(view, R.id.toolbar) != null) {
                id = R.id.rvSettings
                val recyclerView: RecyclerView? = ViewLookup.findChildViewById(view, R.id.rvSettings)
                if (recyclerView != null) {
                    return SettingsBinding(view as ConstraintLayout, button, recyclerView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == this.requestCode) {
            // Only index 0 is read, which assumes the single-permission request made from the
            // adapter; an interrupted request returns empty arrays and is ignored.
            if (permissions.isEmpty() || grantResults.isEmpty()) return
            // On a grant with a stored entry, the consent is added only if it was not yet given,
            // and the return skips the dialog.
            if (permissions[0] == Manifest.permission.POST_NOTIFICATIONS &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                notificationPermission != null){

                if (notificationPermission?.isConsentGiven == false){
                    viewModel.addPermission(notificationPermission!!)
                }

                return
            }

            // Any other outcome, such as a denial or no stored entry, lands here.
            showInfoDialog(
                DialogContent.Info(true, "Uyarı",
                    "Bildirim butonunu açabilmek için lütfen ayarlar sayfasına gidip bildirim izni veriniz.",
                    getString(R.string.settings)) {
                    // İzin reddedildi, uygulama ayarlarına yönlendir
                    returnedFromSettings = true
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // A package URI makes the settings intent open this app's own details page.
                    val uri = Uri.fromParts("package", requireActivity().packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag defaults to true and is only set to false below, on API 33 or later, when the
        // permission is missing.
        viewModel.setNotificationPermissionGranted(true)

        // İzin işlemi yapılmış mı kontrol et
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionState = ContextPermissions.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            )

            if (permissionState == PackageManager.PERMISSION_GRANTED){
                // Adds the consent after a return from system settings with the permission now
                // granted and the entry still unconsented.
                if (returnedFromSettings && notificationPermission != null &&
                    viewModel.isNotificationPermission(notificationPermission!!) && notificationPermission?.isConsentGiven == false) {
                    viewModel.addPermission(notificationPermission!!)
                }
            }else{
                viewModel.setNotificationPermissionGranted(false)
            }
        } else {
            viewModel.setNotificationPermissionGranted(true)
        }

        // Each emission replaces the list and finds the "Bildirim" entry again, so later callbacks
        // act on the current model.
        viewModel.permissions.observe(viewLifecycleOwner, Observer { models ->
            settingAdapter.submitList(models)
            notificationPermission = models.firstOrNull { it.id == "Bildirim" }
            // Rebinds every row in addition to the list submission.
            settingAdapter.notifyDataSetChanged()
        })
    }

    override fun onViewCreated(view: View) {
        // binding must be set by this point; the !! throws if it is null.
        val binding = binding!!
        ScreenTracker.logScreenView("Ayarlar_Sayfasi")

        setupToolbarBackButton()

        binding.rvSettings.apply {
            setVerticalLayout()
            adapter = settingAdapter
        }

        binding.btnDeleteAccount.setOnSafeClickListener {
            showChooseDialog(
                DialogContent.Choose(
                    true,
                    getString(R.string.alert),
                    "Hesabınızı silmek istediğinize emin misiniz?",
                    getString(R.string.delete),
                    getString(R.string.cancel),
                    {
                        // Each emission of user calls removeAccount with that user's id, starting
                        // after the user confirms.
                        viewModel.user.observe(viewLifecycleOwner, Observer { data ->
                            viewModel.removeAccount(data.userId)
                        })
                    },
                    {}
                )
            )
        }

        viewModel.message.observe(viewLifecycleOwner, Observer { msg ->
            if (!msg.isNullOrEmpty())
                lastMessage = msg
        })

        // A true value shows the success dialog with lastMessage, or empty text, and its button
        // starts clearing data.
        viewModel.accountRemoved.observe(viewLifecycleOwner, Observer { data ->
            if (data == true){
                showInfoDialog(
                    DialogContent.Info(true, getString(R.string.success), lastMessage ?: "",
                        getString(R.string.settings)){
                        viewModel.clearData()
                    }
                )
            }
        })

        viewModel.clearDataEventSource.observe(viewLifecycleOwner, Observer {
            // Only a Success event navigates, sliding to the login screen with popUpToEntryId set
            // to true.
            if(it == ViewEvent.Success) {
                navigateWithSlideAnimation(
                    NavAction(R.id.loginFragment),
                    popUpToEntryId = true
                )
            }
        })
    }
}
