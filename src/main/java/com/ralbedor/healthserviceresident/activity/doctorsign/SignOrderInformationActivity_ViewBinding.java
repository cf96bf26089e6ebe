/*
 * Binds the sign-order information screen's views to its activity. The one-argument constructor
 * searches the activity's decor view. The two-argument constructor looks up the title text,
 * toolbar and recycler view by id and assigns them to the activity's fields. unbind clears those
 * fields again. Each lookup is required and fails if its id is absent from the given root, and
 * unbind may run only once.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

public class SignOrderInformationActivity_ViewBinding implements Unbinder {
	private SignOrderInformationActivity target;

	@UiThread
	public SignOrderInformationActivity_ViewBinding(SignOrderInformationActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SignOrderInformationActivity_ViewBinding(SignOrderInformationActivity target, View source) {
		this.target = target;

		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SignOrderInformationActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbarTitle = null;
		target.toolbar = null;
		target.mRecyclerView = null;
	}
}
