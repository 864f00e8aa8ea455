/*
 * Shows and edits the logged-in user's profile. Loading starts in onCreate, and each later change
 * comes back through the view model's author LiveData: the loaded user, a saved bio and an
 * uploaded picture. The view observer draws that value into the name, the bio field and the
 * rounded picture. A picked image's URI is read through the content resolver and handed to
 * savePicture. binding exists only from onCreateView on, and the observer and the menu handlers
 * rely on that.
 */
package app.cydetro.client.ui.presenters

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.cydetro.client.AppGlide
import app.cydetro.client.R
import app.cydetro.client.ui.AuthorPictureLoader
import app.cydetro.client.ui.Reloadable
import app.cydetro.client.ui.readImage
import app.cydetro.client.viewmodels.ProfileViewModel
import app.profile.databinding.view.ProfileBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The logged-in user's own profile: the bio is edited and saved, a new picture is chosen and
 * uploaded, and the user's link is shared.
 */
class ProfileFragment : Fragment(R.layout.fragment_profile), Reloadable {
    /**
     * Koin's viewModel() delegate is lazy and scoped to this fragment's ViewModelStore, so the
     * loaded author survives a configuration change.
     */
    private val viewModel: ProfileViewModel by viewModel()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProfileBinding
    /**
     * Registered while the fragment is constructed, because the Activity Result API throws if
     * registration happens after the fragment is created. A cancelled pick, or a result without a
     * data URI, does nothing.
     */
    private val pictureChooser = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.data?.let { launch { viewModel.savePicture(requireContext().contentResolver.readImage(it)) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and neither Save nor Share appears.
        setHasOptionsMenu(true)
        // Runs once per fragment creation, not each time only the view is rebuilt; a rebuilt view
        // gets the last value from the LiveData instead.
        launch { viewModel.loadAuthor() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileBinding.inflate(inflater, container, false)
        // Lets binding expressions that observe LiveData stop with the view rather than with the
        // fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view's lifecycle, so the observer goes away with the view; a new view's
        // observer immediately receives the current author.
        viewModel.author.observe(viewLifecycleOwner) {
            binding.userName.text = it.name
            // Overwrites any unsaved typing whenever author changes, for example after a picture
            // upload returns.
            binding.userBio.setText(it.bio)
            // The crop fills the view before the corners are rounded by the dimension's pixel
            // radius.
            AuthorPictureLoader.load(AppGlide.with(view), requireContext(), it)
                .transforms(CenterCrop(), RoundedCorners(resources.getDimensionPixelSize(R.dimen.user_picture_rounding)))
                .into(binding.userPicture)
        }
        binding.editUserPicture.setOnClickListener {
            // Any app that serves content of an image MIME type can answer this request.
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            // The chooser shows the titled picker even when a default app is set.
            pictureChooser.launch(Intent.createChooser(pick, getString(R.string.profile_editor_picture_dialog_title)))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Both resources inflate into the same menu, so the profile actions and the sharing action
        // appear together.
        inflater.inflate(R.menu.actions_fragment_profile, menu)
        inflater.inflate(R.menu.actions_fragment_sharing, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Sends whatever the field holds now, including text the user has not changed.
            R.id.action_save -> launch { viewModel.saveBio(binding.userBio.text.toString()) }
            // Before the author has loaded, Share does nothing but still counts as handled.
            R.id.action_share -> viewModel.author.value?.let {
                startActivity(
                    AuthorPictureLoader.shareIntent(
                        AuthorPictureLoader.shareUrl(it.user),
                        getString(R.string.profile_action_share_title)
                    )
                )
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Only Save and Share reach this line; other ids return the result of super.
        return true
    }
}
