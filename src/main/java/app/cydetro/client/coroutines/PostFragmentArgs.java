/*
 * Typed holder for the post screen's navigation arguments. fromBundle reads each known key from a
 * Bundle and falls back to a default for any missing key. The object then exposes the six values
 * read-only, with equals, hashCode and toString built from them. The defaults, -1 for both ids,
 * false and null, match what the navigators in this package store for arguments they do not set.
 */
package app.cydetro.client.coroutines;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import app.cydetro.client.data.models.Post;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PostFragmentArgs implements NavArgs {
    @Nullable
    public final Post post;
    @Nullable
    public final String areaName;
    /**
     * -1 means no post id was given; selectedCommentId uses the same marker.
     */
    public final long postId;
    public final boolean ownPost;
    public final long selectedCommentId;
    @Nullable
    public final long[] newCommentsIds;

    /**
     * All-defaults instance, equal in every field to what fromBundle returns for an empty Bundle.
     */
    public PostFragmentArgs() {
        this(null, null, -1, false, -1, null);
    }

    public static final PostFragmentArgs fromBundle(@NonNull Bundle bundle) {
        @Nullable long[] newCommentsIds = null;
        String areaName = null;
        Post post = null;
        long postId = -1;
        boolean ownPost = false;
        long selectedCommentId = -1;

        // Sets this class's loader so that a Parcelable or Serializable Post stored in the bundle
        // can be rebuilt from the app's own classes.
        bundle.setClassLoader(PostFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("post")) {
            // The type check is on the Post class, so it throws only when a "post" key is present
            // and Post is neither kind; a present key holding null still yields a null post.
            if (Parcelable.class.isAssignableFrom(Post.class) || Serializable.class.isAssignableFrom(Post.class)) {
                post = (Post) bundle.get("post");
            } else {
                throw new UnsupportedOperationException(Post.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // A key that is present with a null value replaces the default with null, as the
        // navigators' explicit null areaName does.
        if (bundle.containsKey("areaName")) {
            areaName = bundle.getString("areaName");
        }
        if (bundle.containsKey("postId")) {
            postId = bundle.getLong("postId");
        }
        if (bundle.containsKey("ownPost")) {
            ownPost = bundle.getBoolean("ownPost");
        }
        if (bundle.containsKey("selectedCommentId")) {
            selectedCommentId = bundle.getLong("selectedCommentId");
        }
        if (bundle.containsKey("newCommentsIds")) {
            newCommentsIds = bundle.getLongArray("newCommentsIds");
        }

        return new PostFragmentArgs(post, areaName, postId, ownPost, selectedCommentId, newCommentsIds);
    }

    public PostFragmentArgs(@Nullable Post post, @Nullable String areaName, long postId, boolean ownPost, long selectedCommentId, @Nullable long[] newCommentsIds) {
        this.post = post;
        this.areaName = areaName;
        this.postId = postId;
        this.ownPost = ownPost;
        this.selectedCommentId = selectedCommentId;
        this.newCommentsIds = newCommentsIds;
    }

    @Nullable
    public final Post getPost() {
        return post;
    }

    @Nullable
    public final String getAreaName() {
        return areaName;
    }

    public final long getPostId() {
        return postId;
    }

    public final boolean getOwnPost() {
        return ownPost;
    }

    public final long getSelectedCommentId() {
        return selectedCommentId;
    }

    @Nullable
    public final long[] getNewCommentsIds() {
        return newCommentsIds;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PostFragmentArgs)) {
            return false;
        }
        PostFragmentArgs postFragmentArgs = (PostFragmentArgs) o;
        // Intrinsics.areEqual is a null-safe equals; for newCommentsIds it compares array
        // identity, so separate arrays with the same ids are not equal.
        return Intrinsics.areEqual(post, postFragmentArgs.post) &&
                Intrinsics.areEqual(areaName, postFragmentArgs.areaName) &&
                postId == postFragmentArgs.postId &&
                ownPost == postFragmentArgs.ownPost &&
                selectedCommentId == postFragmentArgs.selectedCommentId &&
                Intrinsics.areEqual(newCommentsIds, postFragmentArgs.newCommentsIds);
    }

    @Override
    public int hashCode() {
        // Folds the fields with factor 31 in declaration order. Example: the defaults hash to 0,
        // because the Long hash of -1 is (int)(-1 ^ (-1 >>> 32)) = 0; with ownPost true the result
        // is ((0 + 1) * 31 + 0) * 31 = 961.
        int newCommentsIdsHash = 0;
        int postHash = (post != null ? post.hashCode() : 0) * 31;
        int areaNameHash = areaName != null ? areaName.hashCode() : 0;
        int result = (((postHash + areaNameHash) * 31) + Long.valueOf(this.postId).hashCode()) * 31;
        result = (((result + (ownPost ? 1 : 0)) * 31) + Long.valueOf(this.selectedCommentId).hashCode()) * 31;
        if (newCommentsIds != null) {
            newCommentsIdsHash = Arrays.hashCode(newCommentsIds);
        }
        return result + newCommentsIdsHash;
    }

    @NonNull
    @Override
    public String toString() {
        // Arrays.toString prints the ids themselves, or "null" when the array is null.
        return "PostFragmentArgs(post=" + post + ", areaName=" + areaName + ", postId=" + postId + ", ownPost=" + ownPost + ", selectedCommentId=" + selectedCommentId + ", newCommentsIds=" + Arrays.toString(newCommentsIds) + ")";
    }
}
