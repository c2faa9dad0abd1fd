package com.solranor.aichat.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * One character as the detail answer gives it, bound to the detail and chat screens. A change of
 * user_intimacy notifies its own property id, so a bound screen redraws just that text.
 */
class CharacterDetailBean(
    val id: Int = 0,
    val name: String = "",
    val avatar: String = "",
    val cover: String = "",
    val intro: String = "",
    var intro_translate: String? = null,
    val first_message: String = "",
    val first_message_translate: String? = null,
    /** 1 is female. */
    val gender: Int = 0,
    val tags: List<String> = listOf(),
    val image_list: List<ImageBean> = arrayListOf(),
    var is_collect: Boolean = false,
    val message_value: Int = 0,
    user_intimacy: Int = 0
) : BaseObservable(), Parcelable {
    @get:Bindable
    var user_intimacy: Int = user_intimacy
        set(value) {
            field = value
            notifyPropertyChanged(BR_USER_INTIMACY)
        }

    /** Must read in writeToParcel's order. */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readInt(),
        parcel.createStringArrayList() ?: arrayListOf(),
        parcel.createTypedArrayList(ImageBean.CREATOR) ?: arrayListOf(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(cover)
        parcel.writeString(intro)
        parcel.writeString(intro_translate)
        parcel.writeString(first_message)
        parcel.writeString(first_message_translate)
        parcel.writeInt(gender)
        parcel.writeStringList(tags)
        parcel.writeTypedList(image_list)
        parcel.writeByte(if (is_collect) 1 else 0)
        parcel.writeInt(message_value)
        parcel.writeInt(user_intimacy)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CharacterDetailBean> {
        /** The data-binding property id of user_intimacy, as the bindings test it. */
        const val BR_USER_INTIMACY = 10

        override fun createFromParcel(parcel: Parcel): CharacterDetailBean = CharacterDetailBean(parcel)

        override fun newArray(size: Int): Array<CharacterDetailBean?> = arrayOfNulls(size)
    }
}
