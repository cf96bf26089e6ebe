/*
 * Shows one signing order fetched from the server and lets the user pay for it while a countdown
 * runs. onCreate reads the serial number and order number from the intent, then calls
 * queryPayList; a good response is stored in queryPayBeanBean and its overtime is handed to
 * updateView, which builds a header, a payment-choice footer and the confirm button around the
 * service-bag list. Confirm calls POST_PAYSIGN. For ali_pay_app it runs the Alipay SDK's PayTask
 * on a worker thread and sends the result through mHandler to PayResultActivity. For wx_pay_h5 it
 * opens a WebViewActivity. A new intent whose overtime flag is set ends the countdown early and
 * hides the payment controls.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.activity.alipay.PayResult;
import com.ralbedor.healthserviceresident.adapter.SignInfoAdapter;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.HeaderAndFooterWrapper;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.ORDERSBean;
import com.ralbedor.healthserviceresident.vo.PaySignBean;
import com.ralbedor.healthserviceresident.vo.PaySignResult;
import com.ralbedor.healthserviceresident.vo.QueryPayBean;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ServiceBagBean;
import com.ralbedor.healthserviceresident.webaction.WeiXinPayAction;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrderInformationActivity extends BaseCompatActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Built in updateView over serviceBagBeans; the header's two bag prices are read from it.
     */
    private SignInfoAdapter signInfoAdapter = null;

    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * Replaced by the first order's service bags in queryPayList before updateView builds the
     * adapter, so the starting empty list is never shown.
     */
    List<ServiceBagBean> serviceBagBeans = new ArrayList<>();

    LinearLayout linearLayoutCountTime;
    TextView tvCountTime;
    TextView tvSignBagOldPrice;
    TextView tvSignBagPrice;
    private TextView textViewPayState;
    TextView tvPayPrice;
    /**
     * At most one countdown is kept: updateView cancels any earlier one before it makes a new one,
     * and onDestroy cancels it.
     */
    private CountDownTimer timer;

    private String payPrice = "";
    /**
     * lsh and qyddh fill the {lsh} and {qyddh} placeholders of the query URL and are passed on to
     * the wx_pay_h5 action.
     */
    private String lsh = "";
    private String qyddh = "";
    private boolean isOverTime = false;
    /**
     * Null until updateView runs, which is why onNewIntent checks it before hiding it.
     */
    private View footer_addView;

    /**
     * The extras are keyed "data" for the serial number, "data2" for the overtime flag and "data3"
     * for the order number, the same keys that parseIntent and onNewIntent read back.
     */
    public static void start(Activity activity, String LSH, String qyddh, boolean isOverTime) {
        Intent intent = new Intent(activity, OrderInformationActivity.class);
        intent.putExtra("data", LSH);
        intent.putExtra("data2", isOverTime);
        intent.putExtra("data3", qyddh);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_information);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("订单信息");
        // The intent must be parsed before queryPayList, because the request URL is built from lsh
        // and qyddh.
        parseIntent(getIntent());
        // Confirm stays hidden until the server response decides whether the order can still be
        // paid.
        tvConfirm.setVisibility(View.GONE);
        queryPayList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that
        // started the activity.
        setIntent(intent);
        // Only the overtime flag is read again here; lsh and qyddh keep their old values and the
        // order is not fetched again.
        isOverTime = intent.getBooleanExtra("data2", false);
        if (isOverTime) {
            // Before the order has been shown there is no footer yet.
            if (footer_addView != null) {
                footer_addView.setVisibility(View.GONE);
            }
            tvConfirm.setVisibility(View.GONE);
            if (timer != null) {
                timer.cancel();
                // Cancelling a CountDownTimer does not call onFinish, so it is called by hand to
                // show the timeout text, hide the footer and disable confirm, as if time had run
                // out.
                timer.onFinish();
            }
        }
    }

    private void parseIntent(Intent intent) {
        if (intent != null) {
            // getStringExtra gives null when the extra is absent; if the intent itself is null,
            // the empty-string defaults stay.
            lsh = intent.getStringExtra("data");
            isOverTime = intent.getBooleanExtra("data2", false);
            qyddh = intent.getStringExtra("data3");
        }
    }

    /**
     * Runs on each good response from queryPayList and needs queryPayBeanBean and serviceBagBeans
     * to be set first. overTime is the milliseconds left to pay; a negative value means the order
     * is shown without a footer, countdown or confirm.
     */
    private void updateView(long overTime) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider divider = new RecycleViewDivider(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this,
                6f), getResources().getColor(R.color.color_gray_eeeeee));
        divider.setDrawFirstLine(false);
        mRecyclerView.addItemDecoration(divider);
        signInfoAdapter = new SignInfoAdapter(this, serviceBagBeans, false);
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(signInfoAdapter);
        View header_addView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.head_orde_information, mRecyclerView, false);
        linearLayoutCountTime = (LinearLayout) header_addView.findViewById(R.id.ll_count_time);
        tvCountTime = (TextView) header_addView.findViewById(R.id.tv_count_time);
        TextView tvOrderId = (TextView) header_addView.findViewById(R.id.tv_orderId);
        // With no orders the order id is left blank rather than indexing an empty list.
        if(queryPayBeanBean.getORDERS().size() > 0){
            tvOrderId.setText(queryPayBeanBean.getORDERS().get(0).getOrderinfo().getT_SP_ID());
        }
        TextView tvName = (TextView) header_addView.findViewById(R.id.tv_name);
        tvName.setText(queryPayBeanBean.getXM());
        TextView tvIdcard = (TextView) header_addView.findViewById(R.id.tv_idcard);
        tvIdcard.setText(queryPayBeanBean.getZJHM());
        TextView tvDoctorGroup = (TextView) header_addView.findViewById(R.id.tv_doctor_group);
        tvDoctorGroup.setText(queryPayBeanBean.getQYTDMC());
        TextView tvDoctor = (TextView) header_addView.findViewById(R.id.tv_doctor);
        tvDoctor.setText(queryPayBeanBean.getQYYSXM());
        TextView tvSignDate = (TextView) header_addView.findViewById(R.id.tv_sign_date);
        tvSignDate.setText(queryPayBeanBean.getXYKSRQ() + "至" + queryPayBeanBean.getXYJSRQ());
        tvSignBagOldPrice = (TextView) header_addView.findViewById(R.id.tv_sign_bag_old_price);
        // Both bag prices are summed by the adapter from serviceBagBeans, so they match the list
        // rows below the header.
        tvSignBagOldPrice.setText(String.valueOf(signInfoAdapter.getBagTotalPrice()) + "元");
        tvSignBagPrice = (TextView) header_addView.findViewById(R.id.tv_sign_bag_price);
        tvSignBagPrice.setText(String.valueOf(signInfoAdapter.getBagDiscountAmount()) + "元");
        textViewPayState = (TextView) header_addView.findViewById(R.id.tv_pay_state);
        String orderState = queryPayBeanBean.getORDERS().get(0).getOrderinfo().getPayState();
        textViewPayState.setText(orderState);
        tvPayPrice = (TextView) header_addView.findViewById(R.id.tv_pay_money);
        tvPayPrice.setText(queryPayBeanBean.getORDERS().get(0).getOrderinfo().getPrice() + "元");
        mHeaderAndFooterWrapper.addHeaderView(header_addView);
        // The footer holds the two payment choices; it is added to the wrapper only when the order
        // is still payable.
        footer_addView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.foot_order_information, mRecyclerView, false);
        LinearLayout linearLayoutWeixin = (LinearLayout) footer_addView.findViewById(R.id.ll_weixin);
        LinearLayout linearLayoutZhifubao = (LinearLayout) footer_addView.findViewById(R.id.ll_zhifubao);
        CheckBox cbWeixin = (CheckBox) footer_addView.findViewById(R.id.cb_weixin);
        CheckBox cbZhifubao = (CheckBox) footer_addView.findViewById(R.id.cb_zhifubao);
        // Checking one box unchecks the other, and that box's listener then runs with false.
        // Example: the second box is checked and the user checks the first; the first listener
        // unchecks the second, the second listener sees the first still checked and leaves confirm
        // enabled. Confirm is enabled exactly when one of the two boxes is checked.
        cbWeixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    cbZhifubao.setChecked(false);
                }
                if (!cbWeixin.isChecked() && !cbZhifubao.isChecked()) {
                    tvConfirm.setBackgroundColor(getResources().getColor(R.color.get_record_text_unselected_color));
                    tvConfirm.setEnabled(false);
                } else {
                    tvConfirm.setBackgroundColor(getResources().getColor(R.color.get_record_text_selected_color));
                    tvConfirm.setEnabled(true);
                }
            }
        });
        cbZhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    cbWeixin.setChecked(false);
                }
                if (!cbWeixin.isChecked() && !cbZhifubao.isChecked()) {
                    tvConfirm.setBackgroundColor(getResources().getColor(R.color.get_record_text_unselected_color));
                    tvConfirm.setEnabled(false);
                } else {
                    tvConfirm.setBackgroundColor(getResources().getColor(R.color.get_record_text_selected_color));
                    tvConfirm.setEnabled(true);
                }
            }
        });
        // Tapping the whole row toggles its box, so the checked-change listener above does the
        // rest of the work.
        linearLayoutWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbWeixin.setChecked(!cbWeixin.isChecked());
            }
        });
        linearLayoutZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbZhifubao.setChecked(!cbZhifubao.isChecked());
            }
        });
        // Payment is offered only when the first order's T_STATE is "0" and time remains. For
        // example, overTime 90000 counts down about a minute and a half, one tick a second.
        if (queryPayBeanBean.getORDERS().get(0).getOrderinfo().getT_STATE().equals("0") && overTime >= 0) {
            // Guards against adding the footer twice if updateView runs again.
            if(mHeaderAndFooterWrapper.getFootersCount() == 0){
                mHeaderAndFooterWrapper.addFootView(footer_addView);
            }

            footer_addView.setVisibility(View.VISIBLE);
            linearLayoutCountTime.setVisibility(View.VISIBLE);
            // Stops any earlier countdown so that two timers never write the same text view.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new CountDownTimer(overTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCountTime.setText(DateUtil.formatDateTime(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Shown when time runs out or when onNewIntent ends the countdown early.
                    tvCountTime.setText("支付超时");
                    // The ways of paying go, so that no box can enable confirm again.
                    footer_addView.setVisibility(View.GONE);
                    tvConfirm.setBackgroundColor(getResources().getColor(R.color.get_record_text_unselected_color));
                    tvConfirm.setEnabled(false);
                }
            };
            timer.start();
            tvConfirm.setVisibility(View.VISIBLE);
        } else {
            footer_addView.setVisibility(View.GONE);
            linearLayoutCountTime.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
        }
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
        // Whichever branch ran, confirm starts disabled and grey until a payment box is checked.
        tvConfirm.setBackgroundColor(getResources().getColor(R.color.get_record_text_unselected_color));
        tvConfirm.setEnabled(false);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(queryPayBeanBean.getORDERS().size() > 0){
                    // A zero amount is refused on the client before any pay-sign request is sent.
                    if(queryPayBeanBean.getORDERS().get(0).getOrderinfo().getT_AMOUNT() == 0){
                        ToastUtil.showShortToast("支付金额不能为0");
                        return;
                    }
                }
                if (cbWeixin.isChecked()) {
                    POST_PAYSIGN("wx_pay_h5", queryPayBeanBean);
                } else if(cbZhifubao.isChecked()){
                    POST_PAYSIGN("ali_pay_app", queryPayBeanBean);
                }else{
                    ToastUtil.showShortToast("请至少选择一个支付方式");
                }
            }
        });
    }

    /**
     * Null until the first good response in queryPayList; the confirm listener, POST_PAYSIGN and
     * mHandler all read the order from here.
     */
    private QueryPayBean queryPayBeanBean;

    /**
     * Asks the server to sign a payment for the first order of queryPayBean. T_PAY_TYPE must be
     * "ali_pay_app" or "wx_pay_h5"; the signed URL in the response is used according to that
     * choice.
     */
    private void POST_PAYSIGN(final String T_PAY_TYPE, final QueryPayBean queryPayBean) {
        // The dialog is dismissed in both onError and onResponse, so each way out of the request
        // closes it.
        showProgressDialog("处理中", null, null);
        PaySignBean paySignBean = new PaySignBean();
        paySignBean.setSignId(queryPayBean.getSIGNLSH());
        paySignBean.setOrderId(queryPayBean.getORDERS().get(0).getOrderinfo().getT_SP_TID());
        if(queryPayBean.getORDERS().size() > 0){
            paySignBean.setAMOUNT(queryPayBean.getORDERS().get(0).getOrderinfo().getT_AMOUNT());
            paySignBean.setOrgId(queryPayBean.getORDERS().get(0).getOrderinfo().getT_SP_ID());
        }
        paySignBean.setDeviceType("android");
        paySignBean.setT_PAY_TYPE(T_PAY_TYPE);
        final RequestEntity<PaySignBean> requestEntity = new RequestEntity<>();
        requestEntity.setReqData(paySignBean);
        OkHttpUtils.postString()
                .url(Contants.APIURL.POST_PAYSIGN.getUrl())
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<PaySignResult>>() {
                             @Override
                             public void onError(Call call, Exception e, RequestCall requestCall) {
                                 dismissProgressDialog();
                                 ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                             }

                             @Override
                             public void onResponse(final ResponseEntity<PaySignResult> data, RequestCall call) {
                                 dismissProgressDialog();
                                 if (data.isOK()) {
                                     if ((T_PAY_TYPE).equals("ali_pay_app")) {
                                         // payV2 blocks until the payment ends, so it runs on its
                                         // own thread, and the result map goes back to the main
                                         // thread through mHandler.
                                         Runnable payRunnable = new Runnable() {
                                             @Override
                                             public void run() {
                                                 PayTask alipay = new PayTask(OrderInformationActivity.this);
                                                 Map<String, String> result = alipay.payV2(data.getRstData().getUrl(), true);
                                                 Log.i("msp", result.toString());
                                                 Message msg = new Message();
                                                 msg.what = SDK_PAY_FLAG;
                                                 msg.obj = result;
                                                 mHandler.sendMessage(msg);
                                             }
                                         };
                                         Thread payThread = new Thread(payRunnable);
                                         payThread.start();
                                     } else if (T_PAY_TYPE.equals("wx_pay_h5")) {
                                         WeiXinPayAction weiXinPayAction = new WeiXinPayAction();
                                         // The action gets lsh and qyddh so that the web page flow
                                         // can refer back to this order.
                                         weiXinPayAction.setLshAndQyddh(lsh, qyddh);
                                         WebViewActivity.start(OrderInformationActivity.this, "微信支付", data.getRstData().getUrl(), data.getRstData().getWechat_h5_listen_key(), weiXinPayAction);
                                     }
                                 } else {
                                     // A server-side refusal shows the server's own error text;
                                     // network failures get the generic busy message in onError.
                                     ToastUtil.showToast(data.getErrorMsg(), Toast.LENGTH_SHORT);
                                 }
                             }
                         }

                );

    }

    /**
     * Message code that marks a payment result in mHandler; other codes are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    String payState = "";
                    // Only the synchronous status is shown here: "9000" maps to the success text
                    // and any other status, null included, maps to the failure text.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        payState = "支付成功";
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        payState = "支付失败";
                    }
                    // The result screen receives the whole order along with the text state.
                    PayResultActivity.start(OrderInformationActivity.this,queryPayBeanBean,payState);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that it no longer updates the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * Loads the order with authentication headers, from a URL whose {lsh} and {qyddh} placeholders
     * are filled from the intent values.
     */
    private void queryPayList() {
        showProgressDialog("处理中", null, null);
        final RequestEntity<String> requestEntity = new RequestEntity<>();
        requestEntity.setAuthen(true);
        String url = Contants.APIURL.GET_QUERYPAYLIST.getUrl();
        url = url.replace("{lsh}", lsh).replace("{qyddh}",qyddh);
        OkHttpUtils.get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<QueryPayBean>>() {
                             @Override
                             public void onError(Call call, Exception e, RequestCall requestCall) {
                                 dismissProgressDialog();
                                 ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                             }

                             @Override
                             public void onResponse(ResponseEntity<QueryPayBean> data, RequestCall call) {
                                 dismissProgressDialog();
                                 if (data.isOK()) {
                                     QueryPayBean QueryPayBean = data.getRstData();
                                     // The response must hold at least one order; otherwise only a
                                     // failure toast is shown and the screen stays empty.
                                     if (null != QueryPayBean && QueryPayBean.getORDERS().size() > 0) {
                                         // Both fields are set before updateView because it reads
                                         // them to build the list and the header.
                                         serviceBagBeans = QueryPayBean.getORDERS().get(0).getServiceBags();
                                         long overTime = QueryPayBean.getORDERS().get(0).getOrderinfo().getOverTime();
                                         queryPayBeanBean = QueryPayBean;
                                         updateView(overTime);
                                     }else{
                                         ToastUtil.showLongToast("获取签约信息失败");
                                     }
                                 } else {
                                     ToastUtil.showLongToast(data.getErrorMsg());
                                 }
                             }
                         }
                );
    }
}
