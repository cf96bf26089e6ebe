/*
 * Drives a home tab that shows a paged grid of feature shortcuts, an ad banner, up to four
 * promotion images, the latest blood-sugar and blood-pressure readings, and a live text strip of
 * readings from a connected Bluetooth wearable. onActivityCreated sizes and wires the views and
 * registers this fragment with BluetoothDataManage and MyContactManager. onCurrent asks
 * LoginManager for user info and requests the banner and promotion lists; when user info returns,
 * resUserInfo reloads contacts, runs switchFunction and schedules showDialogs. That method picks
 * between the privacy-policy, certification and set-password dialogs. Static fields (list_contact,
 * isShowRestPswd, certificationHandledImGuid) keep their values across fragment instances for the
 * life of the process.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cim.smart.library.bean.HbUpdate.HbUpdateStateData;
import com.cim.smart.library.info.CIMDevice;
import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.AnalysisResultListActivity;
import com.ralbedor.healthserviceresident.activity.BluetoothDeviceListActivity;
import com.ralbedor.healthserviceresident.activity.CertificationActivity;
import com.ralbedor.healthserviceresident.activity.ConstitutionTestActivity;
import com.ralbedor.healthserviceresident.activity.ContactsAcitivity;
import com.ralbedor.healthserviceresident.activity.DoctorsGroupListForShowActivity;
import com.ralbedor.healthserviceresident.activity.HealthTeachActivity;
import com.ralbedor.healthserviceresident.activity.HealthNewsListActivity;
import com.ralbedor.healthserviceresident.activity.HospitalListActivity;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.activity.MyFamilyDoctorsActivity;
import com.ralbedor.healthserviceresident.activity.ResetPswdActivity;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.activity.appointment.AppointmentHospitalListActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.AllDoctorGroupListActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.DoctorsGroupListOneStreetActivity;
import com.ralbedor.healthserviceresident.activity.familygroup.FamilyGroupListActivity;
import com.ralbedor.healthserviceresident.activity.internet_of_things_data.HealthDataManageActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.recyclerviewpagerlayout.PagerGridLayoutManager;
import com.ralbedor.healthserviceresident.recyclerviewpagerlayout.PagerGridSnapHelper;
import com.ralbedor.healthserviceresident.utils.BluetoothDataManage;
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.GlideUtil;
import com.ralbedor.healthserviceresident.utils.LoginManager;
import com.ralbedor.healthserviceresident.utils.MyContactManager;
import com.ralbedor.healthserviceresident.utils.QRCodeHandle;
import com.ralbedor.healthserviceresident.utils.TinyDB;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.UserUtil;
import com.ralbedor.healthserviceresident.vo.BTDeviceDetailsBean;
import com.ralbedor.healthserviceresident.vo.BannerBean;
import com.ralbedor.healthserviceresident.vo.DoctorTeam;
import com.ralbedor.healthserviceresident.vo.ListCitizenDiscountBean;
import com.ralbedor.healthserviceresident.vo.ModuleData;
import com.ralbedor.healthserviceresident.vo.NewestBPAndBSBean;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.healthdata.BPData;
import com.ralbedor.healthserviceresident.vo.healthdata.BSData;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroupMember;
import com.ralbedor.healthserviceresident.widget.ADBanner;
import com.ralbedor.healthserviceresident.widget.popwindow.CertficationDialog;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.ralbedor.healthserviceresident.widget.popwindow.PrivacyDialog;
import com.ralbedor.healthserviceresident.widget.scrollview.MyScrollView;
import com.netease.nim.demo.main.fragment.MainTabFragment;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Discription:新版UI下合并后的功能模块界面
 */

