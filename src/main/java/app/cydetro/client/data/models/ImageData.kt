/*
 * Carries an image's file name, MIME type and raw bytes. Instances are compared by byte content
 * alone, so the same bytes under different names or types are equal.
 */
package app.cydetro.client.data.models

import android.os.Parcel
import android.os.Parcelable
import app.session.token.TokenParcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageData(
    val fileName: String,

    val mimeType: String,

    val bytes: ByteArray
) : TokenParcelable {
    companion object CREATOR : Parcelable.Creator<ImageData> {
        override fun createFromParcel(source: Parcel): ImageData = ImageData(
            source.readString()!!,
            source.readString()!!,
            source.createByteArray()!!
        )

        override fun newArray(size: Int): Array<ImageData?> = arrayOfNulls(size)
    }

    // Equality is based on the image bytes only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageData
        // Kotlin arrays compare by reference, so the data-class default would treat two copies of
        // identical bytes as unequal; contentEquals compares them element by element.
        return bytes.contentEquals(other.bytes)
    }

    /**
     * Hashes the same content that equals compares, so equal instances always share a hash code.
     */
    override fun hashCode(): Int = bytes.contentHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(fileName)
        writeString(mimeType)
        // The bytes are written last, so createFromParcel must read both strings before calling
        // createByteArray.
        writeByteArray(bytes)
    }
}
