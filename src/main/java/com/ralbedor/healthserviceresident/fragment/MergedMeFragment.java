/*
 * Builds the "me" tab: a header with the user's avatar, name and address, a vertical list of
 * feature entries, and the actions behind them. onActivityCreated asks LoginManager for user info,
 * which answers in resUserInfo. It also registers an avatar observer, fills moduleDataList and
 * attaches an adapter that passes each tapped row's name to moduleClick. onResume redraws the
 * header from UserSession, and the scan activity's result comes back through onActivityResult. Two
 * network calls fetch a share link and a privacy-policy URL. onDestroy cancels the stored request,
 * drops the LoginManager callback and unregisters the observer, so no later callback reaches a
 * dead fragment.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.CommonLanguageActivity;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.activity.PersonalInfoActivity;
import com.ralbedor.healthserviceresident.activity.PersonalSetActivity;
import com.ralbedor.healthserviceresident.activity.SatisfactionSurveyActivity;
import com.ralbedor.healthserviceresident.activity.ScanActivity;
import com.ralbedor.healthserviceresident.activity.ConfirmAuthActivity;
import com.ralbedor.healthserviceresident.activity.SuggestActivity;
import com.ralbedor.healthserviceresident.activity.WebviewPrivacyActivity;
import com.ralbedor.healthserviceresident.activity.appointment.AppointmentHistoryListActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.MyOrderInforActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.SignApplyhistoryActivity;
import com.ralbedor.healthserviceresident.activity.familygroup.FamilyVListActivity;
import com.ralbedor.healthserviceresident.activity.group.MyTeamListActivity;
import com.ralbedor.healthserviceresident.activity.healthcode.IDCardOneCodeActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.LoginManager;
import com.ralbedor.healthserviceresident.utils.NetUtils;
import com.ralbedor.healthserviceresident.utils.QRCodeHandle;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.UserUtil;
import com.ralbedor.healthserviceresident.utils.statusbar.SystemBarHelper;
import com.ralbedor.healthserviceresident.vo.ModuleData;
import com.ralbedor.healthserviceresident.vo.PrimacyPolicyBean;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.VersionInfo;
import com.ralbedor.healthserviceresident.widget.popwindow.GenerateQRCodeWindow;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.main.fragment.MainTabFragment;
import com.netease.nim.demo.rts.common.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nim.uikit.uinfo.UserInfoObservable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements LoginManager.UserInfoCallback so that makeUserInfo(this) in onCurrent reports back
 * through resUserInfo.
 */
