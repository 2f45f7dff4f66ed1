/*
 * Returns the fragment's argument bundle for argument lookup, failing fast with
 * IllegalStateException when no bundle was set.
 */
package com.talvario.ipragaz.ui.delivery

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class NavArgsProvider(
    private val fragment: Fragment
) : Lambda<Bundle>(0), () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
