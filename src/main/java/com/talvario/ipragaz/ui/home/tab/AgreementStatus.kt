/*
 * The two states the tab host reacts to after the agreements are handled.
 */
package com.talvario.ipragaz.ui.home.tab

/**
 * What the tab host does with the agreements: show them, or close them after the user declined.
 */
sealed class AgreementStatus {
    data object Show : AgreementStatus()
    data object Declined : AgreementStatus()
}
