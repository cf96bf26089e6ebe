/*
 * Lists the resident's bookings from the appointment history endpoint. onCreate wires a
 * RecyclerView to list_booking through a CommonAdapter, then processGetAppointments refills that
 * same list from the response and notifies the adapter. Each row is drawn by
 * OrderSuccessActivity.showBooking, so the row layout must contain every view that method looks
 * up.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.CreateAppiontmentParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的预约: the resident's bookings, newest first.
 */
public class AppointmentHistoryListActivity extends BaseCompatActivity {

    /**
     * The adapter is built on this list, so refreshes clear and refill it in place instead of
     * assigning a new one.
     */
    private final List<CreateAppiontmentParams> list_booking = new ArrayList<>();
    private CommonAdapter<CreateAppiontmentParams> adapter;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_history_list);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的预约");
        emptyView = (TextView) findViewById(R.id.empty_view);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview_booking);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<CreateAppiontmentParams>(this, R.layout.listitem_appointment_history, list_booking) {
            @Override
            protected void convert(ViewHolder holder, CreateAppiontmentParams params, int position) {
                // Sharing the success screen's fill method keeps a history row and the success
                // page showing the same fields in the same format.
                OrderSuccessActivity.showBooking(holder.getConvertView(), params);
            }
        };
        recyclerView.setAdapter(adapter);
        processGetAppointments();
    }

    private void processGetAppointments() {
        showProgressDialog("加载中", null, null);
        RequestEntity<Object> requestEntity = new RequestEntity<>();
        OkHttpUtils.get().url(Contants.APIURL.GET_APPOINTMENTHISTORY.getUrl())
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<List<CreateAppiontmentParams>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // On a network error the list and empty view are left as they were, so
                        // rows already shown stay.
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请您稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<CreateAppiontmentParams>> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        // Cleared on every response, so an empty or failed reply leaves no stale
                        // rows behind.
                        list_booking.clear();
                        // An OK reply with data fills the list. An OK reply with null data leaves
                        // it empty with no toast. A failed envelope shows the server's message.
                        if (response.isOK() && response.getRstData() != null) {
                            list_booking.addAll(response.getRstData());
                        } else if (!response.isOK()) {
                            ToastUtil.showShortToast(response.getErrorMsg());
                        }
                        adapter.notifyDataSetChanged();
                        // Checked after the refill, so the empty view appears only when nothing is
                        // left to list, including after a failed envelope.
                        emptyView.setVisibility(list_booking.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
