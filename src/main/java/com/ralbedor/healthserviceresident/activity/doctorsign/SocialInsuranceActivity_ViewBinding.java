/*
 * Generated ButterKnife binding for the social-insurance payment screen. The constructor finds
 * each annotated view by id in the given root, which is the activity's decor view by default. It
 * casts the two buttons to their field types and attaches debounced click listeners that forward
 * to the activity's onClick. It keeps both button views so that unbind can detach those listeners
 * after nulling every bound field. unbind throws if called twice.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

public class SocialInsuranceActivity_ViewBinding implements Unbinder {
	private SocialInsuranceActivity target;

	/**
	 * The send-code and confirm button views, kept only so unbind can remove their click
	 * listeners.
	 */
	private View view2131296440;
	private View view2131296444;

	@UiThread
	public SocialInsuranceActivity_ViewBinding(SocialInsuranceActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SocialInsuranceActivity_ViewBinding(final SocialInsuranceActivity target, View source) {
		this.target = target;

		View view;
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
		target.personal_cash_layout = Utils.findRequiredView(source, R.id.personal_cash_layout, "field 'personal_cash_layout'");
		target.personal_social_security_account_layout = Utils.findRequiredView(source, R.id.personal_social_security_account_layout, "field 'personal_social_security_account_layout'");
		target.social_security_subsidies_layout = Utils.findRequiredView(source, R.id.social_security_subsidies_layout, "field 'social_security_subsidies_layout'");
		target.financial_subsidy_layout = Utils.findRequiredView(source, R.id.financial_subsidy_layout, "field 'financial_subsidy_layout'");
		target.total_account_layout = Utils.findRequiredView(source, R.id.total_account_layout, "field 'total_account_layout'");
		target.llty_tip = Utils.findRequiredView(source, R.id.llty_tip, "field 'llty_tip'");
		target.verification_code_layout = Utils.findRequiredView(source, R.id.verification_code_layout, "field 'verification_code_layout'");
		target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
		// The lookup message names both the field and the onClick method, so a missing view
		// reports which binding needed it.
		view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btn_send_code' and method 'onClick'");
		target.btn_send_code = Utils.castView(view, R.id.btn_send_code, "field 'btn_send_code'", TextView.class);
		view2131296440 = view;
		// DebouncingOnClickListener ignores further clicks until the current one has been
		// dispatched, so rapid taps reach onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
		target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
		view2131296444 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SocialInsuranceActivity target = this.target;
		// Clearing target first makes a second unbind fail with IllegalStateException instead of
		// repeating the work.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbarTitle = null;
		target.personal_cash_layout = null;
		target.personal_social_security_account_layout = null;
		target.social_security_subsidies_layout = null;
		target.financial_subsidy_layout = null;
		target.total_account_layout = null;
		target.llty_tip = null;
		target.verification_code_layout = null;
		target.tvTip = null;
		target.btn_send_code = null;
		target.btn_sure = null;

		// Removing the listeners drops the anonymous classes' references to the activity through
		// these views.
		view2131296440.setOnClickListener(null);
		view2131296440 = null;
		view2131296444.setOnClickListener(null);
		view2131296444 = null;
	}
}
