/*
 * Holds draft text with an image slot that must stay null. Because the init check rejects any
 * non-null image, only text is written to a Parcel and read back.
 */
package app.cydetro.client.data.models

import android.os.Parcel
import android.os.Parcelable
import app.session.token.TokenParcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraftNoImageContent(
    val text: String,

    val image: Image? = null
) : TokenParcelable {
    init {
        // Throws IllegalArgumentException for a non-null image, including one decoded from JSON.
        require(image == null)
    }

    companion object CREATOR : Parcelable.Creator<DraftNoImageContent> {
        override fun createFromParcel(source: Parcel): DraftNoImageContent =
            DraftNoImageContent(source.readString()!!)

        override fun newArray(size: Int): Array<DraftNoImageContent?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(text)
    }
}