public class MergedModuleFragment extends MainTabFragment implements LoginManager.UserInfoCallback,
        MyScrollView.OnScrollListener, BluetoothDataManage.IHbUpdateDataCallback,
        MyContactManager.ContactsCallback {
    /**
     * Bound by ButterKnife when onInit calls ButterKnife.bind on the root view; every method below
     * that touches these fields relies on that binding having run first.
     */
    @BindView(R.id.banner_view)
    RelativeLayout bannerView;
    @BindView(R.id.ad_viewpager)
    ViewPager adViewpager;
    @BindView(R.id.ad_points)
    LinearLayout adPoints;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.ll_healthDatas)
    LinearLayout llHealthDatas;
    @BindView(R.id.ll_jiankangdangan)
    LinearLayout llJiankangdangan;
    @BindView(R.id.ll_wodejiayi)
    LinearLayout llWodejiayi;
    @BindView(R.id.ll_wodeqianyue)
    LinearLayout llWodeqianyue;
    @BindView(R.id.ll_yuyueguahao)
    LinearLayout llYuyueguahao;
    @BindView(R.id.tv_my_archives1)
    TextView tvMyArchives1;
    @BindView(R.id.tv_my_archives2)
    TextView tvMyArchives2;
    @BindView(R.id.tv_my_archives3)
    TextView tvMyArchives3;
    @BindView(R.id.tv_my_archives4)
    TextView tvMyArchives4;
    @BindView(R.id.suspendView)
    View suspendView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.module_points)
    LinearLayout modulePoints;
    @BindView(R.id.huimin_head)
    View layoutHuiminHead;
    @BindView(R.id.iv_shimingrenzheng)
    ImageView ivShimingrenzheng;
    @BindView(R.id.iv_huimin1)
    ImageView ivHuimin1;
    @BindView(R.id.iv_huimin2)
    ImageView ivHuimin2;
    @BindView(R.id.iv_huimin3)
    ImageView ivHuimin3;
    @BindView(R.id.iv_huimin4)
    ImageView ivHuimin4;
    @BindView(R.id.ll_blue_tooth_datas)
    LinearLayout llBlueToothDatas;
    @BindView(R.id.tv_blueToothDatas)
    TextView tvBlueToothDatas;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Request code for a scan result; it is distinct from ASK_DOCTOR (1), so onActivityResult can
     * tell the two results apart.
     */
    private static final int REQUEST_CODE_SCAN = 0;

    /**
     * Backs the module grid; the item click handler looks up entries by adapter position and
     * routes on their name, so list order is also click order.
     */
    private List<ModuleData> moduleDataList = new ArrayList<>();
    /**
     * Replaced wholesale on each successful promotion response; the image click listeners read it
     * by index at click time rather than capturing the items.
     */
    private List<ListCitizenDiscountBean> huiminDataList = new ArrayList<>();

    /**
     * COLUMN_COUNT * ROW_COUNT = 10 is the per-page size used only for the dot count in
     * initModuleData; the layout manager itself is built with ROW_COUNT rows and 3 columns.
     */
    private static final int COLUMN_COUNT = 5;      //列数
    private static final int ROW_COUNT = 2;         //行数
    /**
     * Number of module pages; setOvalLayout draws one dot per page and draws none when this is
     * below 2.
     */
    private int modulePageCount;            //模块分页数
    private CommonAdapter adapter;
    private ADBanner adBanner;
    private int screenWidth;
    /**
     * Banner request built once on the first makeADRquest call and reused afterwards, so its URL
     * and headers come from that first build; onDestroy cancels it.
     */
    private RequestCall requestCall;
    private CertficationDialog certficationDialog = null;
    /**
     * Handler bound to the thread that constructs the fragment; the Bluetooth callbacks post their
     * view changes through it with a delay.
     */
    private Handler mHandler = new Handler();
    private NoticeDialog resetPasswordNoticeDialog = null;
    /**
     * Static, so once the set-password prompt has been shown it stays suppressed for every later
     * instance until the process restarts.
     */
    private static boolean isShowRestPswd = true;//显示过后就不再显示
    private static final int ASK_DOCTOR = 0X01;

    private BluetoothDataManage bluetoothDataManage;
    private String value_ExitNotice;
    /**
     * Static and shared by all instances; processDoctorTeams replaces its contents, and the
     * family-doctor click reads its first entry.
     */
    private static List<DoctorTeam> list_contact = new ArrayList<>();


    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    private boolean isSuspendViewShow = false;
    /**
     * Snapshot taken at construction; it may be null and is refreshed from UserSession in
     * resUserInfo and in the click handlers before use.
     */
    private UserInfo userInfo = UserSession.getInstance().getUserInfo();
    public static final int CHANGE_ADDRESS = 0x102;

    @Override
    protected void onInit() {
        ButterKnife.bind(this, getView());
    }

    @Override
    public void resUserInfo(int code, UserInfo info, String errorMsg) {
        // Ignores the info parameter and the code and message; it rereads the session so the field
        // matches whatever LoginManager stored.
        userInfo = UserSession.getInstance().getUserInfo();

        /*******更新通讯录数据*******/
        MyContactManager.getInstance().loadRemoteContacts();
        // The contacts reload above runs even without user info, but the feature toggling and the
        // dialogs below need a logged-in user.
        if (userInfo == null) return;
        switchFunction();

        try {
            // Deferred by 500 ms and posted on the scroll view; the runnable reads the field when
            // it runs, and showDialogs rechecks the activity and session then, so a detach or
            // logout in the meantime leads to no dialog.
            scrollview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //直接弹出查看最新隐私政策的对话框
                    showDialogs(MergedModuleFragment.this.userInfo);

                }
            }, 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //是否需要显示弹框(不需要每次登陆都显示 只需要显示一次即可)
    public static String certificationHandledImGuid = "";

    /**
     * Shows the certification prompt at most once per IM guid per process. The static guid is
     * compared first and recorded only after the dialog is shown. For example, the same user
     * returning to this tab is skipped, while a different account's guid shows it again.
     */
    private void showCertficationDialog() {
        if (certificationHandledImGuid.equals(UserSession.getInstance().getUserInfo().getIm_guid())){
            return;
        }

        try {

            // No password means the set-password prompt takes this slot instead, so certification
            // is not offered.
            if (!Contants.TINYDB_HASPASSWORD) return;
            certficationDialog = new CertficationDialog(getActivity());
            // llWodejiayi only serves as the anchor view that gives the popup a window to attach
            // to.
            certficationDialog.showAtLocation(llWodejiayi, Gravity.CENTER, 0, 0);
            certificationHandledImGuid = UserSession.getInstance().getUserInfo().getIm_guid();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created lazily by showDialogs with the policy URL of the first user that needs it, then
     * reused.
     */
    PrivacyDialog privacyDialog;

    /**
     * Prompts a user without a login password to set one. The dialog instance is reused and its
     * text and listeners are reapplied on every call.
     */
    private void showResetPasswordDialog() {
        //未设置密码时提示去设置密码
        if (Contants.TINYDB_HASPASSWORD == false) {
            //判断是否显示过
            if (!isShowRestPswd) {
                return;
            }

            if (resetPasswordNoticeDialog == null) {
                resetPasswordNoticeDialog = new NoticeDialog(getActivity());
            }
            resetPasswordNoticeDialog.setLinearLayoutInputVisible(false);
            resetPasswordNoticeDialog.setNoticeContent("您尚未设置登录密码，去设置登录密码吗？");
            resetPasswordNoticeDialog.setCancelButtonText("取消");
            resetPasswordNoticeDialog.setSubmitButtonText("确定");
            resetPasswordNoticeDialog.setSubmitListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResetPswdActivity.startActivity(getActivity());
                    resetPasswordNoticeDialog.dismiss();
                }
            });
            resetPasswordNoticeDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetPasswordNoticeDialog.dismiss();
                }
            });

            // The static flag is cleared only when the dialog is actually shown, so a call made
            // while it is already visible does not use up the single allowed showing.
            if (!resetPasswordNoticeDialog.isShowing()) {
                resetPasswordNoticeDialog.backgroundAlpha(0.5f);//0.0-1.0
                resetPasswordNoticeDialog.showAtLocation(bannerView, Gravity.CENTER, 0, 0);
                //不显示过了，以后就不再显示了
                isShowRestPswd = false;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onCurrent starts the user-info, banner and promotion requests before the views are
        // configured below; their callbacks use adBanner and the image views prepared by the later
        // calls.
        onCurrent();

        //弹框
        showResetPasswordDialog();


        initView();
        setScreenWidthAndHeightAdaptation();
        initModuleAdapter();
        initModuleData();
        setBannerAndScrollView();

        // These registrations are undone in onDestroy; without that the singletons would keep
        // calling back into a destroyed fragment.
        bluetoothDataManage = BluetoothDataManage.getInstance();
        bluetoothDataManage.addIHbUpdateDataCallback(this);

        MyContactManager.getInstance().addContactsCallback(this);

        // Opens the family-doctor page for the first team in list_contact, using that team's first
        // doctor's id, so a non-empty list is expected to hold teams with at least one doctor;
        // with no teams it opens the page with null arguments.
        llWodejiayi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtil.isUserInfoAndNetWorkOK()) return;
                if (list_contact.size()>0) {
                    MyFamilyDoctorsActivity.startActivity(
                            MergedModuleFragment.this.getActivity(),
                            list_contact.get(0).getServiceGroup(),
                            list_contact.get(0).getDoctors().get(0).getId());
                } else {
                    MyFamilyDoctorsActivity.startActivity(getActivity(),null,null);
                }
            }
        });

        llWodeqianyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否已经建档了,若没有建档则提示先到社区建档
                if (!UserUtil.isUserInfoAndNetWorkOK()) return;

                // The session is reread on each tap because user info may arrive after the view
                // was created; when it is missing, the tap only triggers a reload and a toast.
                userInfo = UserSession.getInstance().getUserInfo();
                if (userInfo == null) {
                    LoginManager.getInstance().makeUserInfo();
                    ToastUtil.showLongToast("正在获取用户信息，请稍后。");
                    return;
                }

                // Signing requires an existing resident record; without one the user is told to
                // register at their community first.
                if (!userInfo.isExistYYUser()) {
                    ToastUtil.showLongToast("请您先到您所在的社区建档，并完善相关信息。");
                    return;
                }

                //根据基层Id判断去不同的页面
                if (!TextUtils.isEmpty(userInfo.getJzdXngbm())) {
                    // A non-empty jzdXngbm sends the user to the single-street group list in
                    // signing mode (true); otherwise all doctor groups are listed.
                    DoctorsGroupListOneStreetActivity.startActivity(getActivity(), true);
                } else {
                    AllDoctorGroupListActivity.startActivity(getActivity());
                }
            }
        });

        llJiankangdangan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //健康档案
                if (!UserUtil.isUserInfoAndNetWorkOK()) return;
                CommonRequestUtil.makeHealthDocmentRquest(getActivity());
            }
        });

        llYuyueguahao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //预约挂号
                if (!UserUtil.isUserInfoAndNetWorkOK()) return;
                startActivity(new Intent(getActivity(), AppointmentHospitalListActivity.class));
            }
        });
        // Unlike the other entries, certification opens without the user-info and network check.
        ivShimingrenzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //实名认证
                startActivity(new Intent(getActivity(), CertificationActivity.class));
            }
        });
    }

    /**
     * Registered as the scroll listener in setBannerAndScrollView, but it reacts to no scroll
     * events.
     */
    @Override
    public void onScrollChanged(MyScrollView view, int l, int t, int oldl, int oldt) {

    }

    /**
     * Wires the promotion section header (title, icon and a "more" link to the news list), the
     * edit icon that opens health-data management on tab 0, and the close icon of the Bluetooth
     * strip.
     */
    private void initView() {
        TextView itemTitle = (TextView) layoutHuiminHead.findViewById(R.id.item_title);
        itemTitle.setText(R.string.home_huimin_new);
        itemTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_huimin_new, 0, 0, 0);
        TextView itemMore = (TextView) layoutHuiminHead.findViewById(R.id.item_more);
        itemMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HealthNewsListActivity.start(getActivity());
            }
        });

        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 编辑按钮的点击
                if (!UserUtil.isUserInfoAndNetWorkOK()) return;
                HealthDataManageActivity.startActivity(
                        MergedModuleFragment.this.getActivity(),
                        0);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCloseDeviceDialog();
            }
        });
    }

    /**
     * Sets up the module grid as a horizontally paging RecyclerView and keeps the page dots in
     * sync with the selected page.
     */
    private void initModuleAdapter() {
        // 2行3列，横向分页
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(ROW_COUNT, 3, PagerGridLayoutManager.HORIZONTAL);
        // PagerGridLayoutManager places items 2 rows by 3 columns per page; the
        // PagerGridSnapHelper attached next works on the same RecyclerView.
        mRecyclerView.setLayoutManager(layoutManager);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(mRecyclerView);
        adapter = new CommonAdapter<ModuleData>(getActivity(), R.layout.listitem_module, moduleDataList) {
            @Override
            protected void convert(com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder holder, ModuleData moduleData, int position) {
                holder.setText(R.id.tv_module_name, moduleData.getName());
                holder.setImageResource(R.id.iv_module_image, moduleData.getImageResourceId());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The module's display name is the routing key; processModuleAndViewsClick matches
                // it by substring.
                processModuleAndViewsClick(moduleDataList.get(position).getName());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
        setOvalLayout();
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {

            }

            @Override
            public void onPageSelect(int pageIndex) {
                // With no dots (a single page) there is nothing to highlight. Otherwise the dot at
                // curPageIndex turns grey and the new one green; moving from page 0 to 1 greys dot
                // 0 and greens dot 1, then stores 1.
                if (modulePoints.getChildCount() <= 0) {
                    return;
                }
                ImageView oldImageView = (ImageView) modulePoints.getChildAt(curPageIndex).findViewById(R.id.v_dot);
                oldImageView.setImageResource(R.drawable.diangary);
                ImageView currImageView = (ImageView) modulePoints.getChildAt(pageIndex).findViewById(R.id.v_dot);
                currImageView.setImageResource(R.drawable.home_yuanjiao_green_new);
                curPageIndex = pageIndex;
            }
        });

    }

    /**
     * Starts at 0 to match setOvalLayout, which greens the first dot.
     */
    private int curPageIndex = 0;

    private void setBannerAndScrollView() {
        // The banner stays hidden until makeADRquest gets a successful response and makes it
        // visible.
        bannerView.setVisibility(View.GONE);
        adBanner = new ADBanner(adViewpager, getActivity(), adPoints);
        scrollview.setOnScrollListener(this);

        //首页隐藏 健康monitor
        llHealthDatas.setVisibility(View.GONE);
    }

    private void setOvalLayout() {
        // Clearing first keeps repeated calls from stacking extra dots.
        modulePoints.removeAllViews();
        if (modulePageCount < 2) {
            return;
        }
        for (int i = 0; i < modulePageCount; i++) {
            View mView = LayoutInflater.from(getActivity()).inflate(R.layout.dot, null);
            modulePoints.addView(mView);
            // Padding is set in raw pixels, 8 on each side, not density-scaled.
            mView.setPadding(8, 8, 8, 8);
        }
        //初始化第一个
        ImageView firstDot = (ImageView) modulePoints.getChildAt(0).findViewById(R.id.v_dot);
        firstDot.setImageResource(R.drawable.home_yuanjiao_green_new);
    }

    /**
     * Scales the banner and the four promotion images from the screen width so they keep fixed
     * proportions on any device.
     */
    private void setScreenWidthAndHeightAdaptation() {
        /*********各个控件的宽度和高度需要进行适配***************/
        screenWidth = DensityUtil.getScreenWidth(getActivity());
        //1.首页Banner宽度和图片的高度的适配
        ViewGroup.LayoutParams bannerViewLayoutParams = bannerView.getLayoutParams();
        bannerViewLayoutParams.width = screenWidth;
        // Keeps a 750:320 aspect ratio; a 1080 px wide screen gives 1080 * 320 / 750 = 460
        // (integer division drops .8).
        bannerViewLayoutParams.height = screenWidth * 320 / 750;
        bannerView.setLayoutParams(bannerViewLayoutParams);

        // Promotion images are 200/750 of the screen width tall; at 1080 px that is 288, and the +
        // 0.5 rounds the value before truncation.
        int actureWidth = screenWidth * 200 / 750;
        ViewGroup.LayoutParams layoutParams = ivHuimin1.getLayoutParams();
        layoutParams.height = (int) ((double) actureWidth + 0.5);
        // The cast applies to the difference before the integer halving: with density 3.0 on 1080
        // px, (int) 1077.0 / 2 = 538, leaving a one-dp gap between two images in a row.
        layoutParams.width = (int) (screenWidth - 1.0F * DensityUtil.getScreenDendity(getActivity())) / 2;
        // All four image views share this one LayoutParams object, so they get identical sizes.
        ivHuimin1.setLayoutParams(layoutParams);
        ivHuimin2.setLayoutParams(layoutParams);
        ivHuimin3.setLayoutParams(layoutParams);
        ivHuimin4.setLayoutParams(layoutParams);
    }


    /**
     * Routes a tapped module by name. The first contains() match wins, and a name that matches no
     * branch does nothing.
     */
    private void processModuleAndViewsClick(String name) {
        userInfo = UserSession.getInstance().getUserInfo();
        // Without user info the tap is dropped; makeUserInfo is called without a callback, so the
        // user has to tap again once the data is loaded.
        if (userInfo == null) {
            LoginManager.getInstance().makeUserInfo();
            ToastUtil.showShortToast("正在获取个人信息");
            return;
        }
        // Only some branches check the network and user info; health monitoring, education,
        // assessment, hospitals, the Bluetooth headset, testing and the encyclopedia open
        // directly.
        if (name.contains("健康监测")) {
            HealthDataManageActivity.startActivity(getActivity(), 0);
        } else if (name.contains("家医风采")) {
            //家庭医生
            if (!UserUtil.isUserInfoAndNetWorkOK()) return;
            // The same jzdXngbm rule as the signing entry, but false opens the street list in
            // display mode, and the fallback is the display-only group list.
            if (!TextUtils.isEmpty(userInfo.getJzdXngbm())) {
                DoctorsGroupListOneStreetActivity.startActivity(getActivity(), false);
            } else {
                DoctorsGroupListForShowActivity.startActivity(getActivity());
            }

        } else if (name.contains("家庭组")) {
            //家庭
            if (!UserUtil.isUserInfoAndNetWorkOK()) return;
            startActivity(new Intent(getActivity(), FamilyGroupListActivity.class));
        } else if (name.contains("健康教育")) {
            //健康教育
            HealthTeachActivity.start(getActivity());
        } else if (name.contains("健康评估")) {
            startActivity(new Intent(getActivity(), AnalysisResultListActivity.class));//健康评估
        } else if (name.contains("医院信息")) {
            startActivity(new Intent(getActivity(), HospitalListActivity.class));
        } else if (name.contains("蓝牙头戴")) {
            startActivity(new Intent(getActivity(), BluetoothDeviceListActivity.class));
        } else if (name.contains("我要问诊")) {
            //我要问诊
            if (!UserUtil.isUserInfoAndNetWorkOK()) return;
            // The selected contact comes back through onActivityResult under ASK_DOCTOR.
            startActivityForResult(new Intent(getActivity(), ContactsAcitivity.class), ASK_DOCTOR);

        } else if (name.contains("我要测评")) {
            //我要测评
           ConstitutionTestActivity.start(getActivity());

        } else if (name.contains("健康百科")) {
            //健康百科
            HealthTeachActivity.start(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the readings, the entry toggles and the exit-notice setting
        // track changes made on other screens.
        getNewestBPAndBS();
        switchFunction();
        //获取自定义的属性-退出时提醒
        value_ExitNotice = bluetoothDataManage.getBluetoothCustomProterty("key_device_exitnotice");
    }

    /**
     * Requests the latest blood-sugar and blood-pressure readings and shows them. It does nothing
     * when offline, and failures are ignored, so the section keeps whatever state it had.
     */
    private void getNewestBPAndBS() {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getInstance())) {
            return;
        }
        RequestEntity<String> requestEntity = new RequestEntity<>();
        // The {count} placeholder is set to 1; only the first entry of each returned list is read
        // below.
        String url = Contants.APIURL.GET_NEWESTBPANDBS.getUrl().replace("{count}", "1");
        GetBuilder builder = OkHttpUtils.get().url(url);
        builder.headers(requestEntity.getHeader()).build().execute(new JsonCallBack<ResponseEntity<NewestBPAndBSBean>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
            }

            @Override
            public void onResponse(ResponseEntity<NewestBPAndBSBean> response, RequestCall requestCall) {
                if (response.isOK()) {
                    processNewestData(response.getRstData());
                }
            }
        });
    }

    /**
     * Builds the four display strings and colours. The string "0" stays as the no-data marker when
     * a list is empty, while a present reading with no value becomes "- -". Any rank other than
     * "0" turns the value red.
     */
    private void processNewestData(NewestBPAndBSBean newestBPAndBSBean) {
        String bsStr = "0";
        String gxyStr = "0";
        String dxyStr = "0";
        String mhlStr = "0";
        String[] ranks = new String[]{"black", "black", "black", "black"};
        // Blood sugar is numeric, and 0 counts as missing: a reading of 0 shows "- -" and still
        // makes the section visible, since "- -" is not "0".
        if (newestBPAndBSBean.getBSList().size() != 0) {
            BSData bsData = newestBPAndBSBean.getBSList().get(0);

            bsStr = bsData.getBs() == 0 ? "- -" : bsData.getBs() + "";
            if (!bsData.getBSRank().trim().equals("0")) {
                //不为0，血糖异常，字体为红色
                ranks[0] = "red";
            }
        }
        if (newestBPAndBSBean.getBPList().size() != 0) {
            BPData bpData = newestBPAndBSBean.getBPList().get(0);

            gxyStr = TextUtils.isEmpty(bpData.getHigh()) ? "- -" : bpData.getHigh();
            dxyStr = TextUtils.isEmpty(bpData.getLow()) ? "- -" : bpData.getLow();
            mhlStr = TextUtils.isEmpty(bpData.getHeartRate()) ? "- -" : bpData.getHeartRate();

            // One blood-pressure rank colours both systolic (ranks[1]) and diastolic (ranks[2]);
            // heart rate has its own rank in ranks[3].
            if (!bpData.getBPRank().trim().equals("0")) {
                //不为0，血压异常，字体为红色
                ranks[1] = "red";
                ranks[2] = "red";
            }
            if (!bpData.getHRRank().trim().equals("0")) {
                //不为0，心率异常，字体为红色
                ranks[3] = "red";
            }
        }
        //如果四个值都为0，即没拿到数据，就将监测数据隐藏起来
        if (bsStr.equals("0") && gxyStr.equals("0") && dxyStr.equals("0") && mhlStr.equals("0")) {
            // Hidden only when both lists were empty; one reading of either kind is enough to show
            // all four cells.
            llHealthDatas.setVisibility(View.GONE);
        } else {
            llHealthDatas.setVisibility(View.VISIBLE);
            setupArchivesValues(bsStr, gxyStr, dxyStr, mhlStr, ranks);
        }

    }

    /**
     * Each cell is HTML text: a label, the value in bold big type coloured by its rank, and the
     * unit, separated by line breaks.
     */
    private void setupArchivesValues(String bsStr, String gxyStr, String dxyStr, String mhlStr, String[] ranks) {
        tvMyArchives1.setText(Html.fromHtml("血糖值<br/><font color='" + ranks[0] + "'><strong><big>" + bsStr + "</big></strong></font><br/>mmol/L"));
        tvMyArchives2.setText(Html.fromHtml("收缩压<br/><font color='" + ranks[1] + "'><strong><big>" + gxyStr + "</big></strong></font><br/>mmHg"));
        tvMyArchives3.setText(Html.fromHtml("舒张压<br/><font color='" + ranks[2] + "'><strong><big>" + dxyStr + "</big></strong></font><br/>mmHg"));
        tvMyArchives4.setText(Html.fromHtml("心率<br/><font color='" + ranks[3] + "'><strong><big>" + mhlStr + "</big></strong></font><br/>bpm"));
    }

    /**
     * Fetches the promotion list; {num} is set to 4, matching the four image slots. Offline calls
     * and errors leave the current images in place.
     */
    private void getListCitizenDiscount() {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getInstance())) {
            return;
        }
        RequestEntity<String> requestEntity = new RequestEntity<>();
        String url = Contants.APIURL.GET_LISTCITIZENDISCOUNT.getUrl().replace("{num}", "4");
        GetBuilder builder = OkHttpUtils.get().url(url);
        builder.headers(requestEntity.getHeader()).build().execute(new JsonCallBack<ResponseEntity<List<ListCitizenDiscountBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
            }

            @Override
            public void onResponse(ResponseEntity<List<ListCitizenDiscountBean>> response, RequestCall requestCall) {
                // The list is only replaced on success, so a failed refresh keeps the previous
                // items and their click targets.
                if (response.isOK()) {
                    huiminDataList.clear();
                    huiminDataList.addAll(response.getRstData());
                    setupHuiminImages();
                }
            }
        });
    }

    /**
     * Returns early on an empty list, so the images keep their previous pictures and listeners.
     */
    private void setupHuiminImages() {
        if (huiminDataList == null || huiminDataList.size() == 0) {
            return;
        }
        View[] views = new View[]{ivHuimin1, ivHuimin2, ivHuimin3, ivHuimin4};
        // Fills at most four slots, one per image view. Extra items are ignored, and if fewer
        // arrive, the remaining images keep their previous picture, and a tap on one does nothing.
        for (int i = 0; i < huiminDataList.size() && i < views.length; i++) {
            GlideUtil.load(R.drawable.health_teach_loading, R.drawable.health_teach_error, huiminDataList.get(i).getBannerImg(), (ImageView) views[i]);
            // Copied into a final local because the anonymous listener can only capture
            // effectively final variables.
            final int index = i;
            views[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list may have been replaced by a shorter response after this listener
                    // was set, so the index is checked at click time.
                    if (index >= huiminDataList.size()) {
                        return;
                    }
                    WebViewActivity.start(getActivity(), "",
                            huiminDataList.get(index).getURL(), huiminDataList.get(index).getDescribe(),
                            huiminDataList.get(index).getURL(), huiminDataList.get(index).getTitle(),
                            huiminDataList.get(index).getBannerImg());
                }
            });
        }
    }

    /**
     * Requests up to 5 banner items ({num} = 5) and feeds them to adBanner. The shared call is
     * cancelled before being executed again, and failures leave the banner hidden.
     */
    private void makeADRquest() {
        RequestEntity<String> entity = new RequestEntity<String>();
        String url = Contants.APIURL.GET_LISTACTIVITY.getUrl().replace("{num}", "5");
        if (requestCall == null) {
            requestCall = OkHttpUtils.get().url(url).headers(entity.getHeader()).build();
        }
        requestCall.cancel();
        requestCall.execute(new JsonCallBack<ResponseEntity<ArrayList<BannerBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {

            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<BannerBean>> response, RequestCall requestCall) {
                if (response.isOK()) {
                    // The banner becomes visible only after a successful response, so a device
                    // that never gets one shows no empty banner.
                    bannerView.setVisibility(View.VISIBLE);
                    adBanner.createOrUpdateADDatas(response.getRstData());
                }
            }
        });
    }


    /**
     * Defines the fixed set of five modules, in display order, and derives the page count from it.
     */
    private void initModuleData() {
        /***我要问诊***/
        ModuleData moduleData17 = new ModuleData();
        moduleData17.setName("我要问诊");
        moduleData17.setImageResourceId(R.drawable.home_woyaowenzhen);
        moduleDataList.add(moduleData17);

        /***我要测评***/
        ModuleData moduleData18 = new ModuleData();
        moduleData18.setName("我要测评");
        moduleData18.setImageResourceId(R.drawable.home_tizhiceping);
        moduleDataList.add(moduleData18);

        /***健康百科***/
        ModuleData moduleData14 = new ModuleData();
        moduleData14.setName("健康百科");
        moduleData14.setImageResourceId(R.drawable.home_jiankangbaike);
        moduleDataList.add(moduleData14);

        /***健康监测***/
        ModuleData moduleData6 = new ModuleData();
        moduleData6.setName("健康监测");
        moduleData6.setImageResourceId(R.drawable.home_jiankangjiance);
        moduleDataList.add(moduleData6);

        /***蓝牙头戴***/
        ModuleData moduleData7 = new ModuleData();
        moduleData7.setName("蓝牙头戴");
        moduleData7.setImageResourceId(R.drawable.home_lanyatoudai);
        moduleDataList.add(moduleData7);



        /*************分页数设置**************************/
        if (moduleDataList.size() < COLUMN_COUNT * ROW_COUNT) {
            // Pages are ceil(size / 10): 5 items is below 10, giving 1 page; 10 gives 10 / 10 = 1;
            // 11 would give 1 + 1 = 2.
            modulePageCount = 1;
        } else if (moduleDataList.size() % (COLUMN_COUNT * ROW_COUNT) == 0) {
            modulePageCount = moduleDataList.size() / (COLUMN_COUNT * ROW_COUNT);
        } else {
            modulePageCount = moduleDataList.size() / (COLUMN_COUNT * ROW_COUNT) + 1;
        }
    }

    /**
     * 根据认证信息切换功能
     */
    private void switchFunction() {
        //实名认证的显示和隐藏以服务端返回的为准
        UserInfo info = UserSession.getInstance().getUserInfo();

        // 1：未认证，2：已认证
        int confirmedValue;
        // The last state is persisted as HomeStep so the certification icon can still be set when
        // no user info is available yet.
        TinyDB tinyDB = new TinyDB(MyApplication.getInstance());
        // Without user info, the cached HomeStep value decides; an unset or zero value takes the
        // same path as 1 and shows the icon.
        if (info == null){
            confirmedValue = tinyDB.getInt("HomeStep");
        }else {
            // A confirmed value of 1 or 2 maps to 2 (icon hidden); any other value maps to 1 (icon
            // shown).
            confirmedValue = (info.getConfirmed() == 1
                    || info.getConfirmed() == 2)
                    ? 2 : 1;

            // A qybz of "1" shows the family-doctor entry and hides signing. INVISIBLE rather than
            // GONE keeps the row layout stable, and qybz is expected to be non-null here.
            if (info.getQybz().equals("1")) {
                llWodejiayi.setVisibility(View.VISIBLE);
                llWodeqianyue.setVisibility(View.INVISIBLE);
            } else {
                llWodejiayi.setVisibility(View.INVISIBLE);
                llWodeqianyue.setVisibility(View.VISIBLE);
            }
        }
        // Each branch writes its value back, so a cached 0 is normalised to 1.
        switch (confirmedValue) {
            case 1:
            case 0:
                tinyDB.putInt("HomeStep", 1);
                //显示认证
                ivShimingrenzheng.setVisibility(View.VISIBLE);
                break;
            case 2:
                tinyDB.putInt("HomeStep", 2);
                //不显示认证
                ivShimingrenzheng.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Handles results from the scan screen and the contact picker; any result other than RESULT_OK
     * is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_SCAN:
                if (data != null) {
                    // The scanned text arrives under "extra_data" and is passed to a QRCodeHandle
                    // built for the current activity.
                    String content = data.getStringExtra("extra_data");
                    new QRCodeHandle(getActivity(), content);
                }
                break;
            case ASK_DOCTOR://我要问诊，联系人传递的数据
                // The picked contact arrives as a serializable under "contactData"; a null contact
                // ends handling without a message.
                SignServiceGroupMember serviceGroupMember = (SignServiceGroupMember) data.getSerializableExtra("contactData");
                if (serviceGroupMember == null) return;
                //根据IM号跳转到IM对话界面
                if (!TextUtils.isEmpty(serviceGroupMember.getImid())) {
                    // A contact with an IM id opens a one-to-one chat; an empty id gets a toast
                    // instead.
                    SessionHelper.startP2PSession(getActivity(), serviceGroupMember.getImid());
                } else {
                    ToastUtil.showLongToast("联系的IM号非法。");
                }
        }
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        // A detached fragment has no activity to request or show anything for, so the refresh is
        // skipped.
        if (getActivity() == null) return;
        // Passing this makes resUserInfo run when user info is ready; onDestroy removes the
        // callback.
        LoginManager.getInstance().makeUserInfo(this);
        makeADRquest();//获取滚动的广告条
        getListCitizenDiscount();

        //判断是否弹出对话框,可能对旧版隐私政策进行提示和阅览
        try {
            // Both this and resUserInfo schedule showDialogs, so it can run twice; its isShowing
            // checks keep a dialog from being shown twice.
            scrollview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //直接弹出查看最新隐私政策的对话框
                    showDialogs(userInfo);
                }
            }, 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unregisters the Bluetooth and contacts callbacks added in onActivityCreated and the
     * user-info callback added in onCurrent, and cancels the banner request.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner's own thread, which otherwise would keep running after the view is
        // gone.
        adBanner.stopThread();
        if (requestCall != null) {
            requestCall.cancel();
        }
        bluetoothDataManage.removeIHbUpdateDataCallback(this);
        MyContactManager.getInstance().removeContactsCallback(this);
        LoginManager.getInstance().removeUserInfoCallback(this);
    }

    @Override
    public void refreshConnectStateCallback(CIMDevice device, int connectType) {
        switch (connectType) {
            // Type 4 is the disconnect case: the strip is hidden 100 ms later on mHandler; other
            // connection types are ignored.
            case 4:// 断开连接
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 提示框隐藏
                        llBlueToothDatas.setVisibility(View.GONE);
                    }
                }, 100);
                break;
        }
    }

    @Override
    public void setConventionalData(CIMDevice device, final BTDeviceDetailsBean btDeviceDetailsBean) {
        // Ignores empty updates and updates whose wear state is 0, so readings taken while the
        // device is off the head never reach the strip.
        if (btDeviceDetailsBean == null) {
            return;
        }
        if (btDeviceDetailsBean.getWearState() == 0) {// 脱落不显示
            return;
        }
        // A one-element array gives the anonymous runnable a value it can write; a new array is
        // created for each update.
        final String[] tipStrTemp = {""};
        // The strip is updated 3 seconds after each reading, and the exit-notice setting is
        // checked when the runnable runs, not when it was posted.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The strip is shown only when the stored setting equals "开启"; an empty or other
                // value hides it.
                if (TextUtils.isEmpty(value_ExitNotice)) {
                    llBlueToothDatas.setVisibility(View.GONE);
                    return;
                }
                // The text lists temperature with its steady flag, heart rate, blood-oxygen
                // saturation and respiratory rate, separated by full-width semicolons.
                if (!value_ExitNotice.equals("开启")) {
                    llBlueToothDatas.setVisibility(View.GONE);
                    return;
                }
                llBlueToothDatas.setVisibility(View.VISIBLE);
                String tpStr = "体温：" + btDeviceDetailsBean.getTemperature() + "℃，" + (btDeviceDetailsBean.getState() == 1 ? "稳态" : "非稳态") + "；";
                tpStr += "心率：" + btDeviceDetailsBean.getHeartRate() + "次/分；";
                tpStr += "血氧：" + btDeviceDetailsBean.getBloodOxygenSaturation() + "%；";
                tpStr += "呼吸率：" + btDeviceDetailsBean.getRespiratoryRate() + "次/分";
                if (!tipStrTemp[0].equals(tpStr)) {
                    tipStrTemp[0] = tpStr;
                    tvBlueToothDatas.setText(tpStr);
                }

                // The selected state is set once, not on every update.
                if (!tvBlueToothDatas.isSelected()) {
                    tvBlueToothDatas.setSelected(true);
                }
            }
        }, 3 * 1000);
    }

    /**
     * Device property updates need no handling on this screen.
     */
    @Override
    public void setDevicePropertyCallBack(CIMDevice device, HbUpdateStateData hbUpdateStateData) {
    }

    /**
     * 退出设备连接
     */
    private void showCloseDeviceDialog() {
        // A new dialog is built on each tap. Confirming disconnects the device at the MAC address
        // of BluetoothDataManage's curScanDevice and hides the strip, while "不断开" only dismisses.
        final NoticeDialog disconnectDialog = new NoticeDialog(getActivity());
        disconnectDialog.setLinearLayoutInputVisible(false);
        disconnectDialog.setNoticeContent("您的设备已经连接，是否断开连接？");
        disconnectDialog.setCancelButtonText("不断开");
        disconnectDialog.setSubmitButtonText("断开");
        disconnectDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disconnectDialog.dismiss();
                // curScanDevice is read at confirm time and is expected to be non-null while the
                // strip is visible.
                MyApplication.getInstance().getCimSmartManager().disConnectDevice
                        (BluetoothDataManage.getInstance().curScanDevice.getDeviceMacAddress());
                llBlueToothDatas.setVisibility(View.GONE);
            }
        });
        disconnectDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disconnectDialog.dismiss();
            }
        });
        disconnectDialog.showAtLocation(getActivity().getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
    }

    /**
     * Contact data from MyContactManager is stored for the family-doctor entry.
     */
    @Override
    public void contactsDataBack(int code, List<DoctorTeam> dataList) {
        processDoctorTeams(dataList);
    }

    private void processDoctorTeams(List<DoctorTeam> dataList) {
        // The shared list is cleared first, so a null result leaves it empty and the family-doctor
        // entry falls back to opening with null arguments.
        list_contact.clear();
        if (dataList != null) {
            list_contact.addAll(dataList);
        }
    }

    /**
     * 检查并显示对话框
     * 1、有新版隐私政策提示临时弹出
     * 2、实名认证等对话框
     * 例如判断是否弹出对话框,可能对旧版隐私政策进行提示和阅览
     *
     * @param userInfo 用户信息
     */
    private void showDialogs(UserInfo userInfo) {
        //数据为空、已退出登录或页面已关闭不需要进行关闭或者打开对话框
        if (userInfo == null || getActivity() == null || UserSession.getInstance().getUserInfo() == null) {
            // Both the passed snapshot and the live session must be non-null, so a logout between
            // scheduling and running shows nothing.
            return;
        }
        //判断是否为新隐私政策
        if (userInfo.isHasNewPrimacyPolicy()) {//新的隐私政策
            //认证对话框不能与新版隐私政策对话框同时出现
            if (certficationDialog != null && certficationDialog.isShowing()) {
                // The privacy-policy dialog takes priority, so the certification and set-password
                // dialogs are closed before it shows.
                certficationDialog.dismiss();
            }
            //找回密码对话也不能与新版隐私政策对话框同时出现
            if (resetPasswordNoticeDialog != null && resetPasswordNoticeDialog.isShowing()) {
                resetPasswordNoticeDialog.dismiss();
            }
            // The dialog keeps the policy URL of the user it was first built for; later calls
            // reuse it.
            if (null == privacyDialog && getActivity() != null) {//为空且acitivity不为空则新建
                privacyDialog = new PrivacyDialog(getActivity(), userInfo.getPrimacyPolicyUrl());
            }
            //不为空且未显示则显示
            if (null != privacyDialog && !privacyDialog.isShowing()) {
                // Shown only if not already visible, so the two scheduled calls from onCurrent and
                // resUserInfo open it once.
                privacyDialog.backgroundAlpha(0.5f);//0.0-1.0
                privacyDialog.showAtLocation(scrollview, Gravity.CENTER, 0, 0);
            }
        } else {
            //认证和找回密码对话框是否弹出的逻辑
            if (privacyDialog != null && privacyDialog.isShowing()) {
                //已经有一个新版隐私政策提示对话框
                //新版隐私政策对话框阻断后面的对话框提示
                return;
            }
            // With no new policy pending and no privacy dialog open, password state decides: with
            // a password, certification is offered; without one, the set-password prompt.
            if (Contants.TINYDB_HASPASSWORD) {
                //有密码,显示实名认证的对话框
                if (userInfo.getConfirmed() != 1) {
                    //未认证
                    try {
                        // showCertficationDialog catches its own failures; on an exception here
                        // the guid is reset so a later call can try again.
                        showCertficationDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        certificationHandledImGuid = "";
                    }
                } else {
                    // A confirmed user's guid is recorded so later calls skip the certification
                    // check for that account.
                    certificationHandledImGuid = userInfo.getIm_guid();
                }
            } else {
                //没有密码,设置密码的对话框
                showResetPasswordDialog();
            }
        }
    }
}
