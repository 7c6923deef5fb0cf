package com.brimeria.ldp.entity.listing

import android.os.Parcel
import android.os.Parcelable

/**
 * Writes a 0/1 marker, then the value itself when it is not null. Read back with [readNullable].
 */
internal fun Parcel.writeNullable(value: Parcelable?, flags: Int) {
    writeInt(if (value == null) 0 else 1)
    value?.writeToParcel(this, flags)
}

internal fun <T> Parcel.readNullable(creator: Parcelable.Creator<T>): T? =
    if (readInt() != 0) creator.createFromParcel(this) else null

internal fun Parcel.writeIntList(values: List<Int>) = writeIntArray(values.toIntArray())

internal fun Parcel.readIntList(): List<Int> = createIntArray()!!.toList()
