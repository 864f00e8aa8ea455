/*
 * Declares the Retrofit HTTP endpoints for login, areas with their posts, drafts, comments and
 * notifications, flag reasons, and users. ApiServiceDefinition has Retrofit generate the
 * implementation, and the Authorization header comes from the OkHttp client rather than from these
 * declarations. Every path starts with "/", so Retrofit resolves it against the host of the base
 * URL and drops any path the base URL carries. Calls that return a model type throw on a non-2xx
 * status, while calls returning Response<Unit> hand the status back for the caller to check.
 */
package app.cydetro.client.di

import app.cydetro.client.data.models.Area
import app.cydetro.client.data.models.Auth
import app.cydetro.client.data.models.AuthToken
import app.cydetro.client.data.models.Author
import app.cydetro.client.data.models.AuthorPatch
import app.cydetro.client.data.models.Choice
import app.cydetro.client.data.models.Comment
import app.cydetro.client.data.models.CommentText
import app.cydetro.client.data.models.Draft
import app.cydetro.client.data.models.DraftNoImageContent
import app.cydetro.client.data.models.Flag
import app.cydetro.client.data.models.Image
import app.cydetro.client.data.models.Notification
import app.cydetro.client.data.models.Post
import app.cydetro.client.data.models.Spread
import app.cydetro.client.data.models.Subscription
import app.cydetro.client.data.models.SuperItem
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    // region Account
    @POST("/account/auth/")
    @Headers("Content-Type: application/json")
    suspend fun login(@Body auth: Auth): AuthToken
    // endregion

    // region Area
    @GET("/areas/notification/")
    suspend fun getNotifications(@Query("limit") limit: Int, @Query("offset") offset: Int): SuperItem<Notification>

    /**
     * Takes no id or query, so the request targets the whole notification collection at this path.
     */
    @DELETE("/areas/notification/")
    suspend fun deleteNotifications(): Response<Unit>

    @GET("/areas/")
    suspend fun getAreas(): List<Area>

    /**
     * Sends only limit and no offset, unlike the subscribed, own and drafts lists, so this call
     * cannot ask for a later offset.
     */
    @GET("/areas/{areaName}/")
    suspend fun getPosts(@Path("areaName") areaName: String, @Query("limit") limit: Int): SuperItem<Post>

    @GET("/areas/{areaName}/subscribed/")
    suspend fun getSubscribedPosts(
        @Path("areaName") areaName: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): SuperItem<Post>

    @GET("/areas/{areaName}/own/")
    suspend fun getOwnPosts(
        @Path("areaName") areaName: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): SuperItem<Post>

    /**
     * Drafts come back as Post objects, the same type that createDraft and updateDraft return.
     */
    @GET("/areas/{areaName}/drafts/")
    suspend fun getDrafts(@Path("areaName") areaName: String, @Query("limit") limit: Int, @Query("offset") offset: Int): SuperItem<Post>

    @POST("/areas/{areaName}/drafts/")
    @Headers("Content-Type: application/json")
    suspend fun createDraft(@Path("areaName") areaName: String, @Body draft: Draft): Post

    /**
     * Sends a full Draft with PATCH, while patchDraft below uses PUT on the same URL.
     */
    @PATCH("/areas/{areaName}/drafts/{postId}/")
    @Headers("Content-Type: application/json")
    suspend fun updateDraft(@Path("areaName") areaName: String, @Path("postId") postId: Long, @Body draft: Draft): Post

    /**
     * PUT with a JSON DraftNoImageContent body. The overload below sends the same request as
     * multipart instead.
     */
    @PUT("/areas/{areaName}/drafts/{postId}/")
    @Headers("Content-Type: application/json")
    suspend fun patchDraft(@Path("areaName") areaName: String, @Path("postId") postId: Long, @Body draft: DraftNoImageContent): Post

    @PUT("/areas/{areaName}/drafts/{postId}/")
    @Multipart
    suspend fun patchDraft(
        @Path("areaName") areaName: String,
        @Path("postId") postId: Long,
        @Part draft: MultipartBody.Part?,
        @Part image: MultipartBody.Part?
    ): Post

    @DELETE("/areas/{areaName}/drafts/{postId}/")
    suspend fun deleteDraft(@Path("areaName") areaName: String, @Path("postId") postId: Long): Response<Unit>

    /**
     * slot is a path segment that picks which image position of the draft to write, and
     * deleteDraftImage clears the same slot. Both parts are required here.
     */
    @PUT("/areas/{areaName}/drafts/{postId}/img/{slot}/")
    @Multipart
    suspend fun uploadDraftImage(@Path("areaName") areaName: String, @Path("postId") postId: Long, @Path("slot") slot: Int, @Part file: MultipartBody.Part, @Part comment: MultipartBody.Part): Image

    @DELETE("/areas/{areaName}/drafts/{postId}/img/{slot}/")
    suspend fun deleteDraftImage(@Path("areaName") areaName: String, @Path("postId") postId: Long, @Path("slot") slot: Int): Response<Unit>

    /**
     * Has no body parameter, so success can only be read from the returned Response's status.
     */
    @POST("/areas/{areaName}/drafts/{postId}/publish/")
    @Headers("Content-Type: application/json")
    suspend fun publishDraft(@Path("areaName") areaName: String, @Path("postId") postId: Long): Response<Unit>

    @GET("/areas/{areaName}/{postId}/")
    suspend fun getPost(@Path("areaName") areaName: String, @Path("postId") postId: Long): Post

    /**
     * POSTing to the post's own URL adds a comment. uploadComment sends the same request as
     * multipart with an image.
     */
    @POST("/areas/{areaName}/{postId}/")
    @Headers("Content-Type: application/json")
    suspend fun createComment(@Path("areaName") areaName: String, @Path("postId") postId: Long, @Body commentText: CommentText): Comment

    @POST("/areas/{areaName}/{postId}/")
    @Multipart
    suspend fun uploadComment(
        @Path("areaName") areaName: String,
        @Path("postId") postId: Long,
        @Part image: MultipartBody.Part,
        @Part text: MultipartBody.Part
    ): Comment

    /**
     * Shares its URL with getPost and createComment, and only the HTTP method tells them apart.
     */
    @DELETE("/areas/{areaName}/{postId}/")
    suspend fun deletePost(@Path("areaName") areaName: String, @Path("postId") postId: Long): Response<Unit>

    @DELETE("/areas/{areaName}/{postId}/{commentId}/")
    suspend fun deleteComment(@Path("areaName") areaName: String, @Path("postId") postId: Long, @Path("commentId") commentId: Long): Response<Unit>

    @PUT("/areas/{areaName}/{postId}/subscribe/")
    @Headers("Content-Type: application/json")
    suspend fun subscribe(@Path("areaName") areaName: String, @Path("postId") postId: Long, @Body subscription: Subscription): Subscription

    @POST("/areas/{areaName}/{postId}/spread/")
    @Headers("Content-Type: application/json")
    suspend fun spreadPost(@Path("areaName") areaName: String, @Path("postId") postId: Long, @Body spread: Spread): Spread

    @POST("/areas/{areaName}/{postId}/flag/")
    @Headers("Content-Type: application/json")
    suspend fun flagPost(@Path("areaName") areaName: String, @Path("postId") postId: Long, @Body flag: Flag): Flag

    /**
     * Takes the same Flag body as flagPost, but aimed at one comment by adding commentId to the
     * path.
     */
    @POST("/areas/{areaName}/{postId}/{commentId}/flag/")
    @Headers("Content-Type: application/json")
    suspend fun flagComment(
        @Path("areaName") areaName: String,
        @Path("postId") postId: Long,
        @Path("commentId") commentId: Long,
        @Body flag: Flag
    ): Flag
    // endregion

    // region Choice
    @GET("/choices/flag/reasons/")
    suspend fun getFlagReasons(): List<Choice>
    // endregion

    // region User
    @GET("/users/")
    suspend fun getAuthor(): Author

    /**
     * getAuthor above takes no id and reads /users/ directly, while this call addresses a given
     * user.
     */
    @GET("/users/{userId}/")
    suspend fun getAuthorById(@Path("userId") userId: Long): Author

    /**
     * PUT multipart carrying only an image part. updateAuthor sends the other fields as JSON with
     * PATCH to the same URL.
     */
    @PUT("/users/")
    @Multipart
    suspend fun patchAuthor(@Part image: MultipartBody.Part): Author

    @PATCH("/users/")
    @Headers("Content-Type: application/json")
    suspend fun updateAuthor(@Body body: AuthorPatch): Author
    // endregion
}
