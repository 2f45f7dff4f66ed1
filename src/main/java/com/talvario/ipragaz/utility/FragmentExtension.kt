package com.talvario.ipragaz.utility

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import androidx.navigation.navOptions
import com.talvario.ipragaz.R
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.ui.components.toolbar.IpragazToolbar
import com.talvario.ipragaz.ui.dialog.choose.ChooseBottomSheetDialog
import com.talvario.ipragaz.ui.dialog.choose.model.ChooseDialog
import com.talvario.ipragaz.ui.dialog.info.InfoBottomSheetDialog
import com.talvario.ipragaz.ui.dialog.info.model.InfoDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import androidx.navigation.NavController
import androidx.navigation.NavDirections as NavArgs2
import dialog.DialogContent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

// ============================================
// Navigation
// ============================================

/**
 * Returns the parent's parent fragment (NavHostFragment's parent).
 */
@Suppress("UNCHECKED_CAST")
fun <K : BaseFragment<*, *>> BaseFragment<*, *>.getNavHostParentFragment(): K {
    // Throws ClassCastException unless the direct parent is a NavHostFragment; the unchecked cast
    // to K fails only where the result is used as K.
    return (parentFragment as NavHostFragment).parentFragment as K
}

/**
 * Returns the direct parent fragment (without NavHost traversal).
 */
@Suppress("UNCHECKED_CAST")
fun <K : BaseFragment<*, *>> BaseFragment<*, *>.getParentFragmentWithOutNavHost(): K {
    // Unchecked cast: a wrong K surfaces as ClassCastException at the caller, and a missing parent
    // only when the null is dereferenced there.
    return parentFragment as K
}

/**
 * Returns the top-level parent fragment (3 levels up).
 */
@Suppress("UNCHECKED_CAST")
fun <K : BaseFragment<*, *>> BaseFragment<*, *>.getTopParentFragment(): K {
    // Expects exactly fragment -> parent -> NavHostFragment -> target; a missing parent yields
    // null here and the cast to NavHostFragment then throws.
    return (parentFragment?.parentFragment as NavHostFragment).parentFragment as K
}

/**
 * Sets a navigation result in the previous backstack entry.
 */
fun <T : Any> Fragment.setNavResult(key: String, data: T) {
    // Silently does nothing when there is no previous back stack entry, so a result set from the
    // start destination is dropped.
    NavigationHelper.findNavController(this)
        .previousBackStackEntry?.savedStateHandle?.set(key, data)
}

/**
 * Delivers each result that the next destination sets with setNavResult under this key, once: a
 * taken result is cleared, so a recreated view is not handed it again.
 */
fun <T> Fragment.navControllerGetResultReturnData(key: String, onResult: (T) -> Unit) {
    val handle = NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
    handle?.getLiveData<T?>(key)?.observe(viewLifecycleOwner) { if (it != null) { handle.set<T?>(key, null); onResult(it) } }
}

/**
 * The nav controller of this fragment's host, or null where it has none.
 */
fun Fragment.findNavControllerOrNull(): NavController? =
    try {
        NavHostFragment.findNavController(this)
    } catch (e: IllegalStateException) {
        null
    }

/**
 * Navigate with slide animation.
 * @param destination NavArgs2 containing resId and bundle
 * @param popUpToEntryId When non-null, pops the back stack up to and including a fixed destination
 */
fun BaseFragment<*, *>.navigateWithSlideAnimation(destination: NavArgs2, popUpToEntryId: Boolean?) {
    val navOption = navOptions {
        anim {
            enter = 2130772019
            exit = 2130772022
            popEnter = 2130772020
            popExit = 2130772021
        }
        // Only null-ness matters: both true and false pop up to the fixed destination.
        if (popUpToEntryId != null) {
            popUpTo(2131362546) {
                // Inclusive also removes that destination itself, so it is not left under the new
                // screen.
                inclusive = true
            }
        }
    }

    NavigationHelper.findNavController(this).navigate(
        resId = destination.getResId(),
        args = destination.getBundle(),
        navOptions = navOption
    )
}

