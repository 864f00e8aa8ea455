/*
 * Stand-in for the posting service's REST API (every endpoint of app.cydetro.client.di.ApiService),
 * for the tests and the start command; it is not that service. An okhttp3 mockwebserver Dispatcher
 * that computes each answer from the accounts, areas, posts, drafts, comments, subscriptions,
 * spreads, flags and notifications it keeps in memory. ApiServer().start(host) serves it on a free
 * port of that host.
 */
package stubs

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.util.Date
import java.util.UUID

class ApiServer : Dispatcher() {
    class User(val id: Long, val name: String, val password: String) {
        val token = UUID.randomUUID().toString()
        var bio = ""
        var picture: String? = null
        var banned = false
    }

    class Image(val num: Int, val url: String, val comment: String?)
    class Comment(val id: Long, val author: Long, val text: String?, val image: String?, val created: Date = Date())
    class Flag(val user: Long, val post: Long, val comment: Long?, val reason: Long?, val text: String?)
    class Notification(val user: Long, val post: Post, val comments: MutableList<Long> = mutableListOf())

    class Post(val id: Long, val area: String, val author: Long, var text: String, var anonymous: Boolean) {
        var draft = true
        var created = Date()
        var image: String? = null
        val images = sortedMapOf<Int, Image>()
        val comments = mutableListOf<Comment>()
        val subscribers = mutableSetOf<Long>()
        /** User id to true for spread, false for extinguished. */
        val spreads = mutableMapOf<Long, Boolean>()
    }

    companion object {
        const val ALICE = "alice"
        const val ALICE_PASSWORD = "alice-password"
        const val BOB = "bob"
        const val BOB_PASSWORD = "bob-password"
    }

    val areas = linkedMapOf("fun" to "Fun", "information" to "Information")
    val flagReasons = linkedMapOf(0L to "Spam", 1L to "Offensive", null to "Other")
    val users = mutableListOf<User>()
    val posts = mutableListOf<Post>()
    val flags = mutableListOf<Flag>()
    val notifications = mutableListOf<Notification>()
    private val media = mutableMapOf<String, Pair<String, ByteArray>>()
    private var lastId = 0L
    private val json = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()
        .adapter(Any::class.java).serializeNulls()

    init {
        val alice = User(++lastId, ALICE, ALICE_PASSWORD).also(users::add)
        val bob = User(++lastId, BOB, BOB_PASSWORD).also(users::add)
        val welcome = publish(Post(++lastId, "fun", bob.id, "Hello from Bob", false))
        comment(welcome, alice, "Welcome, Bob!", null)
        publish(Post(++lastId, "fun", alice.id, "A post by Alice", false))
        publish(Post(++lastId, "information", bob.id, "News of the day", false))
        publish(Post(++lastId, "fun", bob.id, "Another one from Bob", true))
    }

    fun start(host: String) = MockWebServer().also {
        it.dispatcher = this
        it.start(InetAddress.getByName(host), 0)
    }

    private class Refusal(val code: Int, message: String) : Exception(message)

