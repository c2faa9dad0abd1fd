/*
 * Pairs an item id with a name and packs them into an Android Parcel by hand.
 */
package com.solranor.aichat.model

import android.os.Parcel
import android.os.Parcelable

data class CustomItem(val item_id: String = "", val item_name: String = "") : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, and turns a null read into an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(item_id)
        dest.writeString(item_name)
    }

    companion object CREATOR : Parcelable.Creator<CustomItem> {
        override fun createFromParcel(parcel: Parcel): CustomItem {
            return CustomItem(parcel)
        }

        override fun newArray(size: Int): Array<CustomItem?> {
            return arrayOfNulls(size)
        }
    }

}
