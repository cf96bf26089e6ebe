/*
 * Shows the signed-in user's sign-up orders as a paged list with a footer that reports loading,
 * end of list or a retryable error. setAdapter builds the list, its header/footer wrapper and an
 * endless-scroll listener, and requestData then fetches pages built from the session's UserInfo.
 * Each reply appends rows to datasList, whose size also fixes the next page number, and then sets
 * the footer state. Tapping an order remembers its SIGNLSH and opens the detail screen. On return,
 * onResume marks that order's state as "1" if the static flag has been set.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.adapter.OrderInfoAdapter;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewloadmore.EndlessRecyclerOnScrollListener;
import com.ralbedor.healthserviceresident.recyclerviewloadmore.HeaderAndFooterRecyclerViewAdapter;
import com.ralbedor.healthserviceresident.recyclerviewloadmore.LoadingFooter;
import com.ralbedor.healthserviceresident.recyclerviewloadmore.RecyclerViewStateUtils;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.GetPaggingWaitSignCitizenParams;
import com.ralbedor.healthserviceresident.vo.SignOrderBean;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;

import okhttp3.Call;

public class MyOrderInforActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;
    OrderInfoAdapter orderInfoAdapter;
    private UserInfo userInfo;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterWrapper;
    private static final String TAG = "MyOrderInforActivity";
    /**
     * Page size sent to the server and also the threshold for the end of paging: a reply with
     * fewer rows than this is treated as the last page.
     */
    private static final int REQUEST_COUNT = 20;
    private int curPosition = -1;
    /**
     * Set once a short or empty page arrives and never reset in this class, so after that
     * scrolling asks for no more pages.
     */
    private boolean isLoadFinish = false;
    /**
     * Holds every page received so far, in order; its size is what decides which page is requested
     * next.
     */
    private ArrayList<SignOrderBean> datasList = new ArrayList<>();
    /**
     * This flag is static, so it is shared by every instance and can be set from other screens
     * through setIsNeedUpdataData. onCreate clears it after starting the first load, and onResume
     * once it has marked the opened order.
     */
    public static boolean isNeedUpdataData = false;
    /**
     * SIGNLSH of the order last tapped; it stays empty until the first tap, and onResume does
     * nothing while it is empty.
     */
    private String selectLsh = "";


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyOrderInforActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_infor);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("签约订单");
        emptyView.setText("暂无签约订单");
        // Read once here; its team code, team name, ID number and ID type fill every page request.
        userInfo = UserSession.getInstance().getUserInfo();
        setAdapter();
        // Only this first load passes true and shows the blocking progress dialog; scroll and
        // retry loads pass false and rely on the footer alone.
        requestData(true);
        // Cleared after the first load is scheduled, so a value left set by an earlier visit to
        // this screen does not trigger the update in onResume.
        isNeedUpdataData = false;
    }

    private void setAdapter() {
        /**
        * 初始化界面之前先在这里对recyclerview设置一些属性，例如添加分割线、纵向排列还是横向排列
        */
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(
                LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 1.0F),
                getResources().getColor(R.color.color_gray_eeeeee)));

        orderInfoAdapter = new OrderInfoAdapter(this,datasList);
        orderInfoAdapter.setiOrderInfo(new OrderInfoAdapter.IOrderInfoInterface() {
            @Override
            public void itemClick(SignOrderBean signOrderBean) {
                // Stored before the detail screen opens so onResume can find this row when the
                // user comes back.
                selectLsh = signOrderBean.getSIGNLSH();
                OrderInformationActivity.start(MyOrderInforActivity.this,signOrderBean.getSIGNLSH(),signOrderBean.getT_SP_TID(),false);
            }
        });
        // 为Adapter设置头部和尾部
        mHeaderAndFooterWrapper = new HeaderAndFooterRecyclerViewAdapter(orderInfoAdapter);
        recyclerview.setAdapter(mHeaderAndFooterWrapper);
        recyclerview.addOnScrollListener(mOnScrollListener);
    }

    private void requestData(boolean showLoading) {
        // The footer is switched to Loading at once, before the delay, so onLoadNextPage returns
        // early during the 500 ms wait and while the request runs, instead of queuing a second
        // request.
        showLoadMore();
        //延时500毫秒获取数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPaggingcompleteSignUnpaidList(showLoading);
            }
        }, 500);
    }
    private void showLoadMore() {
        RecyclerViewStateUtils.setFooterViewState(this, recyclerview, REQUEST_COUNT,
                LoadingFooter.State.Loading, null);
    }
    /**
     * 分页获取签约订单
     *
     */
    private void getPaggingcompleteSignUnpaidList(boolean showLoading) {
        if (showLoading){
            showProgressDialog("处理中", null, null);
        }
        final GetPaggingWaitSignCitizenParams getPaggingWaitSignCitizenParams = new
                GetPaggingWaitSignCitizenParams();
        getPaggingWaitSignCitizenParams.setHospitalId(userInfo.getQytddm());
        getPaggingWaitSignCitizenParams.setHospitalName(userInfo.getQytdmc());
        getPaggingWaitSignCitizenParams.setPageSize(REQUEST_COUNT);
        getPaggingWaitSignCitizenParams.setIdentityNo(userInfo.getIdCard());
        getPaggingWaitSignCitizenParams.setZjlx(userInfo.getZjlx());
        // The page index is derived from the rows already held: 0 rows gives page 1, 20 gives page
        // 2 and 40 gives page 3, which holds while every earlier page came back full.
        int pageNo = datasList.size() / REQUEST_COUNT + 1;
        getPaggingWaitSignCitizenParams.setPageIndex(pageNo);
        RequestEntity<GetPaggingWaitSignCitizenParams> requestEntity = new RequestEntity<>();
        requestEntity.setReqData(getPaggingWaitSignCitizenParams);
        // The post runs asynchronously and one of the two callbacks runs when it finishes; both
        // dismiss the progress dialog only when this call showed it.
        OkHttpUtils.postString().url(Contants.APIURL.POST_QUERYPAYALLLIST.getUrl())
                .headers(requestEntity.getHeader()).content(requestEntity.getBody()).build()
                .execute(new JsonCallBack<ResponseEntity<ArrayList<SignOrderBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        if (showLoading){
                            dismissProgressDialog();
                        }
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                        showLoadError();
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<SignOrderBean>> response,
                                           RequestCall requestCall) {
                        if (showLoading){
                            dismissProgressDialog();
                        }
                        if (response.isOK()) {
                            if (response.getRstData()!=null && response.getRstData().size()>0) {
                                datasList.addAll(response.getRstData());
                                orderInfoAdapter.notifyDataSetChanged();
                                mHeaderAndFooterWrapper.notifyDataSetChanged();
                                // For example, a reply of 13 rows ends paging with the TheEnd
                                // footer, while exactly 20 rows leaves the footer Normal so the
                                // next scroll asks for the following page.
                                if(response.getRstData().size()< REQUEST_COUNT){
                                    isLoadFinish = true;
                                    RecyclerViewStateUtils.setFooterViewState(recyclerview, LoadingFooter.State.TheEnd);
                                }else{
                                    RecyclerViewStateUtils.setFooterViewState(recyclerview, LoadingFooter.State.Normal);
                                }
                            } else {
                                ToastUtil.showLongToast("未查询到数据");
                                // An empty page after earlier pages ends the list with a toast;
                                // while the list is still empty the footer is left as it was.
                                if (datasList.size() != 0){
                                    showLoadComplete();
                                }
                            }
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                            // As after a network error, the footer offers a retry.
                            showLoadError();
                        }
                    }
                });
    }

    /**
     * Marks paging finished and shows the TheEnd footer, which onLoadNextPage then treats as a
     * reason to stop.
     */
    private void showLoadComplete() {
        isLoadFinish = true;
        ToastUtil.showLongToast("没有更多数据了");
        RecyclerViewStateUtils.setFooterViewState(this, recyclerview, REQUEST_COUNT,
                LoadingFooter.State.TheEnd, null);
    }

    /**
     * The error footer carries mFooterClick, so tapping it repeats the request for the same page.
     */
    private void showLoadError() {
        RecyclerViewStateUtils.setFooterViewState(this, recyclerview, REQUEST_COUNT,
                LoadingFooter.State.NetWorkError, mFooterClick);
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            //根据底部状态防止重复加载
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerview);
            if(state == LoadingFooter.State.Loading) {
                Log.d(TAG, "the state is Loading, just wait..");
                return;
            }
            if (state == LoadingFooter.State.TheEnd){
                Log.d(TAG, "the state is Complete.");
                return;
            }

            if (!isLoadFinish) {
                requestData(false);
            }
        }
    };

    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retries without the dialog; the page index is recomputed from datasList, which did
            // not grow on failure, so the same page is asked for again.
            requestData(false);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Returns while nothing has been tapped or no other screen has set the flag, leaving the
        // flag unchanged.
        if (selectLsh.equals("") || !isNeedUpdataData){
            return;
        }
        // Cleared before the update so later resumes do not repeat it until the flag is set again.
        isNeedUpdataData = false;

        //将选中订单的状态更新为1
        int position = -1;
        // Only the first row with a matching SIGNLSH is changed and refreshed; if the order is not
        // among the loaded rows, nothing in the list changes.
        for (int index = 0; index < datasList.size(); index++) {
            if (selectLsh.equals(datasList.get(index).getSIGNLSH())) {
                position = index;
                datasList.get(index).setT_STATE("1");
                break;
            }
        }
        if (position != -1)
        orderInfoAdapter.notifyItemChanged(position);
    }

    /**
     * Static, so other screens can request the update without holding this activity; it takes
     * effect on this screen's next onResume.
     */
    public static void setIsNeedUpdataData(boolean isNeedUpdataData) {
        MyOrderInforActivity.isNeedUpdataData = isNeedUpdataData;
    }
}
