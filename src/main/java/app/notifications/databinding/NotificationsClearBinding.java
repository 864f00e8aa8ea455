/*
 * Abstract binding for the clear-notifications layout that holds the layout's Button and the
 * LiveData driving it. bind() attaches to an already inflated view through the default
 * DataBindingComponent.
 */
package app.notifications.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;


import androidx.databinding.DataBindingUtil;
import app.cydetro.client.R;


public abstract class NotificationsClearBinding extends ViewDataBinding {
	public LiveData<Boolean> clearEnabled;

	@NonNull
	public final Button clearButton;

	public NotificationsClearBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull Button clearButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clearButton = clearButton;
	}

	@NonNull
	public static NotificationsClearBinding bind(@NonNull View view) {
		// The cast succeeds only if the binding made for R.layout.action_notifications_clear is a
		// NotificationsClearBinding; otherwise it throws ClassCastException.
		return (NotificationsClearBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.action_notifications_clear);
	}

	public abstract void setClearEnabled(LiveData<Boolean> clearEnabled);
}
