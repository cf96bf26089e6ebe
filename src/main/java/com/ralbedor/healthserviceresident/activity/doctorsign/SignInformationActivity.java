/*
 * Shows the service bags a resident can sign up for with one doctor group, lets them tick bags and
 * items and pick a sign date, then asks the server for the price and opens the confirm screen.
 * onCreate reads the group from the intent, requests the bags for its hospital and the user's
 * crowd label codes into dataList, and separately fetches the allowed sign dates into
 * signDateList. The adapter shares dataList and reports the select-all state back, and its
 * load-more callback fetches one bag's full contents into the same list entry by position. On
 * confirm, the ticked selection is gathered by ServiceBagTools, date and counts go into
 * confirmSignParam, and the price reply fills that and an ApplySignForPersonParams before
 * ConfirmSignInfoActivity starts.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.adapter.SignInfoAdapter;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.ServiceBagTools;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.GetServiceBagAndItemByCategory;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ApplySignForPersonParams;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ConfirmSignParam;
import com.ralbedor.healthserviceresident.vo.yuanyousign.CrowdCategory;
import com.ralbedor.healthserviceresident.vo.yuanyousign.GetSignPriceBean;
import com.ralbedor.healthserviceresident.vo.yuanyousign.GetSignPriceResult;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ServiceBagBean;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ServiceItemBean;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroup;
import com.ralbedor.healthserviceresident.widget.popwindow.SingleTextViewPicker;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class SignInformationActivity extends BaseCompatActivity {

    @BindView(R.id.recyclerview_sign_info)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_doctor_group)
    TextView tvDoctorGroup;

    @BindView(R.id.cb_selectAll)
    CheckBox cbSelectAll;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;

    @BindView(R.id.empty_view)
    TextView emptyView;

    @BindView(R.id.ll_sign_date)
    LinearLayout llSignDate;

    private SignInfoAdapter signInfoAdapter;

    /**
     * Bag rows shown by the adapter; it is handed to the adapter once and afterwards refilled in
     * place with clear and addAll, so the reference the adapter received stays the one being
     * updated.
     */
    private List<ServiceBagBean> dataList = new ArrayList<>();

    /**
     * Doctor group passed in under "data"; used by the bag request, the confirm click and the
     * price reply.
     */
    private SignServiceGroup signInfo;

    /**
     * Collects values across steps: group name in parseIntent, date and counts on confirm, prices
     * from the price reply; it is then passed to ConfirmSignInfoActivity.
     */
    private ConfirmSignParam confirmSignParam = new ConfirmSignParam();

    /**
     * Public static reference to the running screen; set in onCreate and reset to null in
     * onDestroy.
     */
    public static SignInformationActivity instance = null;

    /**
     * Dates the user may sign on, filled by getAllowedSignDate and shown by the picker; it stays
     * empty until that reply arrives.
     */
    private ArrayList<String> signDateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_information);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        instance = this;
        toolbarTitle.setText("签约信息");
        emptyView.setText("暂无签约服务项");
        // The bag request started here is asynchronous, so initAdapter below has set
        // signInfoAdapter before the reply calls notifyDataSetChanged on it.
        parseIntent();
        initAdapter();
        getAllowedSignDate();
    }

    private void parseIntent() {
        if ((getIntent() != null)) {
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            // Assumes the caller stored a SignServiceGroup under "data", as startActivity below
            // does; its name also fills the header text.
            signInfo = (SignServiceGroup) getIntent().getSerializableExtra("data");
            confirmSignParam.setGroupName(signInfo.getName());
            tvDoctorGroup.setText(signInfo.getName());
            // Joins the user's label codes with commas, e.g. codes A and B give "A,B," before
            // trimming.
            StringBuilder labelCodes = new StringBuilder();
            for (CrowdCategory crowdCategory : userInfo.getLabels()) {
                labelCodes.append(crowdCategory.getLabelCode()).append(",");
            }
            // Drops the trailing comma, so "A,B," becomes "A,B"; with no labels nothing is
            // appended and nothing is trimmed.
            if (labelCodes.length() > 1) {
                labelCodes.deleteCharAt(labelCodes.length() - 1);
            }
            GetServiceBagAndItemByCategory(signInfo.getHospitalId(), labelCodes.toString());
        }
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Vertical divider of 6dp in light gray between rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 6),
                getResources().getColor(R.color.color_gray_eeeeee)));
        signInfoAdapter = new SignInfoAdapter(SignInformationActivity.this, dataList, true);
        mRecyclerView.setAdapter(signInfoAdapter);
        signInfoAdapter.setiSignInfoAdapterInterface(new SignInfoAdapter.ISignInfoAdapterInterface() {
            @Override
            public void isCheckAll(boolean isAll) {
                cbSelectAll.setChecked(isAll);
            }

            @Override
            public void loadMoreButtonClick(int position, ServiceBagBean serviceBagBean) {
                for (ServiceItemBean serviceItemBean : serviceBagBean.getItems()) {
                    serviceItemBean.setCheck(true);
                }
                signInfoAdapter.notifyDataSetChanged();
                GetServiceBagAndItemByBagId(serviceBagBean.getId(), position);
            }
        });
    }

    @OnClick({R.id.tv_sure, R.id.cb_selectAll, R.id.ll_sign_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sign_date:
                showDatesPopWindow();
                break;
            case R.id.cb_selectAll:
                if (signInfoAdapter != null) {
                    // The click has already toggled the box, so its new state decides whether
                    // everything is ticked or cleared.
                    signInfoAdapter.checkAllOrNoItems(cbSelectAll.isChecked());
                }
                break;
            case R.id.tv_sure:
                // The date text changes only through the allowed-dates reply or the picker, so it
                // still holds the placeholder when neither has set a date.
                if (tvDate.getText().equals("请选择")) {
                    ToastUtil.showLongToast("请选择签约日期");
                    return;
                }
                // 判断是否选择了服务包或者服务项
                GetSignPriceBean getSignPriceBean = ServiceBagTools.getCheckBag(UserSession.getInstance().getUserInfo().getIdCard(), signInfo.getLeaderId(), signInfo.getId(), dataList);
                // Only bags and standalone items are counted here; serviceBagItems are not part of
                // this check.
                if (getSignPriceBean.getServiceBags().size() == 0 && getSignPriceBean.getServiceItems().size() == 0) {
                    ToastUtil.showLongToast("请先选择服务包或服务项");
                    return;
                }
                confirmSignParam.setSignDate(tvDate.getText().toString());
                // Counts are stored as strings, e.g. two bags give "2".
                confirmSignParam.setSignBagCount("" + getSignPriceBean.getServiceBags().size());
                confirmSignParam.setSignItemCount("" + getSignPriceBean.getServiceItems().size());
                getSignPrice(getSignPriceBean);
                break;
        }
    }

    /**
     * Entry point used by other screens; the group travels as a Serializable extra under "data",
     * which parseIntent reads back.
     */
    public static void startActivity(Context context, SignServiceGroup signServiceGroup) {
        Intent intent = new Intent(context, SignInformationActivity.class);
        intent.putExtra("data", signServiceGroup);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Posts the hospital id and label codes and replaces dataList with the returned bags; the
     * progress dialog is dismissed on error, failure and success alike.
     */
    private void GetServiceBagAndItemByCategory(String orgId, String labelCodes) {
        showProgressDialog("处理中", null, null);
        GetServiceBagAndItemByCategory params = new GetServiceBagAndItemByCategory();
        params.setOrgId(orgId);
        params.setLabelCodes(labelCodes);

        RequestEntity<GetServiceBagAndItemByCategory> requestEntity = new RequestEntity<GetServiceBagAndItemByCategory>();
        requestEntity.setAuthen(true);

        requestEntity.setReqData(params);

        OkHttpUtils
                .postString()
                .url(Contants.APIURL.POST_GETSERVICEBAGANDITEM_BYCATEGORY.getUrl())
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<ArrayList<ServiceBagBean>>>() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<ServiceBagBean>> rstInfo, RequestCall requestCall) {
                        if (rstInfo.isOK()) {
                            Log.e("接口调用完毕", "接口调用完毕");
                            // The reply replaces the whole list instead of appending to it.
                            dataList.clear();
                            dataList.addAll(rstInfo.getRstData());
                            // An empty reply shows the empty view instead of the list.
                            if (dataList.size() == 0) {
                                emptyViewLinear.setVisibility(View.VISIBLE);
                            } else {
                                emptyViewLinear.setVisibility(View.GONE);
                                signInfoAdapter.notifyDataSetChanged();
                            }
                            Log.e("接口调用完毕2", "接口调用完毕2");
                            dismissProgressDialog();
                        } else {
                            dismissProgressDialog();
                            // A failed reply shows the server's own error message.
                            ToastUtil.showLongToast(rstInfo.getErrorMsg());
                        }
                    }
                });
    }


    /**
     * Loads the selectable sign dates without a progress dialog and preselects the first date, so
     * the user can confirm without opening the picker.
     */
    private void getAllowedSignDate() {
        RequestEntity<String> requestEntity = new RequestEntity<String>();

        String url = Contants.APIURL.GET_SIGNED_GETALLOWEDSIGNDATE.getUrl();

        OkHttpUtils
                .get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<ArrayList<String>>>() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, RequestCall requestCall) {
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<String>> rstInfo, RequestCall requestCall) {
                        if (rstInfo.isOK() && rstInfo.getRstData() != null) {
                            signDateList.clear();
                            signDateList.addAll(rstInfo.getRstData());
                            // With no dates returned, tvDate keeps its placeholder and the confirm
                            // click stops with a prompt.
                            if (!signDateList.isEmpty()) {
                                tvDate.setText(signDateList.get(0));
                            }
                        } else {
                            // A failure without a message is ignored, leaving signDateList as it
                            // was.
                            if (!TextUtils.isEmpty(rstInfo.getErrorMsg())) {
                                ToastUtil.showLongToast(rstInfo.getErrorMsg());
                            }
                        }
                    }
                });
    }

    private void showDatesPopWindow() {
        // The picker lists signDateList as it is when opened; it is shown at the bottom of the
        // window and its choice replaces the date text.
        final SingleTextViewPicker picker = new SingleTextViewPicker(this, signDateList, "");
        picker.setMbuttonClickInterface(new SingleTextViewPicker.buttonClickInterface() {
            @Override
            public void submitClick(String date, int index) {
                tvDate.setText(date);
                picker.dismiss();
            }
        });
        picker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 获取 签约服务包及服务项费用
     *
     * @param getSignPriceBean
     */
    private void getSignPrice(final GetSignPriceBean getSignPriceBean) {
        // The parameter is final because the reply callback reads its bag and item lists.
        showProgressDialog("处理中", null, null);
        RequestEntity<GetSignPriceBean> requestEntity = new RequestEntity<GetSignPriceBean>();
        requestEntity.setReqData(getSignPriceBean);

        OkHttpUtils
                .postString()
                .url(Contants.APIURL.GET_SIGNED_GETSIGNPRICE.getUrl())
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<GetSignPriceResult>>() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<GetSignPriceResult> rstInfo, RequestCall requestCall) {
                        // The dialog is closed first so it goes away on both the success and
                        // failure branches.
                        dismissProgressDialog();
                        if (rstInfo.isOK()) {
                            UserInfo userInfo = UserSession.getInstance().getUserInfo();
                            // Prices come from the server reply, not from local data, and are
                            // shown on the confirm screen through confirmSignParam.
                            confirmSignParam.setOriginalPrice(rstInfo.getRstData().getOriginalPrice());
                            confirmSignParam.setCurrentPrice(rstInfo.getRstData().getCurrentPrice());

                            // Merges the group, the chosen date, the ticked selection and the
                            // user's id card and name into the apply request handed to the confirm
                            // screen.
                            ApplySignForPersonParams applySignForPersonParams = new ApplySignForPersonParams();

                            applySignForPersonParams.setQYTDBH(signInfo.getId());
                            applySignForPersonParams.setQYTDMC(signInfo.getName());
                            applySignForPersonParams.setQYYSBM(signInfo.getLeaderId());
                            applySignForPersonParams.setQYYSXM(signInfo.getLeaderName());
                            applySignForPersonParams.setXYYXRQ(confirmSignParam.getSignDate());
                            applySignForPersonParams.setServiceBagIds(getSignPriceBean.getServiceBags());
                            applySignForPersonParams.setServiceBagItems(getSignPriceBean.getServiceBagItems());
                            applySignForPersonParams.setServiceItems(getSignPriceBean.getServiceItems());
                            applySignForPersonParams.setZJHM(userInfo.getIdCard());
                            applySignForPersonParams.setXM(userInfo.getName());
                            applySignForPersonParams.setOrgId(signInfo.getHospitalId());

                            // Both parameter objects go to the confirm screen; this screen stays
                            // open underneath.
                            ConfirmSignInfoActivity.startActivity(SignInformationActivity.this, confirmSignParam, applySignForPersonParams);
                        } else {
                            ToastUtil.showToast(rstInfo.getErrorMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Fetches one bag's full items and sub-bags and writes them into the dataList entry at
     * position.
     */
    private void GetServiceBagAndItemByBagId(String bagId, final int position) {
        showProgressDialog("处理中", null, null);

        RequestEntity<String> requestEntity = new RequestEntity<String>();

        // The bag id is substituted for the "{bagId}" placeholder in the URL template.
        String url = Contants.APIURL.GET_SIGNED_GETSERVICEBAGANDITEMBYBAGID.getUrl().replace("{bagId}", bagId);

        OkHttpUtils
                .get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<ServiceBagBean>>() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ServiceBagBean> rstInfo, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (rstInfo.isOK()) {
                            // dataList is refilled only by the bag request started from onCreate,
                            // so the index captured at click time still names the same bag when
                            // this reply arrives.
                            ServiceBagBean serviceBagBean = dataList.get(position);
                            serviceBagBean.setItems(rstInfo.getRstData().getItems());
                            serviceBagBean.setSubBags(rstInfo.getRstData().getSubBags());
                            // Every loaded item starts ticked, matching what the load-more
                            // callback did before the request.
                            for (ServiceItemBean serviceItemBean : serviceBagBean.getItems()) {
                                serviceItemBean.setCheck(true);
                            }
                            signInfoAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showLongToast(rstInfo.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not keep pointing at a destroyed screen.
        instance = null;
    }
}
