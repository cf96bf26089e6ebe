/*
 * Shows the details of one family-doctor signing application and lets the resident withdraw it
 * while it is still pending. A SignHistoryInfo arrives as the "data" extra, and parseIntent stores
 * it before initAdapter reads it. initAdapter builds a header of label/value rows above a list of
 * the record's service bags and wires an entry to the order details. The toolbar's "查看协议" text
 * opens the agreement page. Withdrawing goes through a confirmation dialog and then a GET request;
 * on success the activity returns RESULT_OK with EXTRA_KEY_OPERATION set and finishes.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.WebViewLoadHtmlStringActivity;
import com.ralbedor.healthserviceresident.adapter.SignInfoAdapter;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.HeaderAndFooterWrapper;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignHistoryInfo;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import okhttp3.Call;

public class SignApplyHistoryDetailActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Header inflated in initAdapter and added to mHeaderAndFooterWrapper, so it scrolls as the
     * first row above the service bags.
     */
    LinearLayout head_addView;
    View viewSignGroupLayout;
    View viewSignDocLayout;
    View viewSignCardLayout;
    View viewSignStateLayout;
    View viewSignPayLayout;
    View viewSignOldPriceLayout;
    View viewSignPriceLayout;
    View viewSignPeriodLayout;
    View viewSignDateLayout;

    /**
     * Only the value views filled after lookup are kept as fields; the other rows are labelled and
     * filled inline.
     */
    private TextView tvGroupName;
    private TextView tvDoctorName;
    private TextView tvSignCardType;
    private TextView tvSignState;
    private TextView tvSignPeriod;
    private TextView tvSignDate;
    private TextView tvViewDetails;

    /**
     * Both amount rows are hidden on this screen.
     */
    private View viewSignAmountPaidLayout;
    private View viewSignAmountTobePaidLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private SignInfoAdapter signInfoAdapter = null;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Result extra key; after a successful withdrawal its value is "撤销", so a caller using
     * startForResult can tell what happened.
     */
    public static final String EXTRA_KEY_OPERATION = "extra_key_operation";

    /**
     * Set by parseIntent; initAdapter and onClick read it without a null check, so the launcher
     * must supply the "data" extra.
     */
    private SignHistoryInfo signHistoryInfo = null;

    /**
     * activity startForResult
     *
     * @param activity 当前activity
     * @param data     额外信息
     */
    public static void startForResult(Activity activity, SignHistoryInfo data, int requestCode) {
        // The record goes through the intent as a Serializable; the result comes back to the
        // caller's onActivityResult with requestCode.
        Intent intent = new Intent(activity, SignApplyHistoryDetailActivity.class);
        intent.putExtra("data", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动签约申请详情
     */
    public static void start(Activity activity, SignHistoryInfo data) {
        // Same launch as startForResult, but any result set after a withdrawal does not reach the
        // launcher.
        Intent intent = new Intent(activity, SignApplyHistoryDetailActivity.class);
        intent.putExtra("data", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_apply_history_detail);
        // Binding must come before the toolbar and tvSave calls below, which use the bound views.
        ButterKnife.bind(this);

        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.sign_history_info_detail);
        // tvSave is reused as the "view agreement" action handled in onClick.
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("查看协议");

        // parseIntent must run first, because initAdapter reads signHistoryInfo at once.
        parseIntent();

        initAdapter();

    }

    private void initAdapter() {

        // The withdraw button is shown only for the "申请" (applied) status; onClick checks the
        // status again before acting.
        if (signHistoryInfo.getQyzt().equals("申请")){
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText("撤销申请");
        } else {
            btnCancel.setVisibility(View.GONE);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 6dp gray divider between service bag rows, with no line above the first one.
        RecycleViewDivider decoration = new RecycleViewDivider(RecyclerView.VERTICAL,
                DensityUtil.dip2px(this, 6), getResources().getColor(R.color.color_gray_eeeeee));
        decoration.setDrawFirstLine(false);
        mRecyclerView.addItemDecoration(decoration);

        signInfoAdapter = new SignInfoAdapter(SignApplyHistoryDetailActivity.this,
                signHistoryInfo.getServiceBags(), false);

        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(signInfoAdapter);
        // Inflated against mRecyclerView for layout params but not attached; the wrapper inserts
        // it as a header.
        head_addView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.family_doctor_signing_head, mRecyclerView, false);

        // Every row reuses the item_title/item_detail ids, so lookups are scoped to each row's own
        // layout.
        viewSignGroupLayout = head_addView.findViewById(R.id.sign_group_layout);
        viewSignDocLayout = head_addView.findViewById(R.id.sign_doctor_layout);
        viewSignCardLayout = head_addView.findViewById(R.id.sign_card_type);
        viewSignStateLayout = head_addView.findViewById(R.id.sign_state_layout);
        viewSignPayLayout = head_addView.findViewById(R.id.sign_pay_layout);
        viewSignOldPriceLayout = head_addView.findViewById(R.id.sign_old_price_layout);
        viewSignPriceLayout = head_addView.findViewById(R.id.sign_price_layout);
        viewSignPeriodLayout = head_addView.findViewById(R.id.sign_period_layout);
        viewSignDateLayout = head_addView.findViewById(R.id.sign_date_layout);

        viewSignAmountPaidLayout = head_addView.findViewById(R.id.sign_amount_paid_layout);
        viewSignAmountTobePaidLayout = head_addView.findViewById(R.id.sign_amount_tobe_paid_layout);
        tvViewDetails = (TextView) head_addView.findViewById(R.id.tv_view_details);

        ((TextView) viewSignGroupLayout.findViewById(R.id.item_title)).setText("签约团队");
        tvGroupName = (TextView) viewSignGroupLayout.findViewById(R.id.item_detail);
        ((TextView) viewSignDocLayout.findViewById(R.id.item_title)).setText("签约医生");
        tvDoctorName = (TextView) viewSignDocLayout.findViewById(R.id.item_detail);
        ((TextView) viewSignCardLayout.findViewById(R.id.item_title)).setText("签约人证件号码");
        tvSignCardType = (TextView) viewSignCardLayout.findViewById(R.id.item_detail);
        // The ID-number row is labelled but hidden.
        viewSignCardLayout.setVisibility(View.GONE);
        ((TextView) viewSignStateLayout.findViewById(R.id.item_title)).setText("签约状态");
        tvSignState = (TextView) viewSignStateLayout.findViewById(R.id.item_detail);
        ((TextView) viewSignPayLayout.findViewById(R.id.item_title)).setText("支付状态");
        // Maps the pay code to text: "0" gives 待支付, "1" gives 已支付, "2" gives 已退费, and "" or any
        // other code leaves it empty.
        String payState = "";
        if (signHistoryInfo.getPAYSTATE().equals("0")){
            payState = "待支付";
        } else if (signHistoryInfo.getPAYSTATE().equals("1")){
            payState = "已支付";
        } else if (signHistoryInfo.getPAYSTATE().equals("2")){
            payState = "已退费";
        } else if (signHistoryInfo.getPAYSTATE().equals("")){
            payState = "";
        }
        ((TextView) viewSignPayLayout.findViewById(R.id.item_detail)).setText(payState);
        // The pay row is filled but hidden. The two price rows below append 元 to the raw amount,
        // so 120 shows as "120元".
        viewSignPayLayout.setVisibility(View.GONE);
        ((TextView) viewSignOldPriceLayout.findViewById(R.id.item_title)).setText("签约服务包原价");
        ((TextView) viewSignOldPriceLayout.findViewById(R.id.item_detail)).setText(signHistoryInfo.getPRIMECOST()+"元");
        ((TextView) viewSignPriceLayout.findViewById(R.id.item_title)).setText("签约服务包现价");
        ((TextView) viewSignPriceLayout.findViewById(R.id.item_detail)).setText(signHistoryInfo.getAMOUNT()+"元");
        ((TextView) viewSignPeriodLayout.findViewById(R.id.item_title)).setText("签约协议期");
        // The period row shows the agreement start and end joined by "--".
        tvSignPeriod = (TextView) viewSignPeriodLayout.findViewById(R.id.item_detail);
        ((TextView) viewSignDateLayout.findViewById(R.id.item_title)).setText("签约日期");
        tvSignDate = (TextView) viewSignDateLayout.findViewById(R.id.item_detail);

        tvGroupName.setText(signHistoryInfo.getQytdmc());
        tvDoctorName.setText(signHistoryInfo.getQyysxm());
        tvSignState.setText(signHistoryInfo.getQyzt());
        tvSignPeriod.setText(signHistoryInfo.getXyksrq()+"--"+signHistoryInfo.getXyjsrq());
        tvSignDate.setText(signHistoryInfo.getQysj());
        viewSignAmountPaidLayout.setVisibility(View.GONE);
        viewSignAmountTobePaidLayout.setVisibility(View.GONE);

        //没有订单时隐藏订单详情入口
        if (signHistoryInfo.getORDERS().size()==0){
            // Without orders the details entry is hidden, though the click listener is still
            // attached below.
            tvViewDetails.setVisibility(View.GONE);
        }
        // Passes the record's lsh and both prices, turned into strings, to the order information
        // screen.
        tvViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到新页面
                SignOrderInformationActivity.start(SignApplyHistoryDetailActivity.this
                        ,signHistoryInfo.getLsh()
                        ,signHistoryInfo.getPRIMECOST()+""
                        ,signHistoryInfo.getAMOUNT()+"");
            }
        });

        // The header is added before setAdapter, so the first adapter set already has it at
        // position 0.
        mHeaderAndFooterWrapper.addHeaderView(head_addView);
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
    }

    private void parseIntent() {

        // With no intent, signHistoryInfo stays null.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The cast matches the Serializable put by start and startForResult under the same "data"
        // key.
        signHistoryInfo = (SignHistoryInfo) intent.getSerializableExtra("data");
    }

    /**
     * ButterKnife routes both bound views to this handler.
     */
    @OnClick({R.id.btn_cancel,R.id.tv_save})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_cancel:

                // 仅处于申请状态时可以撤销
                if (signHistoryInfo.getQyzt().equals("申请")){
                    processCancelClick();
                }

                break;
            case R.id.tv_save:
                // Opens the agreement page keyed by the record's lsh.
                WebViewLoadHtmlStringActivity.start(SignApplyHistoryDetailActivity.this, signHistoryInfo.getLsh());
                break;
        }
    }

    /*
        撤销签约
     */
    private void cancelSignForPerson() {
        // Both callbacks dismiss this dialog before doing anything else.
        showProgressDialog("处理中", null, null);
        RequestEntity requestEntity = new RequestEntity<>();
        // Fills the {lsh} placeholder in the endpoint template with this record's lsh and sends it
        // as a GET with the shared request headers.
        String url = Contants.APIURL.GET_SIGNED_CANCELSIGNFORPERSON.getUrl().replace("{lsh}", signHistoryInfo.getLsh());
        OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build().execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                // Transport failures only show a generic busy message; the screen stays open.
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                dismissProgressDialog();
                // On success the activity finishes with RESULT_OK; any other response keeps it
                // open and shows the server's message.
                if (response.isOK()) {

                    ToastUtil.showLongToast("撤销成功");

                    // Reuses the launching intent, so the result also carries the original "data"
                    // extra next to the operation marker.
                    Intent intent = getIntent();
                    intent.putExtra(EXTRA_KEY_OPERATION, "撤销");
                    setResult(RESULT_OK, intent);
                    finish();

                } else {
                    // Uses errorMsg when it is not empty and otherwise falls back to rstMsg.
                    if (!response.getErrorMsg().equals("")){
                        ToastUtil.showLongToast(response.getErrorMsg());
                    }else {
                        ToastUtil.showLongToast(response.getRstMsg());
                    }
                }
            }
        });
    }

    /**
     * 撤销申请确认框
     */
    private void processCancelClick() {

        // Confirmation step: only the submit button leads to the network request.
        final NoticeDialog noticeDialog = new NoticeDialog(SignApplyHistoryDetailActivity.this);
        // Hides the dialog's input area, so it shows just the question and two buttons.
        noticeDialog.setLinearLayoutInputVisible(false);
        noticeDialog.setNoticeContent("您确定要撤销本次签约申请吗？");

        noticeDialog.setCancelButtonText("取消");
        noticeDialog.setSubmitButtonText("确定");
        noticeDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dismisses first so the dialog is gone before the progress dialog appears.
                noticeDialog.dismiss();
                cancelSignForPerson();
            }
        });

        noticeDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.dismiss();
            }
        });
        // Anchored to the window's decor view, centered with no offset.
        noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

}
