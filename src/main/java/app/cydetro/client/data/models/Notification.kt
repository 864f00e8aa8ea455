/*
 * Holds a notification made of an area string, a NotificationPost and an array of longs. It can be
 * carried in a Parcel, and its JSON form is described by the JsonClass annotation.
 */
package app.cydetro.client.data.models

import android.os.Parcel
import android.os.Parcelable
import app.session.token.TokenParcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notification(val area: String, val post: NotificationPost, val comments: LongArray) :
    TokenParcelable {
    override fun describeContents() = 0

    // The comments array is compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Notification

        if (area != other.area) return false
        if (post != other.post) return false
        if (!comments.contentEquals(other.comments)) return false

        return true
    }

    /**
     * Uses the same fields as equals, with contentHashCode for the array, so equal objects hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = area.hashCode()
        result = 31 * result + post.hashCode()
        result = 31 * result + comments.contentHashCode()
        return result
    }

    /**
     * The write order is area, post, comments; createFromParcel must read in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(area)
        dest.writeParcelable(post, flags)
        dest.writeLongArray(comments)
    }

    companion object {

        @JvmField val CREATOR = NotificationCreator()

        class NotificationCreator : Parcelable.Creator<Notification> {

            // Each value is non-null when written, so the !! checks only fail on a Parcel that was
            // not produced by writeToParcel.
            override fun createFromParcel(source: Parcel) = Notification(
                source.readString()!!,
                source.readParcelable(NotificationPost::class.java.classLoader)!!,
                source.createLongArray()!!
            )

            override fun newArray(size: Int): Array<Notification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
