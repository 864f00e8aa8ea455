package app.cydetro.client.data.repositories

import app.cydetro.client.data.models.ImageData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Returns the body of a successful response and throws an [HttpException] for any other.
 */
internal fun <T> Response<T>.unwrap(): T? = if (isSuccessful) body() else throw HttpException(this)

/**
 * The image as a file part named [name].
 */
internal fun ImageData.toPart(name: String) =
	MultipartBody.Part.createFormData(name, fileName, bytes.toRequestBody(mimeType.toMediaTypeOrNull()))
