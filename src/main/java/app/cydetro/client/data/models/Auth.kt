package app.cydetro.client.data.models

import com.squareup.moshi.JsonClass

/**
 * Login request body.
 */
@JsonClass(generateAdapter = true)
data class Auth(val username: String, val password: String)
