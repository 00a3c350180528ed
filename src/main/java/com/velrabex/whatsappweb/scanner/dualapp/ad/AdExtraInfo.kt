/*
 * Parcelable record of when an ad was last shown, in milliseconds, and whether that showing
 * followed a switch from another process; equality and hashing use both fields.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ad

import android.os.Parcel
import android.os.Parcelable

class AdExtraInfo(
    var lastShowAdInTimeMs: Long,
    var isSwitchFromAnotherProcess: Boolean): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag goes first as a single byte, then the long; createFromParcel reads them in this
        // same order, so the two must change together.
        dest.writeByte(if (isSwitchFromAnotherProcess) 1 else 0)
        dest.writeLong(lastShowAdInTimeMs)

    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdExtraInfo) {
            return false
        }
        if (isSwitchFromAnotherProcess != other.isSwitchFromAnotherProcess) {
            return false
        }
        if (lastShowAdInTimeMs != other.lastShowAdInTimeMs) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // For flag true and time 5 the hash is 31 * 1 + 5 = 36, since a small non-negative Long
        // hashes to its own value.
        var result = if (isSwitchFromAnotherProcess) 1 else 0
        result = 31 * result + lastShowAdInTimeMs.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdExtraInfo(isSwitchFromAnotherProcess=$isSwitchFromAnotherProcess, lastShowAdInTimeMs=$lastShowAdInTimeMs)"
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdExtraInfo> {
        override fun createFromParcel(source: Parcel): AdExtraInfo {
            val isSwitchFromAnotherProcess = source.readByte() != 0.toByte()
            val lastShowAdInTimeMs = source.readLong()
            return AdExtraInfo(lastShowAdInTimeMs, isSwitchFromAnotherProcess)
        }

        override fun newArray(size: Int): Array<AdExtraInfo?> {
            return arrayOfNulls(size)
        }
    }


}
