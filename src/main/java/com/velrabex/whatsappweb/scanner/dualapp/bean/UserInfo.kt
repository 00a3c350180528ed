/*
 * Holds one account's key, display name, avatar path and login flag, and carries them between
 * processes as a Parcelable.
 */
package com.velrabex.whatsappweb.scanner.dualapp.bean

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val key: String,
    var name: String?,
    var avatarPath: String,
    var hasLoggedIn: Boolean
) :
    Parcelable {


    fun markLoggedIn() {
        hasLoggedIn = true;
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reads in createFromParcel, and the flag is written as
     * one byte, 1 for true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(avatarPath)
        dest.writeByte(if (hasLoggedIn == true) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = UserInfoCreator()
    }

    class UserInfoCreator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(source: Parcel): UserInfo {
            // A null name written above is read back as "", so a round trip does not keep null.
            return UserInfo(
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readByte() != 0.toByte()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }

    }
}
