/*
 * Spread wraps one boolean read from JSON and passed between Android components through a Parcel.
 * The private Parcel constructor reads back the single value that writeToParcel writes, and the
 * CREATOR companion is the static entry Android uses to call it.
 */
package app.cydetro.client.data.models

import android.os.Parcel
import android.os.Parcelable
import app.common.core.extensions.parcel.readBool
import app.common.core.extensions.parcel.writeBool
import app.session.token.TokenParcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Spread(val spread: Boolean) : TokenParcelable {

    private constructor(parcel: Parcel) : this(parcel.readBool())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBool(spread)
    }

    companion object CREATOR : Parcelable.Creator<Spread> {
        override fun createFromParcel(parcel: Parcel) = Spread(parcel)
        override fun newArray(size: Int): Array<Spread?> = arrayOfNulls(size)
    }
}
