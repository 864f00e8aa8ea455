/*
 * Hosts the app's navigation: a drawer, an app bar and a NavHostFragment whose start screen
 * depends on whether TokenHandler holds a token. onCreate builds the graph, links the app bar and
 * the drawer to the NavController, and binds the drawer header and several menu action views to
 * MainNavViewModel and SettingsViewModel. Incoming intents go through openLink, which turns post
 * and user links into global directions, and openShared, which turns ACTION_SEND content into a
 * new draft. Both run on first creation and on each onNewIntent. Drafts are created by
 * DraftRepository in lifecycleScope before the editor opens, and the area selector dialog reads
 * and writes the area in AreaSelectorViewModel.
 */
package app.cydetro.client.ui.presenters

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.cydetro.client.AppGlide
import app.cydetro.client.R
import app.cydetro.client.coroutines.NavigateUpListener
import app.cydetro.client.data.repositories.DraftRepository
import app.cydetro.client.di.TokenHandler
import app.cydetro.client.navigation.GlobalDirections
import app.cydetro.client.navigation.GlobalDirections.ActionGlobalFragmentPost
import app.cydetro.client.navigation.GlobalDirections.ActionGlobalFragmentUser
import app.cydetro.client.ui.AuthorPictureLoader
import app.cydetro.client.viewmodels.AreaSelectorViewModel
import app.cydetro.client.viewmodels.MainNavViewModel
import app.cydetro.client.viewmodels.SettingsViewModel
import app.cydetro.client.databinding.areaselector.AreaSelectorBinding
import app.ui.binding.ActivityMainBinding
import app.ui.binding.DraftsNavBinding
import app.ui.binding.MainNavHeaderBinding
import app.ui.binding.NotificationsNavBinding
import app.ui.binding.SettingsBadgeToggleBinding
import app.ui.binding.SettingsThemeSelectorBinding
import kotlinx.coroutines.launch
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {
    private val areaSelectorViewModel: AreaSelectorViewModel by viewModel()
    private val mainNavViewModel: MainNavViewModel by viewModel()
    private val settingsViewModel: SettingsViewModel by viewModel()
    private val tokenHandler: TokenHandler by inject()
    private val draftRepository: DraftRepository by inject()
    /**
     * Both are set in onCreate and are read by the other methods and by screens that reach this
     * activity; reading them before onCreate throws.
     */
    lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        binding.appBar.setMainNavViewModel(mainNavViewModel)
        binding.appBar.setSettingsViewModel(settingsViewModel)
        setSupportActionBar(binding.appBar.toolbar)

        // The cast requires navigation_host to hold a NavHostFragment; any other fragment there
        // makes it throw.
        navController = (supportFragmentManager.findFragmentById(R.id.navigation_host) as NavHostFragment).navController
        // Without a stored token the app starts at the login screen, otherwise at home.
        navController.graph = navController.navInflater.inflate(R.navigation.main_nav).apply {
            startDestination = if (tokenHandler.get().isEmpty()) R.id.fragment_login else R.id.fragment_home
        }
        // On these destinations the app bar shows the drawer icon instead of an up arrow, and
        // navigating up opens the drawer.
        val topLevel = setOf(R.id.fragment_login, R.id.fragment_home, R.id.fragment_notifications,
            R.id.fragment_archive, R.id.fragment_own_posts, R.id.fragment_drafts, R.id.fragment_profile)
        appBarConfiguration = AppBarConfiguration.Builder(topLevel)
            .setOpenableLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener(NavigateUpListener(FalseProvider))
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        NavigationUI.setupWithNavController(binding.navigationView, navController)
        // The navigation is hidden only on the login screen and shown on every other destination.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            mainNavViewModel.navigationVisible.value = destination.id != R.id.fragment_login
        }

        // Index 0 is the drawer's first header view.
        MainNavHeaderBinding.bind(binding.navigationView.getHeaderView(0)).let {
            it.lifecycleOwner = this
            it.setMainNavViewModel(mainNavViewModel)
            // The header shows the logged-in user's picture.
            mainNavViewModel.author.observe(this) { author ->
                AuthorPictureLoader.load(AppGlide.with(this), this, author).into(it.pictureView)
            }
        }
        // Each of these menu items carries an action view with its own binding; the lifecycleOwner
        // must be set or the LiveData values in those bindings never reach the views.
        val menu = binding.navigationView.menu
        NotificationsNavBinding.bind(menu.findItem(R.id.fragment_notifications).actionView).let {
            it.lifecycleOwner = this
            it.setViewModel(mainNavViewModel)
        }
        DraftsNavBinding.bind(menu.findItem(R.id.fragment_drafts).actionView).let {
            it.lifecycleOwner = this
            it.setViewModel(mainNavViewModel)
            // The drawer's button creates an empty draft: no text, no images and no hint.
            it.button.setOnClickListener { openNewDraft() }
        }
        SettingsThemeSelectorBinding.bind(menu.findItem(R.id.settings_theme_selector).actionView).let {
            it.lifecycleOwner = this
            it.setViewModel(settingsViewModel)
        }
        SettingsBadgeToggleBinding.bind(menu.findItem(R.id.settings_badge_toggle).actionView).let {
            it.lifecycleOwner = this
            it.setViewModel(settingsViewModel)
        }

        // The Koin sharedViewModel in LoginFragment takes this activity's MainNavViewModel, so the
        // true that LoginFragment sets here reloads the drawer's data; a false value does nothing.
        mainNavViewModel.loggedIn.observe(this) { if (it) mainNavViewModel.reload() }
        // On recreation the saved navigation state is restored, so the intent is handled only on
        // first creation to avoid opening the same screen twice.
        if (savedInstanceState == null) {
            openLink(intent)
            openShared(intent)
        }
    }

    /**
     * NavigationUI opens the drawer on a top-level screen or pops the back stack; if it does
     * neither, the default up handling runs.
     */
    override fun onSupportNavigateUp() =
        NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()

    /**
     * The app bar's own items: one opens the drawer, the other reloads the drawer's user and count.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_app_bar, menu)
        // Kind 0 and kind 1 are the two cases that MainMenuListener handles.
        menu.findItem(R.id.action_open_drawer).setOnMenuItemClickListener(MainMenuListener(0, this))
        menu.findItem(R.id.action_reload).setOnMenuItemClickListener(MainMenuListener(1, this))
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return this newest intent instead of the one that started the
        // activity.
        setIntent(intent)
        openLink(intent)
        openShared(intent)
    }

    /**
     * Opens a new draft with the text and image that NewDraftActivity hands on, in the area chosen
     * there.
     */
    private fun openShared(intent: Intent?) {
        if (intent?.action != Intent.ACTION_SEND) return
        val image = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        areaSelectorViewModel.loadAreaName()
        // A missing image gives null rather than an array holding null, and shared content always
        // asks the editor to show its hint.
        openNewDraft(intent.getStringExtra(Intent.EXTRA_TEXT), image?.let { arrayOf<Uri?>(it) }, true)
    }

    /**
     * Creates a draft in the current area and opens it in the editor.
     */
    private fun openNewDraft(text: String? = null, imageUris: Array<Uri?>? = null, showHint: Boolean = false) {
        // The coroutine belongs to lifecycleScope, so it is cancelled if the activity is destroyed
        // before the draft is created.
        lifecycleScope.launch {
            val draft = try {
                draftRepository.createDraft(text)
            } catch (e: Exception) {
                // Any failure shows a toast and leaves the launch block, so the drawer stays open
                // and no navigation happens.
                return@launch Toast.makeText(this@MainActivity, R.string.failure_toast, Toast.LENGTH_SHORT).show()
            }
            binding.drawerLayout.closeDrawers()
            navController.navigate(GlobalDirections.actionGlobalFragmentDraft(draft, imageUris, showHint))
        }
    }

    /**
     * Opens the post or the user that a link names; any other link opens nothing.
     */
    private fun openLink(intent: Intent?) {
        // Intents that are not ACTION_VIEW, or that carry no data, open nothing.
        val link = intent?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString ?: return
        val directions = POST_LINK.matchEntire(link)?.let(ResultMapper.postMapper)
            ?: USER_LINK.matchEntire(link)?.let(ResultMapper.userMapper)
        if (directions != null) {
            // ResultMapper returns Any, so the result is cast back to the directions it builds.
            navController.navigate(directions as NavDirections)
        }
    }

    fun openDrawer() = binding.drawerLayout.openDrawer(GravityCompat.START)

    /**
     * Puts the area selector on a screen's menu: it shows the selected area's name and opens the
     * choice of the areas.
     */
    fun setUpAreaSelector(menu: Menu, owner: LifecycleOwner) {
        AreaSelectorBinding.bind(menu.findItem(R.id.action_area_selector).actionView).let {
            // The owner is the calling screen, so the selector's bindings follow that screen's
            // lifecycle rather than the activity's.
            it.lifecycleOwner = owner
            it.setViewModel(areaSelectorViewModel)
            it.actionButton.setOnClickListener { showAreaSelector() }
        }
    }

    /**
     * The choice of the areas that updateAreas loaded; the chosen one becomes the area that the
     * feed and the lists load from.
     */
    fun showAreaSelector() {
        // Before visibleAreas holds a list, no dialog is shown.
        val areas = areaSelectorViewModel.visibleAreas.value ?: return
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.area_selector_action_selector_dialog_title)
            .setSingleChoiceItems(
                areas.map { it.displayName }.toTypedArray(),
                areas.indexOfFirst { it.name == areaSelectorViewModel.distinctAreaName.value }
            ) { dialog, which ->
                areaSelectorViewModel.setAreaName(areas[which].name)
                // A pick closes the dialog at once, with no confirm button.
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Opens the address whose string resource id is entry.value; entry.key is not read here.
     * Returning true consumes the click.
     */
    class OpenLinkListener(val entry: Map.Entry<Int, Int>, val activity: MainActivity) :
        MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem?): Boolean {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(activity.getString(entry.value))
                )
            )
            return true
        }
    }

    /**
     * As a nested class it can reach the activity's private mainNavViewModel; any kind other than
     * 0 or 1 throws, and let makes every handled click return true.
     */
    private class MainMenuListener(val kind: Int, val activity: MainActivity) :
        MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem?): Boolean {
            return when (kind) {
                0 -> activity.openDrawer()
                1 -> activity.mainNavViewModel.reload()
                else -> throw NullPointerException()
            }.let { true }
        }
    }

    /**
     * The private constructor means only postMapper and userMapper exist. Kind 0 reads the area,
     * post id and optional comment groups of POST_LINK, with an empty comment group becoming -1.
     * Kind 1 reads the id group of USER_LINK. A digit run too long for a Long makes toLong throw.
     */
    private class ResultMapper private constructor(private val kind: Int) :
        (MatchResult) -> Any {
        override fun invoke(result: MatchResult): Any {
            return when (kind) {
                0 -> ActionGlobalFragmentPost(
                    null,
                    result.groupValues[1],
                    result.groupValues[2].toLong(),
                    false,
                    result.groupValues[3].takeIf { it.isNotEmpty() }?.toLong() ?: -1L,
                    null
                )
                1 -> ActionGlobalFragmentUser(
                    null,
                    result.groupValues[1].toLong()
                )
                else -> throw NullPointerException()
            }
        }

        companion object {
            val postMapper = ResultMapper(0)
            val userMapper = ResultMapper(1)
        }
    }

    /**
     * True for any ImageView and false for everything else, including null.
     */
    private object ImageViewPredicate : (Any?) -> Boolean {
        override fun invoke(view: Any?) = view is ImageView
    }

    /**
     * Always returns false; onCreate hands it to NavigateUpListener.
     */
    private object FalseProvider : () -> Boolean {
        override fun invoke() = false
    }

    companion object {
        /** A post link: area name, post id and an optional comment id. */
        private val POST_LINK = Regex("https?://[^/]+/areas/([^/]+)/(\\d+)/(?:(\\d+)/)?")

        /** A user link: the user id. */
        private val USER_LINK = Regex("https?://[^/]+/user/(\\d+)/")
    }
}
