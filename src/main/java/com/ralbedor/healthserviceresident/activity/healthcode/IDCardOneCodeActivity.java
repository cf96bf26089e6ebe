/*
 * Shows the signed-in user's resident electronic health card and its QR code, and lets the user
 * apply for or cancel the card, or, when opened for binding, hand the card details back to the
 * caller. On creation it sizes the card view, reads the mode flag from the "data" extra and
 * queries the card by ID number. Each of the four network calls posts a RequestEntity through
 * OkHttpUtils and updates views in its callback. Search and apply fill searchChqHealthCodeResult,
 * while cancel and load read the card number from it, so they rely on an earlier successful search
 * or apply. A popup shows the QR code, its timer triggers a silent search that swaps in a fresh
 * code, and a brightness observer registered between onResume and onPause follows the system
 * setting.
 */
package com.ralbedor.healthserviceresident.activity.healthcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.healthcode.ApplyChqHealthCodeParams;
import com.ralbedor.healthserviceresident.vo.healthcode.ApplyChqHealthCodeResult;
import com.ralbedor.healthserviceresident.vo.healthcode.CancellChqHealthCodeParams;
import com.ralbedor.healthserviceresident.vo.healthcode.GetChqHealthCardInfoParams;
import com.ralbedor.healthserviceresident.vo.healthcode.GetHealthCardInfoResult;
import com.ralbedor.healthserviceresident.vo.healthcode.SearchChqHealthCodeParams;
import com.ralbedor.healthserviceresident.vo.healthcode.SearchChqHealthCodeResult;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.ralbedor.healthserviceresident.widget.popwindow.QRCodeForHealthCardWindow;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import okhttp3.Call;

/**
 * @description: 健康卡一码
 */
