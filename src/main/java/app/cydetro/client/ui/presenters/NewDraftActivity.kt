/*
 * Loads the visible areas, then lists them in a dialog. Choosing an area goes to
 * AreaSelectListener, and any dismissal ends the activity through DismissFinishListener. If the
 * areas fail to load, a toast is shown and the activity finishes without showing the dialog.
 */
package app.cydetro.client.ui.presenters

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.cydetro.client.R
import app.cydetro.client.coroutines.AreaSelectListener
import app.cydetro.client.coroutines.DismissFinishListener
import app.cydetro.client.data.repositories.AreaRepository
import app.cydetro.client.viewmodels.AreaSelectorViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The target of a shared text or image: asks for the area of the new draft, then hands the shared
 * intent on to MainActivity, which opens the draft.
 */
class NewDraftActivity : AppCompatActivity() {
    @JvmField
    val viewModel: Lazy<AreaSelectorViewModel> = viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            val areas = try {
                // updateAreas has to finish before visibleAreas is read. The non-null assertion
                // relies on it having set the value.
                viewModel.value.updateAreas()
                viewModel.value.visibleAreas.value!!
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Toast.makeText(this@NewDraftActivity, R.string.failure_toast, Toast.LENGTH_SHORT).show()
                return@launch finish()
            }
            val listener = AreaSelectListener(this@NewDraftActivity, areas)
            // This is -1 when the repository's current area name matches no listed area, for
            // example areas [a, b] with current c. The current button then passes -1 to the
            // listener.
            val current = areas.indexOfFirst { it.name == get<AreaRepository>().areaName }
            AlertDialog.Builder(this@NewDraftActivity)
                .setTitle(R.string.area_selector_action_selector_dialog_title)
                .setItems(areas.map { it.displayName }.toTypedArray(), listener)
                .setPositiveButton(R.string.area_selector_action_selector_dialog_current) { dialog, _ -> listener.onClick(dialog, current) }
                .setOnDismissListener(DismissFinishListener(this@NewDraftActivity))
                .show()
        }
    }
}
