/*
 * Author is read by Moshi from JSON and also travels in a Parcel, written and read field by field
 * in the same order: user, name, picture, bio, banned.
 */
package app.cydetro.client.data.models

import android.os.Parcel
import android.os.Parcelable
import app.common.core.extensions.parcel.readBool
import app.common.core.extensions.parcel.writeBool
import app.session.token.TokenParcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Author(
    val user: Long,
    val name: String,
    val picture: String?,
    val bio: String?,
    val banned: Boolean
) : TokenParcelable {
    /**
     * name uses !! because writeToParcel always writes a non-null name; picture and bio read back
     * as null when they were written as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readBool()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(user)
        parcel.writeString(name)
        parcel.writeString(picture)
        parcel.writeString(bio)
        parcel.writeBool(banned)
    }

    companion object CREATOR : Parcelable.Creator<Author> {
        override fun createFromParcel(parcel: Parcel) = Author(parcel)
        override fun newArray(size: Int): Array<Author?> = arrayOfNulls(size)
    }
}
