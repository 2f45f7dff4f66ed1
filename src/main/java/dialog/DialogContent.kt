/*
 * Describes each dialog as plain data: an information dialog with one button, a two-button choice,
 * and an error dialog carrying the failure. The companion functions build only Info or Choose,
 * under the names view models call.
 */
package dialog

import com.talvario.common.ApplixusThrowable

/**
 * A dialog a view model asks its screen to show; BaseFragment shows each kind as a bottom sheet.
 */
sealed class DialogContent {

    /**
     * onClick defaults to an empty action. As a data class, its equality also compares onClick,
     * and lambdas compare by identity.
     */
    data class Info(
        val isCancelable: Boolean,
        val title: String,
        val message: String,
        val buttonText: String,
        val onClick: () -> Unit = {}
    ) : DialogContent()

    data class Choose(
        val isCancelable: Boolean,
        val title: String,
        val message: String,
        val positiveButtonText: String,
        val negativeButtonText: String,
        val onClick: () -> Unit = {},
        val onCancelClick: () -> Unit = {}
    ) : DialogContent()

    /**
     * Unlike Info and Choose, its action defaults to null rather than to an empty lambda.
     */
    data class ErrorMessage(
        val isCancelable: Boolean,
        val throwable: ApplixusThrowable,
        val onClick: (() -> Unit)? = null
    ) : DialogContent()

    // The names the view model extensions ask for a dialog by.
    companion object {
        // The first Boolean becomes isCancelable, whatever its name here or in Warning;
        // Alert(true, ...) builds an Info that can be cancelled.
        fun Alert(isVisible: Boolean, title: String, message: String, okButtonTitle: String, onClickOk: () -> Unit = {}) =
            Info(isVisible, title, message, okButtonTitle, onClickOk)

        fun Confirm(
            isVisible: Boolean, title: String, message: String, okButtonTitle: String, cancelButtonTitle: String,
            onClickOk: () -> Unit = {}, onClickCancel: () -> Unit = {}
        ) = Choose(isVisible, title, message, okButtonTitle, cancelButtonTitle, onClickOk, onClickCancel)

        // isCancelable comes fifth here but moves to the first slot of Choose; the primary action
        // becomes onClick and the secondary becomes onCancelClick.
        fun ChooseDialog(
            title: String, message: String, primaryButtonText: String, secondaryButtonText: String, isCancelable: Boolean,
            onPrimaryClick: () -> Unit = {}, onSecondaryClick: () -> Unit = {}
        ) = Choose(isCancelable, title, message, primaryButtonText, secondaryButtonText, onPrimaryClick, onSecondaryClick)

        fun WarningDialog(title: String, message: String, buttonText: String, isCancelable: Boolean, onDismiss: () -> Unit = {}) =
            Info(isCancelable, title, message, buttonText, onDismiss)

        fun Warning(hasIcon: Boolean, title: String, description: String, firstActionText: String, firstAction: () -> Unit = {}) =
            Info(hasIcon, title, description, firstActionText, firstAction)
    }
}