    private fun refuse(code: Int, message: String): Nothing = throw Refusal(code, message)

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        try {
            route(request)
        } catch (e: Refusal) {
            answer(e.code, mapOf("detail" to e.message))
        }
    }

    private fun route(r: RecordedRequest): MockResponse {
        val url = r.requestUrl!!
        val route = r.method + " " + url.pathSegments.filter(String::isNotEmpty).joinToString("/")
        fun match(pattern: String) = Regex(pattern).matchEntire(route)?.groupValues?.drop(1)
        val limit = url.queryParameter("limit")?.toInt() ?: 10
        val offset = url.queryParameter("offset")?.toInt() ?: 0

        match("POST account/auth")?.let {
            val body = body(r)
            val user = users.find { it.name == body["username"] && it.password == body["password"] }
                ?: refuse(400, "Unable to log in with provided credentials.")
            return answer(200, mapOf("token" to user.token))
        }
        match("GET areas")?.let { return answer(200, areas.map { (name, shown) -> mapOf("name" to name, "display_name" to shown) }) }
        match("GET choices/flag/reasons")?.let { return answer(200, flagReasons.map { (k, v) -> mapOf("key" to k, "value" to v) }) }
        match("GET media/(\\d+)")?.let { (name) ->
            val (type, bytes) = media[name] ?: refuse(404, "Not found.")
            return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
        }
        val me = users.find { it.token == r.getHeader("Authorization") } ?: refuse(401, "Invalid token.")

        match("GET areas/notification")?.let {
            return answer(200, page(notifications.filter { it.user == me.id }.map(::notificationJson), limit, offset))
        }
        match("DELETE areas/notification")?.let { notifications.removeAll { it.user == me.id }; return answer(204) }
        match("GET users")?.let { return answer(200, authorJson(me)) }
        match("GET users/(\\d+)")?.let { (id) -> return answer(200, authorJson(user(id.toLong()))) }
        match("PUT users")?.let { me.picture = store(r, parts(r)["image"]); return answer(200, authorJson(me)) }
        match("PATCH users")?.let { me.bio = body(r).string("bio"); return answer(200, authorJson(me)) }
        match("\\w+ areas/([^/]+).*")?.let { (area) -> if (area !in areas) refuse(404, "No such area.") }

        match("GET areas/(\\w+)")?.let { (a) ->
            return answer(200, page(published(a).filter { it.author != me.id && me.id !in it.spreads }.map { postJson(it, me) }, limit, 0))
        }
        match("GET areas/(\\w+)/subscribed")?.let { (a) ->
            return answer(200, page(published(a).filter { me.id in it.subscribers }.map { postJson(it, me) }, limit, offset))
        }
        match("GET areas/(\\w+)/own")?.let { (a) ->
            return answer(200, page(published(a).filter { it.author == me.id }.map { postJson(it, me) }, limit, offset))
        }
        match("GET areas/(\\w+)/drafts")?.let { (a) ->
            val drafts = posts.filter { it.area == a && it.draft && it.author == me.id }.asReversed()
            return answer(200, page(drafts.map { postJson(it, me) }, limit, offset))
        }
        match("POST areas/(\\w+)/drafts")?.let { (a) ->
            val body = body(r)
            val draft = Post(++lastId, a, me.id, body.string("text"), body["anonym"] == true).also(posts::add)
            return answer(201, postJson(draft, me))
        }
        match("PATCH areas/(\\w+)/drafts/(\\d+)")?.let { (a, id) ->
            val draft = post(a, id, me, draft = true)
            val body = body(r)
            (body["text"] as? String)?.let { draft.text = it }
            (body["anonym"] as? Boolean)?.let { draft.anonymous = it }
            return answer(200, postJson(draft, me))
        }
        match("PUT areas/(\\w+)/drafts/(\\d+)")?.let { (a, id) ->
            val draft = post(a, id, me, draft = true)
            if (multipart(r)) {
                val parts = parts(r)
                parts["text"]?.let { draft.text = String(it.second) }
                draft.image = parts["image"]?.let { store(r, it) }
            } else {
                val body = body(r)
                if (body["image"] != null) refuse(400, "Images are sent as multipart.")
                draft.text = body.string("text")
                draft.image = null
            }
            return answer(200, postJson(draft, me))
        }
        match("DELETE areas/(\\w+)/drafts/(\\d+)")?.let { (a, id) -> posts -= post(a, id, me, draft = true); return answer(204) }
        match("PUT areas/(\\w+)/drafts/(\\d+)/img/(\\d+)")?.let { (a, id, slot) ->
            val draft = post(a, id, me, draft = true)
            val parts = parts(r)
            val image = Image(slot.toInt(), store(r, parts["image"]), parts["comment"]?.let { String(it.second) })
            draft.images[image.num] = image
            return answer(200, imageJson(image))
        }
        match("DELETE areas/(\\w+)/drafts/(\\d+)/img/(\\d+)")?.let { (a, id, slot) ->
            post(a, id, me, draft = true).images.remove(slot.toInt()) ?: refuse(404, "No image in this slot.")
            return answer(204)
        }
        match("POST areas/(\\w+)/drafts/(\\d+)/publish")?.let { (a, id) ->
            publish(post(a, id, me, draft = true)).created = Date()
            return answer(204)
        }
        match("GET areas/(\\w+)/(\\d+)")?.let { (a, id) -> return answer(200, postJson(post(a, id, me), me)) }
        match("DELETE areas/(\\w+)/(\\d+)")?.let { (a, id) ->
            val post = post(a, id, me)
            if (post.author != me.id) refuse(403, "Only the author can delete a post.")
            posts -= post
            notifications.removeAll { it.post == post }
            return answer(204)
        }
        match("POST areas/(\\w+)/(\\d+)")?.let { (a, id) ->
            val post = post(a, id, me)
            val comment = if (multipart(r)) {
                val parts = parts(r)
                comment(post, me, parts["text"]?.let { String(it.second) }, store(r, parts["image"]))
            } else comment(post, me, body(r).string("text"), null)
            return answer(201, commentJson(comment))
        }
        match("DELETE areas/(\\w+)/(\\d+)/(\\d+)")?.let { (a, id, commentId) ->
            val post = post(a, id, me)
            val comment = post.comments.find { it.id == commentId.toLong() } ?: refuse(404, "No such comment.")
            if (comment.author != me.id) refuse(403, "Only the author can delete a comment.")
            post.comments -= comment
            return answer(204)
        }
        match("PUT areas/(\\w+)/(\\d+)/subscribe")?.let { (a, id) ->
            val post = post(a, id, me)
            if (body(r)["subscribed"] == true) post.subscribers += me.id else post.subscribers -= me.id
            return answer(200, mapOf("subscribed" to (me.id in post.subscribers)))
        }
        match("POST areas/(\\w+)/(\\d+)/spread")?.let { (a, id) ->
            val spread = body(r)["spread"] as? Boolean ?: refuse(400, "spread is required.")
            post(a, id, me).spreads[me.id] = spread
            return answer(200, mapOf("spread" to spread))
        }
        match("POST areas/(\\w+)/(\\d+)(/\\d+)?/flag")?.let { (a, id, commentId) ->
            val post = post(a, id, me)
            val comment = commentId.drop(1).toLongOrNull()
            if (comment != null && post.comments.none { it.id == comment }) refuse(404, "No such comment.")
            val body = body(r)
            val reason = (body["reason"] as? Double)?.toLong()
            if (reason !in flagReasons) refuse(400, "Unknown reason.")
            flags += Flag(me.id, post.id, comment, reason, body["comment"] as? String)
            return answer(201, mapOf("reason" to reason, "comment" to body["comment"]))
        }
        refuse(404, "Not found.")
    }

    private fun publish(post: Post) = post.also {
        if (it !in posts) posts += it
        it.draft = false
        it.subscribers += it.author
    }

    /** Adds the comment, gives every other subscriber a notification for it and subscribes its author. */
    private fun comment(post: Post, author: User, text: String?, image: String?) = Comment(++lastId, author.id, text, image).also { c ->
        post.comments += c
        post.subscribers.filter { it != author.id }.forEach { user ->
            val notification = notifications.find { it.user == user && it.post == post }
            (notification ?: Notification(user, post).also(notifications::add)).comments += c.id
        }
        post.subscribers += author.id
    }

    private fun user(id: Long) = users.find { it.id == id } ?: refuse(404, "No such user.")

    private fun published(area: String) =
        posts.filter { it.area == area && !it.draft }.sortedWith(compareBy({ -it.created.time }, { -it.id }))

    private fun post(area: String, id: String, me: User, draft: Boolean = false) =
        posts.find { it.id == id.toLong() && it.area == area && it.draft == draft && (!draft || it.author == me.id) }
            ?: refuse(404, "No such post.")

    private fun page(items: List<Any>, limit: Int, offset: Int) =
        mapOf("count" to items.size, "results" to items.drop(offset).take(limit))

    private fun authorJson(u: User) =
        mapOf("user" to u.id, "name" to u.name, "picture" to u.picture, "bio" to u.bio, "banned" to u.banned)

    private fun imageJson(i: Image) = mapOf("num" to i.num, "image" to i.url, "comment" to i.comment)

    private fun commentJson(c: Comment) =
        mapOf("id" to c.id, "author" to authorJson(user(c.author)), "created" to c.created, "text" to c.text, "image" to c.image)

    private fun postJson(p: Post, me: User) = mapOf(
        "id" to p.id, "author" to (if (p.anonymous) null else authorJson(user(p.author))), "text" to p.text,
        "anonym" to p.anonymous, "subscribed" to (me.id in p.subscribers), "created" to p.created, "active" to !p.draft,
        "image" to p.image, "additional_images" to p.images.values.map(::imageJson), "comments" to p.comments.map(::commentJson)
    )

    private fun notificationJson(n: Notification) = mapOf(
        "area" to n.post.area,
        "post" to mapOf("id" to n.post.id, "author" to (if (n.post.anonymous) null else authorJson(user(n.post.author))), "text" to n.post.text),
        "comments" to n.comments
    )

    private fun answer(code: Int, body: Any? = null) = MockResponse().setResponseCode(code).apply {
        if (body != null) setHeader("Content-Type", "application/json").setBody(json.toJson(body))
    }

    @Suppress("UNCHECKED_CAST")
    private fun body(r: RecordedRequest) =
        runCatching { json.fromJson(r.body.readUtf8()) as Map<String, Any?> }.getOrElse { refuse(400, "A JSON object is expected.") }

    private fun Map<String, Any?>.string(key: String) = this[key] as? String ?: refuse(400, "$key is required.")

    private fun multipart(r: RecordedRequest) = r.getHeader("Content-Type").orEmpty().startsWith("multipart/")

    /** Name of each part to its content type and bytes. */
    private fun parts(r: RecordedRequest): Map<String, Pair<String?, ByteArray>> {
        if (!multipart(r)) refuse(400, "A multipart body is expected.")
        val reader = MultipartReader(r.body, r.getHeader("Content-Type")!!.toMediaType().parameter("boundary")!!)
        return generateSequence { reader.nextPart() }.associate { part ->
            val name = Regex(";\\s*name=\"([^\"]*)\"").find(part.headers["Content-Disposition"].orEmpty())!!.groupValues[1]
            name to (part.headers["Content-Type"] to part.body.readByteArray())
        }
    }

    /** Keeps an uploaded file and returns the URL that serves it. */
    private fun store(r: RecordedRequest, part: Pair<String?, ByteArray>?): String {
        val (type, bytes) = part ?: refuse(400, "image is required.")
        val name = (++lastId).toString()
        media[name] = (type ?: "application/octet-stream") to bytes
        return r.requestUrl!!.resolve("/media/$name").toString()
    }
}