public class IDCardOneCodeActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Sized in setScreenWidthAndHeightAdaptation; in binding mode tapping it loads the card
     * details and returns them to the caller.
     */
    @BindView(R.id.ll_linearBGCard)
    RelativeLayout linearBGCard;
    @BindView(R.id.tv_idcard_source)
    TextView tvIdcardSource;
    @BindView(R.id.tv_idcard_name)
    TextView tvIdcardName;
    @BindView(R.id.tv_idcard_sex)
    TextView tvIdcardSex;
    /**
     * Shown after a successful search or apply, while llQrcodeImage is shown on failure; the
     * callbacks always set the two to opposite visibilities.
     */
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    /**
     * Declared as a Button despite its name; tapping it opens the confirmation that leads to
     * applyChqHealthCode.
     */
    @BindView(R.id.iv_QRcode)
    Button ivQRcode;
    @BindView(R.id.ll_health_qrcode)
    LinearLayout llHealthQrcode;
    @BindView(R.id.ll_qrcode_image)
    LinearLayout llQrcodeImage;
    @BindView(R.id.iv_healt_QRcode)
    ImageView ivHealtQRcode;
    @BindView(R.id.btn_query_code)
    Button btnQueryCode;
    /**
     * Derived from the card height in setScreenWidthAndHeightAdaptation and passed to the QR popup
     * to size the code.
     */
    private int qrCodeHeight=0;

    public static final int BIND_HEALTH = 0x0105;
    private int screenWidth;

    /**
     * Read when the activity is constructed and again in onCreate; supplies the name, ID type, ID
     * number, phone and gender used in requests and labels.
     */
    UserInfo userInfo = UserSession.getInstance().getUserInfo();
    @BindView(R.id.tv_info)
    TextView tvInfo;
    private String Vuid = "";
    private String stateCord = "";
    /**
     * Stays null until the query button path opens the popup; the timer refresh and the brightness
     * observer both go through this reference.
     */
    private QRCodeForHealthCardWindow qrCodeWindow = null;
    /**
     * Starts as an empty result and is replaced on each successful search or apply, so cancel and
     * load send the card number of the latest such response.
     */
    private SearchChqHealthCodeResult searchChqHealthCodeResult = new SearchChqHealthCodeResult();

    /**
     * The true default is overwritten in onCreate, where a missing extra gives false.
     */
    private boolean isFromAppoint = true;// 从哪个界面进入健康卡一码的

    /**
     * Starts the page without asking for a result, so a binding-mode result set by ReturnCallBack
     * reaches no caller; use startForResult when the result is needed.
     */
    public static void startActivity(Context mContext, boolean isLoadData) {
        Intent intent = new Intent(mContext, IDCardOneCodeActivity.class);
        intent.putExtra("data", isLoadData);
        // With SINGLE_TOP an instance already on top receives the intent instead of being
        // recreated, and since onNewIntent is not overridden its "data" extra is not re-read.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivity(intent);
    }

    /**
     * typeCode is the request code the caller gets back in onActivityResult together with the card
     * details from ReturnCallBack.
     */
    public static void startForResult(Activity mContext, boolean isLoadData, int typeCode) {
        Intent intent = new Intent(mContext, IDCardOneCodeActivity.class);
        intent.putExtra("data", isLoadData);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivityForResult(intent, typeCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_one_code);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);

        isFromAppoint = getIntent().getBooleanExtra("data", false);// 从哪个界面进入健康卡一码的
        toolbarTitle.setText(R.string.health_card);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("注销");
        // The cancellation dialog shows its input row, and the entered text is sent as the
        // password for cancellation.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final NoticeDialog noticeDialog = new NoticeDialog(IDCardOneCodeActivity.this);
                noticeDialog.setLinearLayoutInputVisible(true);
                noticeDialog.setNoticeContent("您确定注销电子健康卡的操作吗？");
                noticeDialog.setCancelButtonText("取消");
                noticeDialog.setSubmitButtonText("确定");
                noticeDialog.setSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The input is read before the dialog is dismissed and passed unchecked,
                        // so an empty entry is still sent.
                        cancellChqHealthCode(noticeDialog.getInputContent());
                        noticeDialog.dismiss();
                    }
                });
                noticeDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noticeDialog.dismiss();
                    }
                });
                noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });

        userInfo = UserSession.getInstance().getUserInfo();
        // Both layouts stay hidden until the first search answers, so no stale state shows while
        // it is loading.
        llQrcode.setVisibility(View.INVISIBLE);
        llQrcodeImage.setVisibility(View.INVISIBLE);

        // Must run after ButterKnife.bind because it resizes the bound card view, and before any
        // popup opens because it sets qrCodeHeight.
        setScreenWidthAndHeightAdaptation();

        // Binding mode removes the cancel and query actions, leaving a tap on the card as the only
        // way forward.
        if (isFromAppoint) {
            //绑定健康卡
            tvSave.setVisibility(View.GONE);
            btnQueryCode.setVisibility(View.GONE);
        }
        // The first query shows the progress dialog but never opens the popup, because
        // isShowWindow is false.
        searchChqHealthCode(false, false);

        btnQueryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explicit query: shows progress and, unless in binding mode, opens the QR popup
                // on success.
                searchChqHealthCode(false, true);
            }
        });
        ivQRcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The apply dialog hides the input row because applying needs no password.
                final NoticeDialog noticeDialog = new NoticeDialog(IDCardOneCodeActivity.this);
                noticeDialog.setLinearLayoutInputVisible(false);
                noticeDialog.setNoticeContent("您确定申领居民健康卡吗？");
                noticeDialog.setCancelButtonText("取消");
                noticeDialog.setSubmitButtonText("确定");
                noticeDialog.setSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        applyChqHealthCode();
                        noticeDialog.dismiss();
                    }
                });
                noticeDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noticeDialog.dismiss();
                    }
                });
                noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });
        linearBGCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFromAppoint) {
                    //绑定健康卡
                    loadChqHealthCardInfo();
                }
            }
        });

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE); //启动一码屏蔽截屏功能
    }

    /**
     * 设置页面参数
     */
    private void setScreenWidthAndHeightAdaptation() {
        // Card width is the screen width minus a 60dp margin, converted to pixels by DensityUtil.
        screenWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 60));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearBGCard.getLayoutParams();
        lp.width = screenWidth;
        // Keeps a 620:340 width-to-height ratio with integer division; for a width of 900 px the
        // height is 900*340/620 = 493.
        lp.height = screenWidth * 340 / 620;
        linearBGCard.setLayoutParams(lp);

        // Continuing the example, 493*268/340 = 388 px for the QR code, so the code scales with
        // the card.
        qrCodeHeight = lp.height * 268 / 340;
    }

    private void initData() {
    }


    /**
     * 二维码窗口
     *
     * @param qrcode 返回二维码二维码文本
     */
    private void createQRCodeWindow(String qrcode, String textStr,int height) {
        // Each call builds a new popup and replaces the stored reference, which the timer refresh
        // and brightness observer then use.
        qrCodeWindow = new QRCodeForHealthCardWindow(this, qrcode,height);
        qrCodeWindow.setTvInfo(textStr);
        qrCodeWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the page behind the popup to half opacity.
        qrCodeWindow.backgroundAlpha(0.5f); //设置透明度

        // When the popup's timer runs out a silent search runs, with no progress dialog and no new
        // popup, and only the code inside the open popup is replaced.
        qrCodeWindow.setInterfaceHealthCardWiindow(new QRCodeForHealthCardWindow.InterfaceHealthCardWiindow() {
            @Override
            public void onTimerFinish() {
                searchChqHealthCode(true, false);
            }
        });
    }

    /**
     * 居民电子健康卡申领
     */
    public void applyChqHealthCode() {
        // Sends the session user's name, ID type, ID number and phone; the card number for later
        // calls comes back in the response.
        showProgressDialog("处理中", null, null);
        final RequestEntity<ApplyChqHealthCodeParams> requestEntity = new RequestEntity<>();
        ApplyChqHealthCodeParams params = new ApplyChqHealthCodeParams();
        params.setName(userInfo.getName());
        params.setIdNoType(userInfo.getZjlx());
        params.setIdNo(userInfo.getIdCard());
        params.setPhone(userInfo.getMobile());
        requestEntity.setReqData(params);
        String url = Contants.APIURL.POST_APPLYCHQHEALTHCODE.getUrl();

        OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build()
                .execute(new JsonCallBack<ResponseEntity<ApplyChqHealthCodeResult>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ApplyChqHealthCodeResult> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            // Builds a fresh search result from the apply response, copying QR
                            // code, issuer id, card number and issuer name, so cancel and load
                            // work right after applying without a new search.
                            searchChqHealthCodeResult = new SearchChqHealthCodeResult();
                            searchChqHealthCodeResult.setQrcode(response.getRstData().getQrcode());
                            searchChqHealthCodeResult.setAccreditid(response.getRstData().getAccreditid());
                            searchChqHealthCodeResult.setHealthCardNo(response.getRstData().getHealthCardNo());
                            searchChqHealthCodeResult.setAccreditname(response.getRstData().getAccreditname());
                            tvIdcardSource.setText(response.getRstData().getAccreditname());
                            tvIdcardName.setText("姓名  " + userInfo.getName());
                            tvIdcardSex.setText("性别  " + userInfo.getGender());
                            llQrcode.setVisibility(View.VISIBLE);
                            llQrcodeImage.setVisibility(View.INVISIBLE);
                            initData();
                        } else {
                            ToastUtil.showShortToast(response.getErrorMsg());
                            llQrcode.setVisibility(View.INVISIBLE);
                            llQrcodeImage.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * 居民电子健康卡信息查询
     */
    public void searchChqHealthCode(final boolean isLoadDataFromWindow, final boolean isShowWindow) {
        // The timer refresh skips the progress dialog so the open popup is not covered.
        if (!isLoadDataFromWindow) {//非二维码窗口定时刷新时显示加载框
            showProgressDialog("加载中", null, null);
        }
        final RequestEntity<SearchChqHealthCodeParams> requestEntity = new RequestEntity<>();
        SearchChqHealthCodeParams params = new SearchChqHealthCodeParams();
        params.setIdNo(userInfo.getIdCard());
        params.setEwmType("0");
        requestEntity.setReqData(params);
        String url = Contants.APIURL.POST_SEARCHCHQHEALTHCODE.getUrl();

        OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build()
                .execute(new JsonCallBack<ResponseEntity<SearchChqHealthCodeResult>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // Errors during a timer refresh are ignored: no dialog, no layout change,
                        // and the popup keeps its old code.
                        if (!isLoadDataFromWindow) {
                            dismissProgressDialog();
                            llQrcode.setVisibility(View.INVISIBLE);
                            llQrcodeImage.setVisibility(View.VISIBLE);

                            final NoticeDialog noticeDialog = new NoticeDialog(IDCardOneCodeActivity.this);
                            noticeDialog.setTvSureContentVisible(true);
                            noticeDialog.setBottomButtonLayoutVisible(false);
                            noticeDialog.setLinearLayoutInputVisible(false);
                            noticeDialog.setNoticeContent("获取居民电子健康卡失败，请您稍后尝试。");
                            noticeDialog.setSureButtonText("确定");
                            noticeDialog.setSureListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    noticeDialog.dismiss();
                                }
                            });
                            noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        }
                    }

                    @Override
                    public void onResponse(ResponseEntity<SearchChqHealthCodeResult> response, RequestCall requestCall) {
                        // Called in both modes; in the timer mode no dialog was opened by this
                        // search.
                        dismissProgressDialog();
                        if (response.isOK()) {
                            searchChqHealthCodeResult = response.getRstData();
                            tvIdcardSource.setText(searchChqHealthCodeResult.getAccreditname());
                            tvIdcardName.setText("姓名  " + userInfo.getName());
                            tvIdcardSex.setText("性别  " + userInfo.getGender());
                            // Only user-triggered searches touch the layouts and may open the
                            // popup; a timer refresh updates the popup alone.
                            if (!isLoadDataFromWindow) {//非二维码窗口定时刷新
                                // Both conditions are needed: binding mode never opens the popup,
                                // and the first load in onCreate passes isShowWindow false.
                                if (!isFromAppoint && isShowWindow) {
                                    createQRCodeWindow(searchChqHealthCodeResult.getQrcode(), "健康卡二维码用于门诊、住院等相关场景，如果失效，请重新获取。",qrCodeHeight);

                                }
                                llQrcode.setVisibility(View.VISIBLE);
                                llQrcodeImage.setVisibility(View.INVISIBLE);
                            } else {//二维码失效，重新加载
                                // qrCodeWindow is non-null here because this branch is reached
                                // only from the timer callback set up in createQRCodeWindow.
                                qrCodeWindow.updateQRCord(searchChqHealthCodeResult.getQrcode());
                            }
                        } else {
                            // A business failure hides the QR area in both modes, including during
                            // a timer refresh.
                            ToastUtil.showShortToast(response.getErrorMsg());
                            llQrcode.setVisibility(View.INVISIBLE);
                            llQrcodeImage.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 居民电子健康卡信息注销
     */
    public void cancellChqHealthCode(String password) {
        // Needs a card number from an earlier successful search or apply; without one the request
        // carries whatever the empty result holds.
        showProgressDialog("处理中", null, null);
        final RequestEntity<CancellChqHealthCodeParams> requestEntity = new RequestEntity<>();
        CancellChqHealthCodeParams params = new CancellChqHealthCodeParams();
        params.setHealthCardNo(searchChqHealthCodeResult.getHealthCardNo());
        params.setPassword(password);
        requestEntity.setReqData(params);
        String url = Contants.APIURL.POST_CancellCHQHEALTHCODE.getUrl();

        OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build()
                .execute(new JsonCallBack<ResponseEntity<Object>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<Object> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        // Only a successful cancellation closes the page, and only after the user
                        // confirms the notice; failures keep the page open with a toast.
                        if (response.isOK()) {
                            final NoticeDialog noticeDialog = new NoticeDialog(IDCardOneCodeActivity.this);
                            noticeDialog.setTvSureContentVisible(true);
                            noticeDialog.setBottomButtonLayoutVisible(false);
                            noticeDialog.setLinearLayoutInputVisible(false);
                            noticeDialog.setNoticeContent("您注销操作已成功。");
                            noticeDialog.setSureButtonText("确定");
                            noticeDialog.setSureListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    noticeDialog.dismiss();
                                    // Finishing here, after dismissing the notice, returns to the
                                    // previous screen once the card is gone.
                                    finish();
                                }
                            });
                            noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        } else {
                            ToastUtil.showShortToast(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * 居民电子健康卡信息绑定加载健康卡信息
     */
    public void loadChqHealthCardInfo() {
        // Used only in binding mode from the card tap; like cancellation it reads the card number
        // from the last search or apply result.
        showProgressDialog("处理中", null, null);
        final RequestEntity<GetChqHealthCardInfoParams> requestEntity = new RequestEntity<>();
        GetChqHealthCardInfoParams params = new GetChqHealthCardInfoParams();
        params.setHealthCardId(searchChqHealthCodeResult.getHealthCardNo());
        params.setYWBH("003");
        requestEntity.setReqData(params);
        String url = Contants.APIURL.POST_LOADHEALTHCARDINFO.getUrl();

        OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build()
                .execute(new JsonCallBack<ResponseEntity<GetHealthCardInfoResult>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<GetHealthCardInfoResult> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            // A successful load ends the page at once with the card details as its
                            // result.
                            ReturnCallBack(response.getRstData());
                        } else {
                            ToastUtil.showShortToast(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Always reports RESULT_OK and finishes; a null result only leaves out the "data" extra, so
     * the caller must check that the extra is present.
     */
    private void ReturnCallBack(GetHealthCardInfoResult result) {
        Intent intent = new Intent();
        if (result != null) {
            intent.putExtra("data", result);
        }
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        /* 注册当前屏幕亮度变化监听回调 **/
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                true, mBrightnessObserver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        /* 取消屏幕亮度变化监听回调 **/
        getContentResolver().unregisterContentObserver(mBrightnessObserver);
    }

    /**
     * 屏幕亮度监听回调
     **/
    private ContentObserver mBrightnessObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // Without an open popup the page's own brightness follows the current system value;
            // with one, the popup receives both the brightness and the automatic-brightness flag
            // and handles them itself.
            if (qrCodeWindow == null || !qrCodeWindow.isShowing()) {
                ScreenUtil.setBrightness(IDCardOneCodeActivity.this, ScreenUtil.getScreenBrightness(IDCardOneCodeActivity.this));
            } else {
                qrCodeWindow.setCurrentBrightnessAndAutoBrightness(ScreenUtil.getScreenBrightness(IDCardOneCodeActivity.this),
                        ScreenUtil.isAutoBrightness(IDCardOneCodeActivity.this));
            }
        }
    };

}
