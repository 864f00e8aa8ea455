/*
 * Runs each draft request of ApiService on the IO dispatcher against the area that AreaRepository
 * reports as current.
 */
package app.cydetro.client.data.repositories

import android.content.Context
import app.cydetro.client.R
import app.cydetro.client.data.models.Draft
import app.cydetro.client.data.models.ImageData
import app.cydetro.client.di.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class DraftRepository(
	private val context: Context,
	internal val api: ApiService,
	internal val areas: AreaRepository
) {
	/**
	 * Uploads the image as a multipart part with a comment field, for example Image 2 when
	 * imageIndex is 2.
	 */
	suspend fun addImage(draftId: Long, imageIndex: Int, image: ImageData) =
		withContext(Dispatchers.IO) {
			api
				.uploadDraftImage(
					areas.currentArea(),
					draftId,
					imageIndex,
					image.toPart("image"),
					MultipartBody.Part.createFormData("comment", "Image $imageIndex")
				)
		}

	/**
	 * A null text falls back to a localized default string resource.
	 */
	suspend fun createDraft(text: String?) =
		withContext(Dispatchers.IO) {
			api.createDraft(
				areas.currentArea(),
				Draft(
					text ?: context.getString(R.string.draft_created_text),
					false
				)
			)
		}

	suspend fun deleteDraft(draftId: Long) {
		withContext(Dispatchers.IO) {
			api.deleteDraft(areas.currentArea(), draftId).unwrap()
		}
	}

	/**
	 * Converts the page number to an offset: page 3 with limit 20 requests items starting at
	 * offset 60.
	 */
	suspend fun getDrafts(page: Int, limit: Int) =
		withContext(Dispatchers.IO) {
			api.getDrafts(
				areas.currentArea(),
				limit,
				page * limit
			)
		}
}
