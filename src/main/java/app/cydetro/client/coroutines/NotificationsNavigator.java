/*
 * Opens the post screen from a notification. It names the post by area name and id instead of
 * passing a Post object, and adds the ids of the new comments.
 */
package app.cydetro.client.coroutines;

import androidx.annotation.NonNull;
import androidx.navigation.fragment.NavHostFragment;

import app.cydetro.client.ui.presenters.NotificationsFragment;
import app.cydetro.client.navigation.GlobalDirections.ActionGlobalFragmentPost;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class NotificationsNavigator implements NotificationsFragment.CommentsNavigator {
    public final NotificationsFragment fragment;

    @Override
    public void navigateToComments(@NonNull String areaName, long postId, @NonNull long[] newCommentsIds) {
        // The null post, false ownPost and -1 selected comment follow the same not-given markers
        // that the bundle-building navigators use.
        NavHostFragment.findNavController(fragment).navigate(new ActionGlobalFragmentPost(null, areaName, postId, false, -1L, newCommentsIds));
    }
}
