package com.talvario.ipragaz.utility

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

class SavedState : View.BaseSavedState {
    var savedStates: SparseArray<Any>? = null

    constructor(parcelable: Parcelable?) : super(parcelable)

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        super.writeToParcel(out, flags)
        // A null savedStates writes nothing; any reader must handle the shorter parcel.
        savedStates?.run { out.writeSparseArray(this) }
    }
}
