/*
 * Shows one user's profile, given either a ready Author or an id to load through the arguments,
 * after which the view model's LiveData drives the screen. Name and bio share one index-keyed
 * observer, the ban state restyles the bio card, and the user drives the rounded picture and the
 * share menu item. Observers that touch the binding are registered in onViewCreated, after
 * onCreateView has set it.
 */
package app.cydetro.client.ui.presenters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.cydetro.client.AppGlide
import app.cydetro.client.data.models.Author
import app.cydetro.client.ui.Reloadable
import app.cydetro.client.ui.AuthorPictureLoader
import app.cydetro.client.viewmodels.UserViewModel
import app.resources.R
import app.resources.databinding.FragmentUserBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class UserFragment : Fragment(R.layout.fragment_user), Reloadable {
    /**
     * Lazy without locking, so its first read must come from one thread; the lifecycle callbacks
     * here all run on the main thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<UserViewModel>() }
    private lateinit var binding: FragmentUserBinding
    /**
     * Resolved once through Koin, with this fragment as the parameter, on first read in onCreate.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) { get<UserArgs> { parametersOf(this@UserFragment) } }
    private val markdown by AuthorPictureLoader.createMarkdown(this)
    /**
     * Null before the first menu is created; otherwise it holds the observer to detach from
     * viewModel.user.
     */
    private var shareObserver: Observer<Author>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        val user = args.user
        val userId = args.userId

        // A passed Author wins over an id, and -1 counts as no id. For example, user null and
        // userId 42 starts a load, while null and -1 throws IllegalStateException at once.
        when {
            // Setting the value directly shows the user without any load.
            user != null -> viewModel.mutableUser.value = user
            userId != -1L -> launch { viewModel.loadUser(userId) }
            else -> error("Cannot start UserFragment without a user to show")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.actions_fragment_sharing, menu)
        // The share item tracks the shown user, so it is hidden for banned users and its intent is
        // rebuilt whenever the user changes; a menu created again replaces the earlier menu's
        // observer.
        shareObserver?.let(viewModel.user::removeObserver)
        viewModel.user.observe(
            viewLifecycleOwner,
            Observer<Author> {
                menu.findItem(R.id.action_share).run {
                    isVisible = !it.banned
                    intent = AuthorPictureLoader.shareIntent(
                        AuthorPictureLoader.shareUrl(it.user),
                        getString(R.string.user_action_share_title)
                    )
                }
            }.also { shareObserver = it }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserBinding.inflate(inflater, container, false)
        // Lets binding expressions in the layout follow LiveData for as long as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Index 0 or 1 picks the field in UserFieldObserver; LiveData delivers only while the view
        // is at least started, so binding is already set.
        viewModel.name.observe(viewLifecycleOwner, UserFieldObserver(0, this))
        viewModel.bio.observe(viewLifecycleOwner, UserFieldObserver(1, this))
        viewModel.banned.observe(
            viewLifecycleOwner,
            {
                if (it) {
                    // The ban is shown in the bio card, which a blank bio has hidden.
                    binding.bioWrapper.isVisible = true
                    binding.bioWrapper.setCardBackgroundColor(
                        ContextCompat.getColor(
                            binding.bioWrapper.context,
                            R.color.error
                        )
                    )
                    binding.bioView.setText(R.string.user_banned)
                    binding.bioView.setTextColor(ContextCompat.getColor(binding.bioView.context, R.color.onError))
                    binding.bioView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_error,
                        0,
                        0,
                        0
                    )
                }
            }
        )
        viewModel.user.observe(
            viewLifecycleOwner,
            {
                // Crops to fill first and rounds the corners after, so the rounding applies to the
                // cropped image; the cross-fade softens the swap when the user changes.
                AuthorPictureLoader
                    .load(
                        AppGlide.with(view),
                        requireContext(),
                        it
                    )
                    .transforms(
                        CenterCrop(),
                        RoundedCorners(resources.getDimensionPixelSize(R.dimen.user_picture_rounding))
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.pictureView)
            }
        )
    }

    // Index 0 shows the user's name, index 1 the user's bio
    private class UserFieldObserver(private val index: Int, private val owner: UserFragment) :
        Observer<String> {
        override fun onChanged(value: String) {
            when (index) {
                0 -> owner.binding.nameView.text = value
                1 -> {
                    // A blank bio, such as one made only of spaces, hides the whole card instead
                    // of showing it empty.
                    owner.binding.bioWrapper.isVisible = value.isNotBlank()
                    owner.binding.bioView.also {
                        // The text is parsed to markdown first and then rendered into the bio
                        // view.
                        owner.markdown.setParsedMarkdown(it, owner.markdown.toMarkdown(value))
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * onCreate checks user first and treats a userId of -1 as no id.
     */
    interface UserArgs {
        val userId: Long
        val user: Author?
    }
}
