/*
 * Concrete binding that shows the clear button while the clearEnabled LiveData holds true and
 * hides it with GONE otherwise. setClearEnabled registers the LiveData as observed field 0 and
 * sets dirty bit 1, and onFieldChange sets the same bit when that LiveData reports a change.
 * executeBindings takes a copy of the flags, zeroes them under the lock and applies visibility
 * from the copy. The methods here touch dirtyFlags only inside synchronized (this).
 */
package app.notifications.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.DataBindingComponent;

public class NotificationsClearBindingImpl extends NotificationsClearBinding {
	// Bit 1: clearEnabled changed, bit 2: everything needs rebinding.
	public long dirtyFlags = -1L;

	@NonNull
	public final FrameLayout container;

	public NotificationsClearBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings gathers 2 views, index 0 the container and index 1 the button, as the
		// private constructor casts them.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
	}

	// Receives the layout's views, mapped once, so they can be handed to the super constructor.
	private NotificationsClearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (Button) bindings[1]);
		this.clearButton.setTag(null);
		this.container = (FrameLayout) bindings[0];
		this.container.setTag(null);
		// Storing this under the dataBinding id lets a later lookup on root find this binding
		// rather than build another.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning 2 replaces any pending bits, and since 2 & 3 is nonzero the next
			// executeBindings still reapplies visibility.
			this.dirtyFlags = 2L;
		}
		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only variable id 2 is handled; any other id returns false, so the caller knows it was
		// not consumed.
		if (2 == variableId) {
			setClearEnabled((LiveData<Boolean>) variable);
			return true;
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0, the LiveData registered in setClearEnabled, with field id 0 marks
		// the binding dirty.
		if (localFieldId != 0) return false;
		if (fieldId == 0)
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
		else return false;
		return true;
	}

	@Override
	public void setClearEnabled(LiveData<Boolean> clearEnabled) {
		// Registering before storing points the observer at the new LiveData, so later value
		// changes reach onFieldChange.
		this.updateLiveDataRegistration(0, clearEnabled);
		this.clearEnabled = clearEnabled;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(2);
		super.requestRebind();
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		LiveData<Boolean> clearEnabled = this.clearEnabled;
		boolean visible = false;
		Boolean javaLangBooleanClearEnabled = null;
		int visibility = 0;
		// Mask 3 covers bits 1 and 2; for example flags 2 from invalidateAll give 2 & 3 = 2, so
		// visibility is recomputed.
		if ((dirtyFlags & 3) != 0) {
			if (clearEnabled != null) {
				javaLangBooleanClearEnabled = clearEnabled.getValue();
			}
			// A null LiveData or a null value unboxes to false, which hides the button.
			visible = ViewDataBinding.safeUnbox(javaLangBooleanClearEnabled);
			if ((dirtyFlags & 3) != 0)
				if (visible) {
					dirtyFlags |= 8L;
				} else {
					dirtyFlags |= 4L;
				}
			if (visible) {
				visibility = View.VISIBLE;
			} else {
				// A hidden button takes no layout space.
				visibility = View.GONE;
			}
		}
		if ((dirtyFlags & 3) != 0) {
			this.clearButton.setVisibility(visibility);
		}
	}
}
