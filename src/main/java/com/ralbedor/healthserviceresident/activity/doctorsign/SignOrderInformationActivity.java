/*
 * Shows the orders that belong to one sign record: the caller passes the record's serial number
 * and two prices, and each onResume asks the server for the pay list of that record. The first
 * successful reply builds a header with the resident, group, doctor, period and prices above a
 * list of orders; later replies only swap in the fresh orders. Tapping an order opens
 * OrderInformationActivity for that order.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.adapter.OrderInforDetailAdapter;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.HeaderAndFooterWrapper;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.ORDERSBean;
import com.ralbedor.healthserviceresident.vo.QueryPayBean;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

public class SignOrderInformationActivity extends BaseCompatActivity {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Sign serial number from extra "data"; it is put into the pay-list URL.
     */
    private String lsh;
    /**
     * Prices from "data2" and "data3" are only displayed in the header, with "元" appended.
     */
    private String oldPrice;
    private String nowPrice;

    private OrderInforDetailAdapter orderInfoAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private QueryPayBean queryPayBean;


    /**
     * Passes the sign id and both prices as string extras "data", "data2" and "data3", which
     * parseIntent reads back.
     */
    public static void start(Activity activity, String signId, String oldPrice, String nowPrice) {
        Intent intent = new Intent(activity, SignOrderInformationActivity.class);
        intent.putExtra("data", signId);
        intent.putExtra("data2", oldPrice);
        intent.putExtra("data3", nowPrice);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_information_from_sign);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("签约订单");
        // No request is made here; onResume runs right after onCreate and issues the first query.
        parseIntent();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            lsh = intent.getStringExtra("data");
            oldPrice = intent.getStringExtra("data2");
            nowPrice = intent.getStringExtra("data3");
        }
    }

    /**
     * Runs only for the first successful reply; another call would add a second divider and a new
     * adapter and header.
     */
    private void updateView(final QueryPayBean queryPayBean) {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 6),
                getResources().getColor(R.color.color_gray_eeeeee)));
        // The adapter gets the bean's own orders list, which later replies clear and refill.
        orderInfoAdapter = new OrderInforDetailAdapter(this, queryPayBean.getORDERS());
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(orderInfoAdapter);
        // Inflated with the list as parent for layout parameters but not attached; the wrapper
        // adds it as header below.
        LinearLayout head = (LinearLayout) LayoutInflater.from(SignOrderInformationActivity.this).inflate(R.layout.head_orde_information, mRecyclerView, false);

        // The order id comes from the first order; with no orders the header keeps its layout
        // text.
        if (queryPayBean.getORDERS().size() > 0) {
            ((TextView) head.findViewById(R.id.tv_orderId)).setText(queryPayBean.getORDERS().get(0).getOrderinfo().getT_SP_ID());
        }
        ((TextView) head.findViewById(R.id.tv_name)).setText(queryPayBean.getXM());
        ((TextView) head.findViewById(R.id.tv_idcard)).setText(queryPayBean.getZJHM());
        ((TextView) head.findViewById(R.id.tv_doctor_group)).setText(queryPayBean.getQYTDMC());
        ((TextView) head.findViewById(R.id.tv_doctor)).setText(queryPayBean.getQYYSXM());
        ((TextView) head.findViewById(R.id.tv_sign_date)).setText(queryPayBean.getXYKSRQ() + "至" + queryPayBean.getXYJSRQ());
        ((TextView) head.findViewById(R.id.tv_sign_bag_old_price)).setText(oldPrice + "元");
        ((TextView) head.findViewById(R.id.tv_sign_bag_price)).setText(nowPrice + "元");
        // Pay state, pay amount and the countdown row are hidden here, and the section title is
        // set to "订单信息".
        head.findViewById(R.id.relative_pay_state).setVisibility(View.GONE);
        head.findViewById(R.id.relative_pay_money).setVisibility(View.GONE);
        ((TextView) head.findViewById(R.id.tv_sign_bag)).setText("订单信息");
        head.findViewById(R.id.ll_count_time).setVisibility(View.GONE);

        orderInfoAdapter.setiOrderInfo(new OrderInforDetailAdapter.IOrderInfoInterface() {
            @Override
            public void itemClick(ORDERSBean ordersBean) {
                // Opens the chosen order by the sign serial number and the order's T_SP_TID.
                OrderInformationActivity.start(SignOrderInformationActivity.this, queryPayBean.getSIGNLSH(), ordersBean.getOrderinfo().getT_SP_TID(), false);
            }
        });
        mHeaderAndFooterWrapper.addHeaderView(head);
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume refreshes pay states after returning from an order screen.
        queryPayList();
    }

    private void queryPayList() {
        showProgressDialog("处理中", null, null);
        RequestEntity<String> requestEntity = new RequestEntity<String>();
        requestEntity.setAuthen(true);

        // The serial number fills "{lsh}" and "{qyddh}" is replaced with nothing.
        String url = Contants.APIURL.GET_QUERYPAYLIST.getUrl()
                .replace("{lsh}", lsh)
                .replace("{qyddh}", "");

        OkHttpUtils
                .get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<QueryPayBean>>() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<QueryPayBean> rstInfo, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (rstInfo.isOK()) {
                            // The first success keeps the bean and builds the view. Later ones
                            // put the fresh orders into the shown list, so pay states stay current.
                            if (queryPayBean == null) {
                                queryPayBean = rstInfo.getRstData();
                                updateView(queryPayBean);
                            } else {
                                // The list is refilled in place and the header wrapper is
                                // notified, so the existing adapter shows the new orders.
                                queryPayBean.getORDERS().clear();
                                queryPayBean.getORDERS().addAll(rstInfo.getRstData().getORDERS());
                                mHeaderAndFooterWrapper.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showLongToast(rstInfo.getErrorMsg());
                        }
                    }
                });
    }
}
