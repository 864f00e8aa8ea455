/*
 * Two integers that Moshi reads from the keys reputation and spread.
 */
package app.cydetro.client.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Reputation(val reputation: Int, val spread: Int)
