/*
 * Carries the four strings of a password recovery step: the new password, a token, a transaction
 * and a captcha. It can be serialized to JSON, where the password uses the key new_password, and
 * carried in a Parcel.
 */
package app.cydetro.client.data.models

import android.os.Parcel
import android.os.Parcelable
import app.session.token.TokenParcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordRecoveryStep2(
    @Json(name = "new_password")
    val newPassword: String,
    val token: String,
    val transaction: String,
    val captcha: String,
) : TokenParcelable {
    override fun describeContents() = 0

    /**
     * The fields are written in declaration order; createFromParcel reads them back positionally
     * in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(newPassword)
        dest.writeString(token)
        dest.writeString(transaction)
        dest.writeString(captcha)
    }

    companion object {

        @JvmField val CREATOR = PasswordRecoveryStep2Creator()

        class PasswordRecoveryStep2Creator : Parcelable.Creator<PasswordRecoveryStep2> {

            // Each !! throws if a string read back is null, which cannot happen for values written
            // by writeToParcel.
            override fun createFromParcel(source: Parcel) = PasswordRecoveryStep2(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<PasswordRecoveryStep2?> = arrayOfNulls(size)
        }
    }
}
