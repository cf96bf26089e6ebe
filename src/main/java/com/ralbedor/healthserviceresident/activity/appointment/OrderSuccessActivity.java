/*
 * Shows one finished booking passed as a serializable extra, and provides the row-filling method
 * that the bookings list also uses. startActivity packs the booking under "data", and onCreate
 * reads it back and hands it, with the ll_booking container, to showBooking.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.vo.appointment.CreateAppiontmentParams;

/**
 * 预约成功: the booking with its appointment number.
 */
public class OrderSuccessActivity extends BaseCompatActivity {

    /**
     * The booking goes in under "data" and comes back through getSerializableExtra with the same
     * key in onCreate, so the two must stay equal.
     */
    public static void startActivity(Context context, CreateAppiontmentParams params) {
        Intent intent = new Intent(context, OrderSuccessActivity.class);
        intent.putExtra("data", params);
        // With SINGLE_TOP, starting this screen while an instance is already on top reuses that
        // instance instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("预约成功");
        // showBooking looks its views up under ll_booking, so that container must hold the same
        // ids as the history row layout.
        showBooking(findViewById(R.id.ll_booking), (CreateAppiontmentParams) getIntent().getSerializableExtra("data"));
    }

    /**
     * Fills a listitem_appointment_history view; the bookings list shows its rows the same way.
     */
    static void showBooking(View view, CreateAppiontmentParams params) {
        ((TextView) view.findViewById(R.id.tv_booking_hospital)).setText(params.getHospitalCode());
        ((TextView) view.findViewById(R.id.tv_booking_doctor)).setText(params.getDepartName() + "  " + params.getDoctorName());
        ((TextView) view.findViewById(R.id.tv_booking_time)).setText(params.getDate_Week_Noon() + "  " + params.getSubPeriod());
        ((TextView) view.findViewById(R.id.tv_booking_patient)).setText("就诊人：" + params.getName());
        ((TextView) view.findViewById(R.id.tv_booking_number)).setText("预约号：" + params.getAppointmentNumber());
    }
}
