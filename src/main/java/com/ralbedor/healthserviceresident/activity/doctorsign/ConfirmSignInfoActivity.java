/*
 * Shows a read-only summary of a pending signing request and, on confirm, asks the server for the
 * contract preview. The summary values come from the ConfirmSignParam in the launching intent. The
 * ApplySignForPersonParams from the same intent is posted unchanged as the request data, then
 * handed on with the returned contract to SignContractActivity. The live activity is exposed
 * through a static field that is set at the end of onCreate and cleared in onDestroy.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.HtmlAndXybhBean;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ApplySignForPersonParams;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ConfirmSignParam;

import okhttp3.Call;

/**
 *  确认签约信息
 */
public class ConfirmSignInfoActivity extends BaseCompatActivity{

    /**
     * Set once the screen is built and nulled in onDestroy, so it is null whenever no instance has
     * been created or the last one is destroyed.
     */
    public static ConfirmSignInfoActivity instance;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.doctor_group_layout)
    View viewDoctorGroupLayout;
    @BindView(R.id.sign_date_layout)
    View viewSignDateLayout;
    @BindView(R.id.service_bag_layout)
    View viewServiceBagLayout;
    @BindView(R.id.service_item_layout)
    View viewServiceItemLayout;
    @BindView(R.id.discountamount_layout)
    View viewDiscountamountLayout;
    @BindView(R.id.actual_paymount_layout)
    View viewActualPaymountLayout;

    /**
     * Detail text views found inside the included row layouts, each of which has its own
     * item_title and item_detail children.
     */
    private TextView tvDoctorGroupName;
    private TextView tvSignDate;
    private TextView tvServiceBag;
    private TextView tvServiceItem;
    private TextView tvDiscountamount;
    private TextView tvActualPaymount;

    private ConfirmSignParam confirmSignParam;
    private ApplySignForPersonParams personParams;

    /**
     * Both objects travel as serializable extras under the keys "data" and "data2", which
     * parseIntent reads back with the same keys.
     */
    public static void startActivity(Context context, ConfirmSignParam param, ApplySignForPersonParams personParams) {
        Intent intent = new Intent(context, ConfirmSignInfoActivity.class);
        intent.putExtra("data", param);
        intent.putExtra("data2", personParams);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_sign_info);
        ButterKnife.bind(this);

        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.sign_info_confirm);

        // parseIntent must run before initView, which reads confirmSignParam.
        parseIntent();
        initView();

        instance = this;
    }

    private void parseIntent() {
        // The launching intent must carry the "data" extra, because initView reads
        // confirmSignParam without a null check.
        if(getIntent() != null){
            confirmSignParam = (ConfirmSignParam) getIntent().getSerializableExtra("data");
            personParams = (ApplySignForPersonParams) getIntent().getSerializableExtra("data2");
        }
    }

    private void initView() {
        // Every row layout reuses the same child ids, so each lookup is scoped to its own row
        // view.
        TextView tvDoctorGroupNameTitle = (TextView) viewDoctorGroupLayout.findViewById(R.id.item_title);
        tvDoctorGroupNameTitle.setText("医生团队");
        tvDoctorGroupName = (TextView) viewDoctorGroupLayout.findViewById(R.id.item_detail);
        tvDoctorGroupName.setText(confirmSignParam.getGroupName());

        TextView tvSignDateTitle = (TextView) viewSignDateLayout.findViewById(R.id.item_title);
        tvSignDateTitle.setText("签约日期");
        tvSignDate = (TextView) viewSignDateLayout.findViewById(R.id.item_detail);
        tvSignDate.setText(confirmSignParam.getSignDate());

        TextView tvServiceBagTitle = (TextView) viewServiceBagLayout.findViewById(R.id.item_title);
        tvServiceBagTitle.setText("签约服务包");
        tvServiceBag = (TextView) viewServiceBagLayout.findViewById(R.id.item_detail);
        tvServiceBag.setText(confirmSignParam.getSignBagCount());

        TextView tvServiceItemTitle = (TextView) viewServiceItemLayout.findViewById(R.id.item_title);
        tvServiceItemTitle.setText("签约服务项");
        tvServiceItem = (TextView) viewServiceItemLayout.findViewById(R.id.item_detail);
        tvServiceItem.setText(confirmSignParam.getSignItemCount());
        // The service item row is filled but then hidden.
        viewServiceItemLayout.setVisibility(View.GONE);

        TextView tvDiscountamountTitle = (TextView) viewDiscountamountLayout.findViewById(R.id.item_title);
        // The discount row is titled as the current price and shows getCurrentPrice, while the
        // actual payment row below is titled as the original price and shows getOriginalPrice.
        tvDiscountamountTitle.setText("现价");
        tvDiscountamount = (TextView) viewDiscountamountLayout.findViewById(R.id.item_detail);
        tvDiscountamount.setText(confirmSignParam.getCurrentPrice());

        TextView tvActualPaymountTitle = (TextView) viewActualPaymountLayout.findViewById(R.id.item_title);
        tvActualPaymountTitle.setText("原价");
        tvActualPaymount = (TextView) viewActualPaymountLayout.findViewById(R.id.item_detail);
        tvActualPaymount.setText(confirmSignParam.getOriginalPrice());
    }

    @OnClick({R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                applySignForPerson();
                break;
            default:
                break;
        }
    }

    /**
     * 预览电子协议(签约)
     */
    private void applySignForPerson(){
        showProgressDialog("处理中", null, null);
        RequestEntity<ApplySignForPersonParams> requestEntity = new RequestEntity<>();
        // The person parameters from the intent become the request data sent in the POST body.
        requestEntity.setReqData(personParams);

        PostStringBuilder postStringBuilder = OkHttpUtils.postString().url(Contants.APIURL.POST_SIGNED_GETSIGNCONTRACT.getUrl());
        postStringBuilder.headers(requestEntity.getHeader()).content(requestEntity.getBody()).build().execute(new JsonCallBack<ResponseEntity<HtmlAndXybhBean>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<HtmlAndXybhBean> entity, RequestCall requestCall) {
                dismissProgressDialog();

                if(entity.isOK()){
                    // An OK reply without contract HTML stops here with a toast and does not open
                    // the contract screen.
                    if(TextUtils.isEmpty(entity.getRstData().getHtmlContent())){
                        ToastUtil.showShortToast("签约协议不存在");
                        return;
                    }

                    HtmlAndXybhBean htmlAndXybhBean = entity.getRstData();
                    // The contract screen receives the returned bean along with the same person
                    // parameters that were posted.
                    SignContractActivity.start(ConfirmSignInfoActivity.this, htmlAndXybhBean, personParams);
                }else{
                    ToastUtil.showToast(entity.getErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
