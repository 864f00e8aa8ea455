/*
 * Holds a numbered image string with an optional comment. writeToParcel writes num, image and
 * comment in that order. The private Parcel constructor reads them back in the same order, and
 * CREATOR uses it to rebuild instances.
 */
package app.cydetro.client.data.models

import android.os.Parcel
import android.os.Parcelable
import app.session.token.TokenParcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    val num: Int,

    val image: String,

    val comment: String?
) : TokenParcelable {
    /**
     * image is asserted non-null because writeToParcel always writes the non-null property, while
     * comment may come back null.
     */
    private constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(num)
        writeString(image)
        writeString(comment)
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(source: Parcel): Image = Image(source)

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
