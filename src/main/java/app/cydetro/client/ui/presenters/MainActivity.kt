package app.cydetro.client.ui.presenters

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import c.a.a.j.ActionGlobalFragmentPost
import c.a.a.j.ActionGlobalFragmentUser
import app.cydetro.client.viewmodels.AreaSelectorViewModel
import app.cydetro.client.viewmodels.MainNavViewModel
import app.cydetro.client.viewmodels.SettingsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {
    private val areaSelectorViewModel: AreaSelectorViewModel by viewModel()
    private val mainNavViewModel: MainNavViewModel by viewModel()
    private val settingsViewModel: SettingsViewModel by viewModel()

    /**
     * Opens the string resource named by the entry's value as a link in an external viewer.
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

    private class MainMenuListener(val kind: Int, val activity: MainActivity) :
        MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem?): Boolean {
            // Kind 0 opens the drawer and kind 1 reloads navigation; any other kind throws.
            return when (kind) {
                0 -> activity.openDrawer()
                1 -> activity.mainNavViewModel.reload()
                else -> throw NullPointerException()
            }.let { true }
        }
    }

    /**
     * Kind 0 builds a post action and kind 1 a user action from a regex match.
     */
    private class ResultMapper private constructor(private val kind: Int) :
        (MatchResult) -> Any {
        override fun invoke(result: MatchResult): Any {
            return when (kind) {
                // Group 3 is optional; when it is empty the value passed is -1, for example a
                // match whose groups are "a", "12" and "" gives 12 and -1.
                0 -> ActionGlobalFragmentPost(
                    null,
                    result.groupValues[1],
                    result.groupValues[2].toLong(),
                    false,
                    result.groupValues[3].takeIf { it.isNotEmpty() }?.toLong() ?: -1L,
                    null
                )
                // Group 1 must hold digits; otherwise toLong throws NumberFormatException.
                1 -> ActionGlobalFragmentUser(
                    null,
                    result.groupValues[1].toLong()
                )
                else -> throw NullPointerException()
            }
        }

        companion object {
            val entityMapper = ResultMapper(0)
            val idMapper = ResultMapper(1)
        }
    }

    /**
     * Matches any value that is an ImageView; null gives false.
     */
    private object ImageViewPredicate : (Any?) -> Boolean {
        override fun invoke(view: Any?) = view is ImageView
    }

    private object FalseProvider : () -> Boolean {
        override fun invoke() = false
    }
}
