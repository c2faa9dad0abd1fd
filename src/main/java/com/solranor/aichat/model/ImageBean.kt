/*
 * Image entry that can be passed between Android components as a Parcelable. The CREATOR companion
 * rebuilds instances through the Parcel constructor, which must read fields in the same order that
 * writeToParcel writes them. Because unlock and url are var, equals and hashCode results change if
 * either is reassigned.
 */
package com.solranor.aichat.model

import android.os.Parcel
import android.os.Parcelable

data class ImageBean(
    val coin: Int = 0,
    val hotness: Int = 0,
    val id: Int = 0,
    val intimacy: Int = 0,
    val thumb: String = "",
    var unlock: Boolean = false,
    var url: String = ""
) : Parcelable {
    /**
     * Reads in writeToParcel's exact order; a null string becomes empty, and any nonzero byte
     * means unlocked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: ""
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageBean

        if (coin != other.coin) return false
        if (hotness != other.hotness) return false
        if (id != other.id) return false
        if (intimacy != other.intimacy) return false
        if (thumb != other.thumb) return false
        if (unlock != other.unlock) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Folds each field compared in equals into the result by multiplying by 31 at each step.
     */
    override fun hashCode(): Int {
        var result = coin
        result = 31 * result + hotness
        result = 31 * result + id
        result = 31 * result + intimacy
        result = 31 * result + thumb.hashCode()
        result = 31 * result + unlock.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coin)
        parcel.writeInt(hotness)
        parcel.writeInt(id)
        parcel.writeInt(intimacy)
        parcel.writeString(thumb)
        // Stores the boolean as a single byte, 1 or 0.
        parcel.writeByte(if (unlock) 1 else 0)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageBean> {
        override fun createFromParcel(parcel: Parcel): ImageBean {
            return ImageBean(parcel)
        }

        override fun newArray(size: Int): Array<ImageBean?> {
            return arrayOfNulls(size)
        }
    }
}
