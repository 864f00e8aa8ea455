package app.common.core.extensions.parcel

import android.os.Parcel
import java.util.Date

/**
 * Parcel helpers for the models: a Boolean as an Int, a nullable Boolean as -1/0/1 and a Date as
 * its epoch milliseconds.
 */
fun Parcel.readBool() = readInt() != 0

fun Parcel.writeBool(value: Boolean) = writeInt(if (value) 1 else 0)

/**
 * Any negative Int reads as null, so the -1 written for null comes back as null; any positive
 * value reads as true.
 */
fun Parcel.readNullableBool() = readInt().let { if (it < 0) null else it != 0 }

fun Parcel.writeNullableBool(value: Boolean?) = writeInt(if (value == null) -1 else if (value) 1 else 0)

fun Parcel.readDate() = Date(readLong())

fun Parcel.writeDate(value: Date) = writeLong(value.time)
