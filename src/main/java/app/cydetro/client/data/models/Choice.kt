/*
 * Choice is a JSON model with a nullable numeric key and a required string value that also travels
 * in an Android Parcel.
 */
package app.cydetro.client.data.models

import android.os.Parcel
import android.os.Parcelable
import app.session.token.TokenParcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Choice(
    val key: Long?,
    val value: String
) : TokenParcelable {
    /**
     * Fields must be read in the order writeToParcel writes them; the Serializable form keeps a
     * null key distinct from a number.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Long?,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(key)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<Choice> {
        override fun createFromParcel(parcel: Parcel) = Choice(parcel)
        override fun newArray(size: Int): Array<Choice?> = arrayOfNulls(size)
    }
}
