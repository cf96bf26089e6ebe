/*
 * Connects FamilyDoctorSignContactActivity's annotated fields to views in its layout, sends
 * sign-button clicks to its onClick, and undoes all of it on unbind. The constructor looks up each
 * required view under a source view, which by default is the window's decor view. unbind nulls
 * every field and detaches the click listener, and a second call to it throws.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

public class FamilyDoctorSignContactActivity_ViewBinding implements Unbinder {
    private FamilyDoctorSignContactActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View btnSignView;

    @UiThread
    public FamilyDoctorSignContactActivity_ViewBinding(FamilyDoctorSignContactActivity target) {
        // Searches from the window's decor view, so setContentView must already have run, as it
        // does in onCreate before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyDoctorSignContactActivity_ViewBinding(final FamilyDoctorSignContactActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup fail, and the quoted text
        // names the field in that failure.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.service_content_layout1 = Utils.findRequiredView(source, R.id.service_content_layout_1, "field 'service_content_layout1'");
        target.service_content_layout = Utils.findRequiredView(source, R.id.service_content_layout, "field 'service_content_layout'");
        target.expert_team_layout = Utils.findRequiredView(source, R.id.expert_team_layout, "field 'expert_team_layout'");
        target.community_layout = Utils.findRequiredView(source, R.id.community_layout, "field 'community_layout'");
        target.signed_num_layout = Utils.findRequiredView(source, R.id.signed_num_layout, "field 'signed_num_layout'");
        target.tv_serviceContent = Utils.findRequiredViewAsType(source, R.id.tv_serviceContent, "field 'tv_serviceContent'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_doctors_member, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btn_sign' and method 'onClick'");
        target.btn_sign = Utils.castView(view, R.id.btn_sign, "field 'btn_sign'", Button.class);
        btnSignView = view;
        // The debouncing listener filters out clicks that arrive in quick succession before
        // passing them to onClick, which limits duplicate can-sign requests from fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyDoctorSignContactActivity target = this.target;
        // Guards against a second unbind on bindings that have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears target first, so a repeated call hits the check above.
        this.target = null;

        target.toolbarTitle = null;
        target.service_content_layout1 = null;
        target.service_content_layout = null;
        target.expert_team_layout = null;
        target.community_layout = null;
        target.signed_num_layout = null;
        target.tv_serviceContent = null;
        target.mRecyclerView = null;
        target.btn_sign = null;
        target.tvGroupName = null;
        target.tvName = null;

        // Detaching the listener stops the button from holding a reference back to the activity
        // after unbind.
        btnSignView.setOnClickListener(null);
        btnSignView = null;
    }
}
