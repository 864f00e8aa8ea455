package app.cydetro.client.navigation

import androidx.fragment.app.Fragment
import app.cydetro.client.data.models.Author
import app.cydetro.client.ui.presenters.UserFragment

/**
 * The arguments of the fragment_user destination, as [GlobalDirections.ActionGlobalFragmentUser]
 * writes them.
 */
class UserFragmentArgs(fragment: Fragment) : UserFragment.UserArgs {
    private val arguments = fragment.requireArguments()
    override val user: Author? = arguments.getParcelable("author")
    /**
     * Without a userId argument this is -1, and user is null when no author was passed.
     */
    override val userId = arguments.getLong("userId", -1L)
}
