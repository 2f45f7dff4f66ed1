/*
 * Carries a view's superclass state plus an optional SparseArray through a Parcel: writeToParcel
 * writes the super state and then the array, and CREATOR rebuilds the object through the parcel
 * constructor, which reads them back in that same order.
 */
package com.talvario.ipragaz.utility

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

class SavedState : View.BaseSavedState {
    var savedStates: SparseArray<Any>? = null

    /**
     * Wraps the superclass state when saving; savedStates stays null until it is set.
     */
    constructor(parcelable: Parcelable?) : super(parcelable)

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        savedStates = source.readSparseArray(loader)
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        super.writeToParcel(out, flags)
        // A null savedStates writes nothing; onSaveInstanceState always sets it, and the parcel
        // constructor relies on that.
        savedStates?.run { out.writeSparseArray(this) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {
            // The given loader is handed on to readSparseArray for the stored values.
            override fun createFromParcel(source: Parcel, loader: ClassLoader?) = SavedState(source, loader)

            override fun createFromParcel(source: Parcel) = SavedState(source, null)

            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }
    }
}
