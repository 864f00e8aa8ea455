/*
 * Holds a draft's text and anonymous flag. In JSON the flag's key is "anonym", and in a Parcel the
 * text is written first, then the flag.
 */
package app.cydetro.client.data.models

import android.os.Parcel
import android.os.Parcelable
import app.common.core.extensions.parcel.readBool
import app.common.core.extensions.parcel.writeBool
import app.session.token.TokenParcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Draft(
    val text: String,

    @Json(name = "anonym")
    val anonymous: Boolean
) : TokenParcelable {
    companion object CREATOR : Parcelable.Creator<Draft> {
        /**
         * Reads the fields in the order writeToParcel writes them. The text is asserted non-null
         * because writeToParcel always writes the non-null property.
         */
        override fun createFromParcel(source: Parcel): Draft = Draft(
            source.readString()!!,
            source.readBool()
        )

        override fun newArray(size: Int): Array<Draft?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(text)
        writeBool(anonymous)
    }
}
