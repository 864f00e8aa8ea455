/*
 * Post is a feed entry that Moshi fills from JSON and that Android can pass through a Parcel.
 * writeToParcel and createFromParcel must handle the fields in the same order with matching read
 * and write calls, since a Parcel carries no field names; adding or moving a field means changing
 * both methods.
 */
package app.cydetro.client.data.models

import android.os.Parcel
import android.os.Parcelable
import app.common.core.extensions.parcel.readBool
import app.common.core.extensions.parcel.readDate
import app.common.core.extensions.parcel.readNullableBool
import app.common.core.extensions.parcel.writeBool
import app.common.core.extensions.parcel.writeDate
import app.common.core.extensions.parcel.writeNullableBool
import app.session.token.TokenParcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Post(
    val id: Long,
    val author: Author?,
    val text: String,
    @Json(name = "anonym") val anonymous: Boolean,
    val subscribed: Boolean,
    val created: Date,
    val active: Boolean?,
    val image: String?,
    @Json(name = "additional_images") val additionalImages: List<Image> = mutableListOf(),
    val comments: List<Comment>
) : TokenParcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Author is written as a Parcelable, so a null author comes back as null.
        parcel.writeParcelable(author, flags)
        parcel.writeString(text)
        parcel.writeBool(anonymous)
        parcel.writeBool(subscribed)
        parcel.writeDate(created)
        parcel.writeNullableBool(active)
        parcel.writeString(image)
        parcel.writeTypedList(additionalImages)
        parcel.writeTypedList(comments)
    }

    /**
     * Naming the companion CREATOR gives Post the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<Post> {
        /**
         * text and both lists are non-null in the class, so the !! calls throw if a Parcel holds
         * null in those places; the Image and Comment companions serve as their element Creators.
         */
        override fun createFromParcel(parcel: Parcel) = Post(
            parcel.readLong(),
            parcel.readParcelable(Author::class.java.classLoader),
            parcel.readString()!!,
            parcel.readBool(),
            parcel.readBool(),
            parcel.readDate(),
            parcel.readNullableBool(),
            parcel.readString(),
            parcel.createTypedArrayList(Image)!!,
            parcel.createTypedArrayList(Comment)!!
        )

        override fun newArray(size: Int): Array<Post?> = arrayOfNulls(size)
    }
}