/**
 * The same for the screen it is given.
 */
@JvmName("navigateWithFadeAnimationFrom")
fun navigateWithFadeAnimation(fragment: BaseFragment<*, *>, destination: NavArgs2, popUpToEntryId: Boolean?) =
    fragment.navigateWithFadeAnimation(destination, popUpToEntryId)

/**
 * Navigate with fade animation.
 * @param destination NavArgs2 containing resId and bundle
 * @param popUpToEntryId When non-null, pops the back stack up to and including a fixed destination
 */
fun BaseFragment<*, *>.navigateWithFadeAnimation(destination: NavArgs2, popUpToEntryId: Boolean?) {
    val navOption = navOptions {
        anim {
            // Uses the same animation resources as the slide variant with the enter/pop pairs
            // swapped.
            enter = 2130772020
            exit = 2130772021
            popEnter = 2130772019
            popExit = 2130772022
        }
        if (popUpToEntryId != null) {
            popUpTo(2131362546) {
                inclusive = true
            }
        }
    }

    NavigationHelper.findNavController(this).navigate(
        resId = destination.getResId(),
        args = destination.getBundle(),
        navOptions = navOption
    )
}

// ============================================
// Dialogs
// ============================================

/**
 * Show a date picker dialog.
 */
fun Fragment.showDatePicker(serverTime: String, callback: (String) -> Unit) {
    // An empty server time preselects the same day as the latest selectable date.
    val date = serverTime.ifEmpty { "2005-01-01" }
    // Latest selectable date: 31 December 2005
    val maxDate = Calendar.getInstance().apply {
        set(Calendar.YEAR, 2005)
        set(Calendar.MONTH, 11)
        set(Calendar.DAY_OF_MONTH, 31)
    }
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    format.timeZone = TimeZone.getTimeZone("UTC")
    // An unparsable date throws ParseException here; 0L is used only if parse returns null.
    val minTimeInMillis = format.parse(date)?.time ?: 0L
    // Only an end bound is set, so every date up to the end of 2005 stays selectable.
    val constraintsBuilder = CalendarConstraints.Builder()
        .setEnd(maxDate.timeInMillis)

    val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
        .setTitleText("")
        .setTheme(2132082981)
        .setCalendarConstraints(constraintsBuilder.build())
        .setTextInputFormat(format)
    // The selection is read as UTC milliseconds, matching the UTC zone the string was parsed in.
    datePickerBuilder.setSelection(minTimeInMillis)

    val picker = datePickerBuilder.build()
    // The listener is added after show; it still runs because the click happens later on the main
    // thread.
    picker.show(childFragmentManager, "tag")

    picker.addOnPositiveButtonClickListener {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = it
        // Formats with the same pattern as the input, so the callback receives yyyy-MM-dd.
        val data = format.format(calendar.timeInMillis)
        callback.invoke(data)
    }
}

/**
 * Shows an error dialog with message.
 */
fun BaseFragment<*, *>.showErrorDialog(content: DialogContent.ErrorMessage) {
    // Null or empty throwable messages show no dialog at all, so onClick is then never called.
    content.throwable.message?.takeIf { it.isNotEmpty() }?.let {
        val data = InfoDialog(content.isCancelable, "Uyarı", it, "")
        val bottomSheet = InfoBottomSheetDialog()
        val bundle = Bundle()
        bundle.putParcelable("INFO_DIALOG_ARGS", data)
        bottomSheet.arguments = bundle
        bottomSheet.isCancelable = content.isCancelable
        bottomSheet.show(childFragmentManager, "tag")
        bottomSheet.onClickHandle = {
            content.onClick?.invoke()
        }
    }
}

/**
 * Shows a style dialog based on DialogContent.Choose.
 */
