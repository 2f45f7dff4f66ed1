/*
 * Parcelable text for the choose sheet's title, description and two buttons, passed in fragment
 * arguments.
 */
package com.talvario.ipragaz.ui.dialog.choose.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChooseDialog(
  val isClosable: Boolean,
  val title: String,
  val description: String,
  val okButtonText: String,
  val cancelButtonText: String
): Parcelable
