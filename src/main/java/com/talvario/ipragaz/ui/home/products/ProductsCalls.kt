package com.talvario.ipragaz.ui.home.products

import androidx.fragment.app.FragmentManager
import com.talvario.ipragaz.features.products.model.Sort
import com.talvario.ipragaz.ui.points.sortbottomsheet.SortBottomSheetDialog

// The product list's calls in the form it makes them, on the members that do the work.

fun SortBottomSheetDialog.showDialog(fragmentManager: FragmentManager) = show(fragmentManager, "sort")

fun SortBottomSheetDialog.setOnClickSort(listener: (Sort) -> Unit) = setOnSortClickListener(listener)

/**
 * The order's name shown in the sheet, and the code the search is sorted by.
 */
val Sort.label: String? get() = name

val Sort.key: String? get() = code