fun BaseFragment<*, *>.showChooseDialog(content: DialogContent.Choose) {
    val info = ChooseDialog(
        content.isCancelable,
        content.title,
        content.message,
        content.positiveButtonText,
        content.negativeButtonText
    )

    val choose = ChooseBottomSheetDialog()
    val bundle = Bundle()
    bundle.putParcelable("CHOOSE_DIALOG_ARGS", info)
    choose.arguments = bundle
    choose.isCancelable = content.isCancelable
    // Handlers are attached after show and live only on this instance, so a dialog recreated by
    // the system has none.
    choose.show(childFragmentManager, "tag")

    choose.setOnClickHandle {
        content.onClick()
    }
    choose.setOnCancelClickHandle {
        content.onCancelClick()
    }
}

/**
 * Shows a dialog style config based on DialogContent.Info.
 */
fun BaseFragment<*, *>.showInfoDialog(content: DialogContent.Info) {
    val info = InfoDialog(
        content.isCancelable,
        content.title,
        content.message,
        content.buttonText
    )
    val bottomSheet = InfoBottomSheetDialog()
    val bundle = Bundle()
    bundle.putParcelable("INFO_DIALOG_ARGS", info)
    bottomSheet.arguments = bundle
    bottomSheet.isCancelable = content.isCancelable
    bottomSheet.show(childFragmentManager, "tag")

    bottomSheet.onClickHandle = {
        content.onClick()
    }
}

// ============================================
// Toolbar
// ============================================

/**
 * Sets up the toolbar back button click listener.
 */
fun BaseFragment<*, *>.setupToolbarBackButton() {
    val toolbar = view?.findViewById<IpragazToolbar>(R.id.toolbar_custom)
    toolbar?.getToolbarLeftButton()?.setOnClickListener {
        // Goes through the dispatcher so registered back callbacks get a chance to intercept.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}

/**
 * The same for the screen it is given.
 */
@JvmName("setupToolbarBackButtonOf")
fun setupToolbarBackButton(fragment: BaseFragment<*, *>) = fragment.setupToolbarBackButton()

/**
 * Sets up the toolbar close button to navigate back.
 */
fun BaseFragment<*, *>.setupCloseButtonNavigation() {
    val toolbar = view?.findViewById<IpragazToolbar>(R.id.toolbar_custom)
    toolbar?.setRightClickListener {
        NavigationHelper.findNavController(this)
            .popBackStack()
    }
}

// ============================================
// Context & Resources
// ============================================

fun BaseFragment<*, *>.getDimensionPx(): Int {
    return requireContext().resources.getDimension(2131165231).toInt()
}

// ============================================
// Other
// ============================================

/**
 * External app opener (browser, phone, etc.)
 */
fun Fragment.openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Throws ActivityNotFoundException when no app handles the URI; openWebUrl catches this case.
    requireContext().startActivity(intent)
}

fun BaseFragment<*, *>.openWebUrl(url: String) {
    try {
        val webUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
            url
        } else {
            "https://$url"
        }
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
        startActivity(browserIntent)
    } catch (e: Exception) {
        // link açılamadı
    }
}

fun BaseFragment<*, *>.setStatusBarColor(@ColorInt color: Int) {
    activity?.window?.statusBarColor = color
}

// The names the slide and fade navigations read the directions by.
private fun NavArgs2.getResId() = actionId

private fun NavArgs2.getBundle() = arguments

/**
 * The profile menu's links, with the menu's animations.
 */
fun navigate(fragment: BaseFragment<*, *>, destination: NavArgs2, popUpToEntryId: Boolean?) =
    fragment.navigateWithFadeAnimation(destination, popUpToEntryId)

/**
 * The screen that holds the page's nav host (the tabs for a tab page).
 */
fun findParentFragment(fragment: BaseFragment<*, *>): BaseFragment<*, *> = fragment.getNavHostParentFragment()
