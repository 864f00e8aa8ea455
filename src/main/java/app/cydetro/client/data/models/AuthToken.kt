package app.cydetro.client.data.models

import com.squareup.moshi.JsonClass

/**
 * Login answer; the token is sent as-is in the Authorization header afterwards.
 */
@JsonClass(generateAdapter = true)
data class AuthToken(val token: String)
