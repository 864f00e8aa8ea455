/*
 * CommentText wraps one required string for JSON and Android Parcel transfer; the CREATOR reads
 * back the single string that writeToParcel writes.
 */
package app.cydetro.client.data.models

import android.os.Parcel
import android.os.Parcelable
import app.session.token.TokenParcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentText(
    val text: String
) : TokenParcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<CommentText> {
        /**
         * The non-null assertion holds because writeToParcel writes text, which is a non-null
         * String.
         */
        override fun createFromParcel(parcel: Parcel) = CommentText(
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CommentText?> = arrayOfNulls(size)
    }
}
