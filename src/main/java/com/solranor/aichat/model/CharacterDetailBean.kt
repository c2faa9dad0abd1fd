package com.solranor.aichat.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * A character's detail (/v2/role_detail): the texts, tags and cards shown on the detail and chat screens.
 * gender 1 is female. is_collect and user_intimacy change while the screens are open; user_intimacy
 * tells the binding (BR id 10) when it does.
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
    val gender: Int = 0,
    val tags: List<String> = emptyList(),
    val image_list: List<ImageBean> = ArrayList(),
    var is_collect: Boolean = false,
    val message_value: Int = 0,
    user_intimacy: Int = 0
) : BaseObservable(), Parcelable {

    @get:Bindable
    var user_intimacy: Int = user_intimacy
        set(value) {
            field = value
            notifyPropertyChanged(10)
        }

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
        parcel.createStringArrayList() ?: ArrayList(),
        parcel.createTypedArrayList(ImageBean.CREATOR) ?: ArrayList(),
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
        override fun createFromParcel(parcel: Parcel): CharacterDetailBean = CharacterDetailBean(parcel)

        override fun newArray(size: Int): Array<CharacterDetailBean?> = arrayOfNulls(size)
    }
}
