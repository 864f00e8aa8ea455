/*
 * Holds an optional numeric reason and an optional comment. In a Parcel, reason is written as a
 * Serializable so that a null reason survives the round trip, followed by the comment.
 */
package app.cydetro.client.data.models

import android.os.Parcel
import android.os.Parcelable
import app.session.token.TokenParcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Flag(
    val reason: Long?,

    val comment: String?
) : TokenParcelable {
    companion object CREATOR : Parcelable.Creator<Flag> {
        override fun createFromParcel(source: Parcel): Flag = Flag(
            source.readSerializable() as Long?,
            source.readString()
        )

        override fun newArray(size: Int): Array<Flag?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeSerializable(reason)
        writeString(comment)
    }
}
