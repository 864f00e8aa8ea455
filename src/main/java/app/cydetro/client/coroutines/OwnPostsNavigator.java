/*
 * Opens the post screen for a post picked in the user's own-posts list. The Post itself goes into
 * a Bundle, and the other post-screen arguments are marked as not given.
 */
package app.cydetro.client.coroutines;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.cydetro.client.R;
import app.cydetro.client.data.models.Post;
import app.cydetro.client.ui.presenters.OwnPostsFragment;

import java.io.Serializable;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class OwnPostsNavigator implements OwnPostsFragment.PostNavigator {
    public final OwnPostsFragment fragment;

    @Override
    public void navigateToPost(@NonNull Post post) {
        final NavController controller = NavHostFragment.findNavController(fragment);
        final var bundle = new Bundle();

        // Post is stored as Parcelable if it implements that, else as Serializable; if it is
        // neither, the bundle simply gets no "post" entry.
        if (Parcelable.class.isAssignableFrom(Post.class)) {
            bundle.putParcelable("post", post);
        } else if (Serializable.class.isAssignableFrom(Post.class)) {
            bundle.putSerializable("post", (Serializable) (Object) post);
        }

        bundle.putString("areaName", null);
        bundle.putLong("postId", -1L);
        // ownPost is true here, the one value that differs from the archive navigator's bundle; -1
        // and null mark the other arguments as not given.
        bundle.putBoolean("ownPost", true);
        bundle.putLong("selectedCommentId", -1L);
        bundle.putLongArray("newCommentsIds", null);
        controller.navigate(R.id.action_global_fragment_post, bundle, null);
    }
}
