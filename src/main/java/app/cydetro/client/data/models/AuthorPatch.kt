/*
 * Request body with only a bio, written by Moshi as {"bio": ...}.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorPatch(val bio: String)
