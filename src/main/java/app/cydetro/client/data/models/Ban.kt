/*
 * Moshi maps it from JSON, reading the four Boolean flags from snake_case keys such as ban_all;
 * the Date fields need a Date adapter registered with Moshi.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Ban(
    val timestamp: Date,
    val reason: Long,
    val comment: String?,
    val expiry: Date?,
    val auto: Boolean?,
    @Json(name = "ban_all") val banAll: Boolean,
    @Json(name = "ban_post") val banPost: Boolean,
    @Json(name = "ban_comment") val banComment: Boolean,
    @Json(name = "ban_flag") val banFlag: Boolean
)