public class MergedMeFragment extends MainTabFragment implements LoginManager.UserInfoCallback{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * These views are null until ButterKnife.bind in onInit has run, so no method below may touch
     * them before that.
     */
    @BindView(R.id.rlty_head) RelativeLayout rltyHead;
    @BindView(R.id.iv_head) HeadImageView ivHead;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.scrollview) ScrollView scrollview;
    @BindView(R.id.iv_star) ImageView   ivStar;
    /**
     * Holds only the most recent share-link request; each getDownUrl call overwrites it.
     */
    private RequestCall requestCall = null;
    /**
     * Backing list shared by the adapter and its click listener, where a click position indexes
     * straight into it; its order is the on-screen order.
     */
    private List<ModuleData> moduleDataList = new ArrayList<>();
    /**
     * Request code for every scan launch in this class; onActivityResult acts only on results
     * carrying it.
     */
    private final static int REQUEST_CODE_SCAN = 0;

    // 云信账户
    private UserInfoObservable.UserInfoObserver userInfoObserver;

    /**
     * Puts both strings in the argument Bundle rather than fields, so onCreate can read them back
     * after the system recreates the fragment.
     */
    public static MergedMeFragment newInstance(String param1, String param2) {
        MergedMeFragment fragment = new MergedMeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    /**
     * Redraws the header from the cached session each time the fragment resumes, with no network
     * request; fresh data arrives later through resUserInfo.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUI();
        updataInfoView(UserSession.getInstance().getUserInfo());
    }

    //加载头像显示
    private void updateUI() {
        // Uses the cached IM account; when it is null the avatar keeps whatever it showed before.
        // Also runs from the user-info observer on every change, whatever accounts the change
        // lists.
        String account = DemoCache.getAccount();
        if (account != null) {
            ivHead.loadBuddyAvatar(account);
        }
    }


    /**
     * A null userInfo leaves the name and address views as they were.
     */
    private void updataInfoView(UserInfo userInfo){
        if (userInfo != null) {
            tvName.setText(userInfo.getName());
            // An empty name is replaced by a prompt to finish real-name verification, so the
            // header is never blank after registration.
            if(userInfo.getName().equals("")){
                tvName.setText("您已注册成功，请去实名认证");
            }
            tvAddress.setText(userInfo.getJzdz());
        }
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        // Each call starts a fresh user-info lookup; the result lands in resUserInfo on this
        // fragment.
        LoginManager.getInstance().makeUserInfo(this);

        FragmentActivity activity = getActivity();
        if(activity!=null){
            // Guarded because getActivity() returns null while the fragment is detached.
            SystemBarHelper.translucentStatusBar(activity, true);
        }
    }

    @Override
    protected void onInit() {
        // Binds every @BindView field and wires the @OnClick handler against the fragment's root
        // view.
        ButterKnife.bind(this, getView());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sequence: request user info, start listening for avatar changes, fill the module list,
        // then attach the adapter. The list must be filled before setupAdapter hands it to the
        // adapter.
        onCurrent();

        registerUserInfoObserver();

        initModuleData();

        setupAdapter();

        // Posted so the scroll runs after the pending layout pass, when the list's height is
        // known, leaving the page at its top.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollview.scrollTo(0, 0);
                scrollview.smoothScrollTo(0, 0);
            }
        });
    }


    /**
     * 填充模块
     */
    private void setupAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        // Each row shows the module's name and icon from its ModuleData, laid out with
        // listitem_me.
        CommonAdapter<ModuleData> adapter = new CommonAdapter<ModuleData>(getActivity(), R.layout.listitem_me, moduleDataList) {

            @Override
            protected void convert(ViewHolder holder, ModuleData moduleData, int position) {
                holder.setText(R.id.tv_module_name, moduleData.getName());
                holder.setBackgroundRes(R.id.iv_module_image, moduleData.getImageResourceId());
                // Divider choice depends only on the name. "扫一扫" and "签约订单" hide divider1 and show
                // divider2, "隐私协议" hides both, and every other row shows divider1 only. Every
                // branch sets both dividers, so a recycled row never keeps the previous row's
                // state.
                if (moduleData.getName().equals("扫一扫")) {
                    holder.getView(R.id.view_divider1).setVisibility(View.GONE);
                    holder.getView(R.id.view_divider2).setVisibility(View.VISIBLE);
                } else if(moduleData.getName().equals("签约订单")){
                    holder.getView(R.id.view_divider1).setVisibility(View.GONE);
                    holder.getView(R.id.view_divider2).setVisibility(View.VISIBLE);
                } else if (moduleData.getName().equals("隐私协议")){
                    holder.getView(R.id.view_divider1).setVisibility(View.GONE);
                    holder.getView(R.id.view_divider2).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.view_divider2).setVisibility(View.GONE);
                    holder.getView(R.id.view_divider1).setVisibility(View.VISIBLE);
                }
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Dispatches by name, not position, so reordering initModuleData does not break
                // click handling.
                moduleClick(moduleDataList.get(position).getName());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerview.setAdapter(adapter);
    }

    /**
     * 点击处理
     *
     * @param name
     */
    private void moduleClick(String name) {
        //常用语
        if (name.contains("常用语")) {
            // Branches test name.contains in order and the first match wins. A new module whose
            // name contains an earlier key would be caught by that earlier branch.
            Intent intent = new Intent(getActivity(), CommonLanguageActivity.class);
            startActivity(intent);
        }  //签约记录
        else if (name.contains("签约记录")) {
            // UserUtil.isUserInfoAndNetWorkOK gates the entries that need a logged-in user and
            // network; when it returns false, nothing opens here.
            if (UserUtil.isUserInfoAndNetWorkOK()) {
                SignApplyhistoryActivity.startActivity(getActivity());
            }
        } //健康档案
        else if (name.contains("健康档案")) {
            if (UserUtil.isUserInfoAndNetWorkOK()) {
                CommonRequestUtil.makeHealthDocmentRquest(getActivity());
            }
        }  //扫一扫
        else if (name.contains("扫一扫")) {
            // On Android 6.0 and later a missing CAMERA permission is requested at runtime. The
            // scanner then opens from the grant callback instead of right away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!SystemUtils.checkPermission(getActivity(), Manifest.permission.CAMERA)) {
                    SystemUtils systemUtils = new SystemUtils();
                    systemUtils.setiPermissionGranted(()->{
                        // Started through the fragment so the result returns to this fragment's
                        // onActivityResult with REQUEST_CODE_SCAN.
                        ScanActivity.startActivityForResultByFragment(MergedMeFragment.this,REQUEST_CODE_SCAN);
                    });
                    systemUtils.requestPermission(getActivity(),Manifest.permission.CAMERA);
                } else {
                    ScanActivity.startActivityForResultByFragment(MergedMeFragment.this,REQUEST_CODE_SCAN);
                }
            } else {
                // Below Android 6.0 there is no runtime permission, so SystemUtils.isCameraCanUse
                // decides, and a dialog naming the camera is shown when it fails.
                if (!SystemUtils.isCameraCanUse()) {
                    SystemUtils.showPermissionDialog(getActivity(), "相机");
                    return;
                }

                ScanActivity.startActivityForResultByFragment(MergedMeFragment.this,REQUEST_CODE_SCAN);
            }
        } //意见反馈
        else if (name.contains("意见反馈")) {
            Intent intent = new Intent(getActivity(), SuggestActivity.class);
            startActivity(intent);
        } //满意度调查
        else if (name.contains("满意度调查")) {
            Intent intent = new Intent(getActivity(), SatisfactionSurveyActivity.class);
            startActivity(intent);
        }  // 设置
        else if (name.contains("设置")) {
            Intent intent = new Intent(getActivity(), PersonalSetActivity.class);
            startActivity(intent);
        } //群组
        else if (name.contains("群组")) {
            // The numeric argument is passed to MyTeamListActivity.start as it stands.
            MyTeamListActivity.start(getActivity(), 131074);
        } //我的预约
        else if (name.contains("我的预约")) {
            Intent intent = new Intent(getActivity(), AppointmentHistoryListActivity.class);
            startActivity(intent);
        }  //家庭组
        else if (name.contains("家庭组")) {
            if (UserUtil.isUserInfoAndNetWorkOK()) {
                // Started with false and 0 as given; the values are interpreted by
                // FamilyVListActivity.
                FamilyVListActivity.startForResult(getActivity(), false, 0);
            }
        } else if (name.contains("签约订单")) {
            MyOrderInforActivity.start(getActivity());
        } else if (name.contains("居民健康卡")) {
            if (UserUtil.isUserInfoAndNetWorkOK()) {
                // On Android 6.0 and later the health card opens only if the app may write system
                // settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean isCanUse = Settings.System.canWrite(getActivity());
                    if (isCanUse) {
                        IDCardOneCodeActivity.startActivity(getActivity(),false);
                    } else {
                        // Sends the user to the system screen that grants write-settings access
                        // for this package. Nothing reopens the card afterwards, so the user taps
                        // the entry again.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    // Below Android 6.0 the card is gated on SystemUtils.isCameraCanUse, with a
                    // permission dialog when that check fails.
                    if (!SystemUtils.isCameraCanUse()) {
                        SystemUtils.showPermissionDialog(getActivity(), "写入系统权限");
                        return;
                    }
                    IDCardOneCodeActivity.startActivity(getActivity(),false);
                }
            }
        }else if(name.contains("隐私协议")){
            // The policy URL is fetched from the server each time rather than built locally.
            getPrimacyPolicy(getActivity());
        }
    }

    @OnClick({R.id.rlty_head, R.id.tv_login_bycode, R.id.iv_share_qrcode})
    public void onClick(View view) {
        // Header tap opens personal info, the QR icon fetches and shows the share link, and the
        // code-login text opens the scanner with the same request code as the list entry.
        switch (view.getId()) {
            case R.id.rlty_head:
                Intent intent = new Intent(getActivity(), PersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_share_qrcode:
                getDownUrl(getActivity());
                break;
            case R.id.tv_login_bycode:
                ScanActivity.startActivityForResultByFragment(MergedMeFragment.this,REQUEST_CODE_SCAN);
                break;
            default:
                break;
        }
    }

    /**
     * Scroll offsets saved when the tab is hidden and restored when it is shown again; they start
     * at 0, 0 for the first display.
     */
    private int scrollY_me = 0;
    private int scrollX_me = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the views are bound, so a null scrollview skips
        // both saving and restoring.
        if (scrollview != null) {
            if (isVisibleToUser) {
                // Posted so the restore runs after layout; scrolling before the content is
                // measured can be clamped short.
                scrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollview.scrollTo(scrollX_me, scrollY_me);
                    }
                });
            } else {
                scrollX_me = scrollview.getScrollX();
                scrollY_me = scrollview.getScrollY();
            }
        }
    }

    @Override
    public void resUserInfo(int code, UserInfo userInfo, String msg) {
        // Dismisses any progress dialog still open, whatever the result code.
        DialogMaker.dismissProgressDialog();
        // Code 0 means success; any other code only shows msg as a toast and leaves the header
        // unchanged.
        if (code == 0) {
            updataInfoView(userInfo);

            // The star shows only when the session user's confirmed value is exactly 1; any other
            // value hides it.
            if (UserSession.getInstance().getUserInfo().getConfirmed() != 1) {
                ivStar.setVisibility(View.GONE);
            } else {
                ivStar.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.showLongToast(msg);
        }
    }


    /**
     * 扫描下载二维码
     *
     * @param downloadUrl
     */
    private void showDownQRCodePopWindow(String downloadUrl) {
        // Builds a QR code from the download URL and shows it in a popup centred over the window,
        // anchored on tvName.
        String title = "扫描分享下载链接";
        String logText = "使用微信、QQ等工具扫描上面的二维码，打开下载页面下载App";

        GenerateQRCodeWindow generateQRCodeWindow = new GenerateQRCodeWindow(getActivity(), title, logText);
        generateQRCodeWindow.GenerateQRcode(downloadUrl);
        // 显示窗口
        generateQRCodeWindow.showAtLocation(tvName,
                Gravity.CENTER, 0, 0);
    }

    /**
     * 获取下载链接
     */
    public void getDownUrl(final Context context) {
        // Without network the call returns after a toast and shows no progress dialog, so no
        // dismissal is needed.
        if (!NetUtils.isNetworkAvailable(context)) {
            ToastUtil.showLongToast("网络不可用，请检查网络设置。");
            return;
        }

        DialogMaker.showProgressDialog(context, "检查中");
        RequestEntity entity = new RequestEntity();
        // Marked as not needing authentication before its headers are read for the request.
        entity.setAuthen(false);
        // Kept so that onDestroy cancels it when the screen goes before the answer.
        requestCall = OkHttpUtils.get().url(Contants.APIURL.GET_LASTEST_VERSION_FNFO.getUrl()).headers(entity.getHeader()).build();
        requestCall.execute(new JsonCallBack<ResponseEntity<VersionInfo>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showLongToast("网络错误，请稍后重试。");
            }

            @Override
            public void onResponse(ResponseEntity<VersionInfo> response, RequestCall requestCall) {
                // The dialog is dismissed first on both success and failure, so a toast or popup
                // never sits behind the spinner.
                DialogMaker.dismissProgressDialog();
                if (response.isOK()) {
                    VersionInfo versionInfo = response.getRstData();
                    // An OK response without a share address shows a failure toast instead of an
                    // empty QR code.
                    if(versionInfo.getShare()==null){
                        ToastUtil.showLongToast("获取分享地址失败");
                        return;
                    }
                    showDownQRCodePopWindow(versionInfo.getShare());
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });

    }


    /**************************** 云信账户部分 ****************************/

    private void registerUserInfoObserver() {
        // The observer is created once and reused, so repeated registration always passes the same
        // object to unregister.
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoObservable.UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    updateUI();
                }
            };
        }
        UserInfoHelper.registerObserver(userInfoObserver);
    }

    private void unregisterUserInfoObserver() {
        // Skips unregistering when no observer was ever created, for example if the fragment is
        // destroyed before onActivityCreated.
        if (userInfoObserver != null) {
            UserInfoHelper.unregisterObserver(userInfoObserver);
        }
    }

    /******************************* 功能模块 **************************************/
    private void initModuleData() {
        // Cleared first so calling this again rebuilds the list instead of appending duplicates.
        // The result has 11 entries, or 12 when the package name check below adds "家庭组" after
        // "居民健康卡".
        moduleDataList.clear();
        ModuleData moduleData = new ModuleData();
        moduleData.setName("我的预约");
        moduleData.setImageResourceId(R.drawable.wodeyuyue);
        moduleDataList.add(moduleData);

        ModuleData moduleData6 = new ModuleData();
        moduleData6.setName("签约订单");
        moduleData6.setImageResourceId(R.drawable.qianyuedingdan);
        moduleDataList.add(moduleData6);

        ModuleData moduleData7_new = new ModuleData();
        moduleData7_new.setName("常用语");
        moduleData7_new.setImageResourceId(R.drawable.me_chat_template_new);
        moduleDataList.add(moduleData7_new);

        ModuleData moduleData10 = new ModuleData();
        moduleData10.setName("居民健康卡");
        moduleData10.setImageResourceId(R.drawable.jiankangka);
        moduleDataList.add(moduleData10);

        //包名含beichen时显示家庭组
        if(MyApplication.getInstance().getPackageName().contains("beichen")) {
            ModuleData moduleData4 = new ModuleData();
            moduleData4.setName("家庭组");
            moduleData4.setImageResourceId(R.drawable.family);
            moduleDataList.add(moduleData4);
        }

        ModuleData moduleData3_new = new ModuleData();
        moduleData3_new.setName("签约记录");
        moduleData3_new.setImageResourceId(R.drawable.me_signing_application_new);
        moduleDataList.add(moduleData3_new);


        ModuleData moduleData5 = new ModuleData();
        moduleData5.setName("群组");
        moduleData5.setImageResourceId(R.drawable.qunzu);
        moduleDataList.add(moduleData5);

        ModuleData moduleData9 = new ModuleData();
        moduleData9.setName("扫一扫");
        moduleData9.setImageResourceId(R.drawable.saoyisao);
        moduleDataList.add(moduleData9);

        ModuleData moduleData2_new = new ModuleData();
        moduleData2_new.setName("意见反馈");
        moduleData2_new.setImageResourceId(R.drawable.me_help_new);
        moduleDataList.add(moduleData2_new);

        ModuleData moduleData8 = new ModuleData();
        moduleData8.setName("满意度调查");
        moduleData8.setImageResourceId(R.drawable.manyidudiaocha);
        moduleDataList.add(moduleData8);

        ModuleData moduleData2_new2 = new ModuleData();
        moduleData2_new2.setName("设置");
        moduleData2_new2.setImageResourceId(R.drawable.me_setting_new);
        moduleDataList.add(moduleData2_new2);

        // "隐私协议" is added last; setupAdapter hides both of its dividers.
        ModuleData moduleData11 = new ModuleData();
        moduleData11.setName("隐私协议");
        moduleData11.setImageResourceId(R.drawable.yinsixieyi);
        moduleDataList.add(moduleData11);


    }

    /**********************
     * 生命周期
     **********************/

    @Override
    public void onDestroy() {
        // Request, LoginManager callback and observer are released here, so none of them calls
        // back into the fragment afterwards.
        super.onDestroy();

        if (requestCall != null) {
            // Cleared after cancelling so a second onDestroy pass skips the cancel.
            requestCall.cancel();
            requestCall = null;
        }

        LoginManager.getInstance().removeUserInfoCallback(this);

        unregisterUserInfoObserver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan the user backed out of is ignored.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        // Results with another request code or no data Intent are ignored.
        if (requestCode == REQUEST_CODE_SCAN && data != null) {
            String qrCodeDate = data.getStringExtra("extra_data");
            // Text with this exact prefix and a "$$" suffix goes to ConfirmAuthActivity, and any
            // other text goes to QRCodeHandle. For example "$$Ttv^abc$$" opens the confirm screen,
            // while "abc" is handed to QRCodeHandle.
            if (qrCodeDate.startsWith("$$Ttv^") && qrCodeDate.endsWith("$$")){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Same runtime camera check as the scan entry; when permission is missing, the
                    // confirm screen opens from the grant callback and this method returns.
                    if (!SystemUtils.checkPermission(getActivity(), Manifest.permission.CAMERA)) {
                        SystemUtils systemUtils = new SystemUtils();
                        systemUtils.setiPermissionGranted(()->{
                            ConfirmAuthActivity.startActivity(getActivity(),qrCodeDate);

                        });
                        systemUtils.requestPermission(getActivity(),Manifest.permission.CAMERA);
                        return;
                    }
                } else {
                    if (!SystemUtils.isCameraCanUse()) {
                        SystemUtils.showPermissionDialog(getActivity(), "相机");
                        return;
                    }
                }
                ConfirmAuthActivity.startActivity(getActivity(),qrCodeDate);

            }else {
                // The QRCodeHandle constructor is called only for its work on the scanned text;
                // the object itself is not kept.
                new QRCodeHandle(getActivity(),qrCodeDate);
            }
        }

    }

    /**
     * 获取隐私协议 URL地址
     * @param context
     */
    private void getPrimacyPolicy(Context context){
        // Same offline guard as getDownUrl: a toast and an early return before any dialog is
        // shown.
        if (!NetUtils.isNetworkAvailable(context)) {
            ToastUtil.showLongToast("网络不可用，请检查网络设置。");
            return;
        }

        DialogMaker.showProgressDialog(context, "加载中");
        // Unlike getDownUrl, the entity keeps its default authentication setting, so its headers
        // go out as the entity builds them.
        RequestEntity entity = new RequestEntity();
        OkHttpUtils.get().url(Contants.APIURL.GET_PRIMACYPOLICYINFO.getUrl()).headers(entity.getHeader()).build().execute(new JsonCallBack<ResponseEntity<PrimacyPolicyBean>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showLongToast("网络错误，请稍后重试。");
            }

            @Override
            public void onResponse(ResponseEntity<PrimacyPolicyBean> response, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                if (response.isOK()) {
                    PrimacyPolicyBean primacyPolicyBean = response.getRstData();
                    // Opens the policy page with the URL from the response, using the Context
                    // passed in rather than a fresh getActivity() call.
                    WebviewPrivacyActivity.start(context,primacyPolicyBean.getUrl());
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });

    }
}
