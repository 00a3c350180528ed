/*
 * Stores one account row through LitePal and also passes it between components as a Parcelable.
 * The id, key, both names, avatar path and login flag are written and read in one fixed order.
 */
package com.velrabex.whatsappweb.scanner.dualapp.data.db

import android.os.Parcel
import android.os.Parcelable

import org.litepal.crud.LitePalSupport

class AccountInfo : LitePalSupport, Parcelable {
    var id = 0L
    var key = ""
    var accountName = ""
    var defaultAccountName = ""
    var avatarPath = ""
    var hasLogin = false

    constructor()
    /**
     * Reads in exactly the order writeToParcel writes; a null string would become the text "null"
     * through toString.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        key = parcel.readString().toString()
        accountName = parcel.readString().toString()
        defaultAccountName = parcel.readString().toString()
        avatarPath = parcel.readString().toString()
        hasLogin = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(key)
        parcel.writeString(accountName)
        parcel.writeString(defaultAccountName)
        parcel.writeString(avatarPath)
        parcel.writeByte(if (hasLogin) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<AccountInfo> {
        override fun createFromParcel(parcel: Parcel): AccountInfo {
            return AccountInfo(parcel)
        }

        override fun newArray(size: Int): Array<AccountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
