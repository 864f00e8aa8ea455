/*
 * Comment is a JSON model that also implements Android Parcelable; writeToParcel and the private
 * Parcel constructor must handle id, author, created, text and image in exactly the same order.
 */
package app.cydetro.client.data.models

import android.os.Parcel
import android.os.Parcelable
import app.common.core.extensions.parcel.readDate
import app.common.core.extensions.parcel.writeDate
import app.session.token.TokenParcelable
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Comment(
    val id: Long,
    val author: Author?,
    val created: Date,
    val text: String?,
    val image: String?
) : TokenParcelable {
    /**
     * author may be null and is read with Author's class loader; text and image come back null if
     * they were written as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readParcelable(Author::class.java.classLoader),
        parcel.readDate(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeParcelable(author, flags)
        parcel.writeDate(created)
        parcel.writeString(text)
        parcel.writeString(image)
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel) = Comment(parcel)
        override fun newArray(size: Int): Array<Comment?> = arrayOfNulls(size)
    }
}
