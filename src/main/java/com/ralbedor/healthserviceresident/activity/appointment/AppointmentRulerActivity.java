/*
 * Shows a hospital's appointment rules. The toolbar gets a fixed title, and the HospitalBean
 * passed under the "data" extra fills in the name, grade, address and rule text.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.vo.appointment.HospitalBean;

import java.io.Serializable;

/**
 * 预约规则
 */
public class AppointmentRulerActivity extends BaseCompatActivity {

    /**
     * Launches the rules screen, with the argument stored under the "data" key. The argument has
     * to be a HospitalBean, since parseIntent casts it. SINGLE_TOP reuses an instance already on
     * top.
     */
    public static void startActivity(Context context, Serializable serializable) {
        Intent intent = new Intent(context, AppointmentRulerActivity.class);
        intent.putExtra("data", serializable);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_hospital_head)
    ImageView ivHospitalHead;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_hospital_level)
    TextView tvHospitalLevel;
    @BindView(R.id.tv_appointment_address)
    TextView tvAppointmentAddress;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    private HospitalBean hospitalBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_ruler);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.order_ruler);

        // Runs after binding so the views exist. A missing intent or bean leaves the labels as
        // laid out.
        parseIntent();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        hospitalBean = (HospitalBean) intent.getSerializableExtra("data");
        if (hospitalBean == null) {
            return;
        }
        tvHospitalName.setText(hospitalBean.getName());
        tvHospitalLevel.setText(hospitalBean.getGradeDesc());
        tvAppointmentAddress.setText(hospitalBean.getAddress());
        tvRule.setText(hospitalBean.getOrderDetial());
    }
}
