/*
 * Holds a post reference with a required id, an optional author and optional text. It can be
 * carried in a Parcel through a private constructor that reads the fields in the order
 * writeToParcel writes them.
 */
package app.cydetro.client.data.models

import android.os.Parcel
import android.os.Parcelable
import app.session.token.TokenParcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPost(val id: Long, val author: Author?, val text: String?) :
    TokenParcelable {
    /**
     * Reads id, author, text; because author and text are nullable, a null written by
     * writeToParcel comes back as null with no check.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readParcelable<Author>(Author::class.java.classLoader),
        parcel.readString()
    )

    override fun describeContents() = 0

    /**
     * This order must stay aligned with the private Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeParcelable(author, flags)
        dest.writeString(text)
    }

    companion object {

        @JvmField val CREATOR = NotificationPostCreator()

        class NotificationPostCreator : Parcelable.Creator<NotificationPost> {

            override fun createFromParcel(source: Parcel) = NotificationPost(source)

            override fun newArray(size: Int): Array<NotificationPost?> = arrayOfNulls(size)
        }
    }
}
