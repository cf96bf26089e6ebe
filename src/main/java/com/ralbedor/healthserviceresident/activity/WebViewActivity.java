/*
 * Shows a web page in a WebView under a toolbar, and lets the user share it or react to special
 * URLs. Callers launch it through the static start helpers. These pack the title, share fields,
 * URL and an optional action with its URL prefix into Intent extras. onCreate sets up the toolbar,
 * the QQ share helpers and the WebView settings; initData then reads the extras, styles the title,
 * loads the URL and decides whether the share button shows. MyWebViewClient routes navigation: it
 * runs the action when a URL starts with the prefix and hands payment links to other apps, while
 * choosing a family member asks the server for a new URL and reloads with cleared history.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.familygroup.FamilyVListActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.share.QQShareByTencent;
import com.ralbedor.healthserviceresident.utils.share.QQZoneShareByTencent;
import com.ralbedor.healthserviceresident.utils.share.ShareTypeManager;
import com.ralbedor.healthserviceresident.vo.FamilyVBean;
import com.ralbedor.healthserviceresident.vo.MedicalHealthUrlParam;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.ralbedor.healthserviceresident.widget.popwindow.PopupwindowShare;
import com.tencent.tauth.Tencent;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * title drives several branches (toolbar back handling, share visibility, the analytics page
 * name). initData always leaves it non-null: empty or missing extras become "", and with no Intent
 * it keeps its "" initializer.
 */
public class WebViewActivity extends BaseCompatActivity {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_name)
    TextView tvName;

    private static final String TAG = WebViewActivity.class.getSimpleName();
    public static final String WEBVIEW_TITLE = "webview_title";
    public static final String WEBVIEW_TITLE_URL = "webview_title_url";
    public static final String WEBVIEW_TEXT = "webview_text";
    public static final String WEBVIEW_URL = "webview_url";
    public static final String WEBVIEW_PIC = "webview_pic";
    public static final String WEBVIEW_SHARE = "webview_share";
    /**
     * Request code passed to FamilyVListActivity. onActivityResult matches it to reload the page
     * for the chosen member.
     */
    private static final int CHOOSE_FAMILY = 103;
    public static final String SHARE_TITLE = "share_title";
    public static final String WEBVIEW_REQUEST_CODE = "webview_request_code";
    public static final String WEBVIEW_ACTION_PATTEN = "webview_action_patten";
    public static final String WEBVIEW_ACTION = "webview_action";
    @BindView(R.id.pbar_more)
    ProgressBar progressBar;
    @BindView(R.id.webView)
    WebView webView = null;

    /**
     * Creation time, read only by onPageFinished to log elapsed milliseconds.
     */
    private Date curDate;
    /**
     * After initData, action and actionPatten are either both set or both null. MyWebViewClient
     * and onBackPressed rely on this when they call action after testing only actionPatten.
     */
    private WebAction action = null;
    private String actionPatten = null;

    private QQShareByTencent qqShareByTencent;
    private QQZoneShareByTencent qqZoneShareByTencent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private String title = "";
    private String shareTitle = "";
    private String titleUrl = "";
    private String text = "";
    private String url = "";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private String picUrl = "";
    /**
     * Defaults to true, so launchers that never put WEBVIEW_SHARE still get the share button when
     * the other checks in initData pass.
     */
    private boolean isOpenShare = true;

    /**
     * Basic launcher: share stays enabled, and no picture or action is passed, so picUrl becomes
     * "" and action stays null.
     */
    public static void start(Context context, String title, String titleUrl, String text, String url, String shareTitle) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra(WEBVIEW_TITLE, title);
        starter.putExtra(WEBVIEW_TITLE_URL, titleUrl);
        starter.putExtra(WEBVIEW_TEXT, text);
        starter.putExtra(WEBVIEW_URL, url);
        starter.putExtra(SHARE_TITLE, shareTitle);
        context.startActivity(starter);
    }

    /**
     * Same as the basic launcher, but the caller can turn the share button off through
     * WEBVIEW_SHARE.
     */
    public static void start(Context context, String title, String titleUrl, String text, String url, String shareTitle, boolean isShare) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra(WEBVIEW_TITLE, title);
        starter.putExtra(WEBVIEW_TITLE_URL, titleUrl);
        starter.putExtra(WEBVIEW_TEXT, text);
        starter.putExtra(WEBVIEW_URL, url);
        starter.putExtra(WEBVIEW_SHARE, isShare);
        starter.putExtra(SHARE_TITLE, shareTitle);
        context.startActivity(starter);
    }

    /**
     * Full launcher. The action is put as a Serializable extra, so the WebAction and everything it
     * holds must be serializable to travel in the Intent.
     */
    public static void start(Context context, String title, String titleUrl, String text, String url, String shareTitle, boolean isShare, String actionPatten, WebAction action) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra(WEBVIEW_TITLE, title);
        starter.putExtra(WEBVIEW_TITLE_URL, titleUrl);
        starter.putExtra(WEBVIEW_TEXT, text);
        starter.putExtra(WEBVIEW_URL, url);
        starter.putExtra(WEBVIEW_SHARE, isShare);
        starter.putExtra(SHARE_TITLE, shareTitle);
        starter.putExtra(WEBVIEW_ACTION_PATTEN, actionPatten);
        starter.putExtra(WEBVIEW_ACTION, action);
        context.startActivity(starter);
    }

    /**
     * Adds a picture URL, which only the QQ and QQ zone share paths use.
     */
    public static void start(Context context, String title, String titleUrl, String text, String url, String shareTitle, String picUrl) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra(WEBVIEW_TITLE, title);
        starter.putExtra(WEBVIEW_TITLE_URL, titleUrl);
        starter.putExtra(WEBVIEW_TEXT, text);
        starter.putExtra(WEBVIEW_URL, url);
        starter.putExtra(SHARE_TITLE, shareTitle);
        starter.putExtra(WEBVIEW_PIC, picUrl);
        context.startActivity(starter);
    }


    /**
     * requestCode is also stored as an extra because initData hides the share button when it
     * equals 3. No share text or links are passed, so those fields end up null.
     */
    public static void startForResult(Activity activity, String title, String url, int requestCode, String actionPatten, WebAction action) {
        Intent starter = new Intent(activity, WebViewActivity.class);
        starter.putExtra(WEBVIEW_TITLE, title);
        starter.putExtra(WEBVIEW_URL, url);
        starter.putExtra(WEBVIEW_REQUEST_CODE, requestCode);
        starter.putExtra(WEBVIEW_ACTION_PATTEN, actionPatten);
        starter.putExtra(WEBVIEW_ACTION, action);

        activity.startActivityForResult(starter, requestCode);

    }

    /**
     * Action launcher without share fields; share stays enabled by default.
     */
    public static void start(Context context, String title, String url, String actionPatten, WebAction action) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra(WEBVIEW_TITLE, title);
        starter.putExtra(WEBVIEW_URL, url);
        starter.putExtra(WEBVIEW_ACTION_PATTEN, actionPatten);
        starter.putExtra(WEBVIEW_ACTION, action);

        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        // title is read at click time, after initData has filled it. For "微信支付" the arrow goes
        // through onBackPressed so the payment prompt can appear; otherwise it steps back in web
        // history or closes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (title.equals("微信支付")) {
                    onBackPressed();
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }

            }
        });
        // Two Tencent instances are made from the same key, one per share helper. onActivityResult
        // forwards results only to the QQ zone helper's listener.
        qqZoneShareByTencent = new QQZoneShareByTencent(this, Tencent.createInstance(Contants.TENCENT_KEY, this.getApplicationContext()));
        qqShareByTencent = new QQShareByTencent(this, Tencent.createInstance(Contants.TENCENT_KEY, this.getApplicationContext()));

        curDate = new Date(System.currentTimeMillis());
        // initWebView must run before initData, because initData calls loadUrl and the settings
        // and clients need to be in place first.
        initWebView();
        initData();
    }

    /**
     * Reads the launch extras into fields, styles the title, pairs up the action fields, loads the
     * URL and sets share-button visibility. An empty URL shows a toast and stops before loading,
     * leaving the share icon as the layout defines it.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtil.showLongToast("地址不能为空");
            return;
        }
        title = intent.getStringExtra(WEBVIEW_TITLE);
        titleUrl = intent.getStringExtra(WEBVIEW_TITLE_URL);
        text = intent.getStringExtra(WEBVIEW_TEXT);
        url = intent.getStringExtra(WEBVIEW_URL);
        shareTitle = intent.getStringExtra(SHARE_TITLE);
        picUrl = intent.getStringExtra(WEBVIEW_PIC);
        isOpenShare = intent.getBooleanExtra(WEBVIEW_SHARE, true);

        if (picUrl == null) {
            picUrl = "";
        }

        if (TextUtils.isEmpty(title)) {

            title = "";
            toolbarTitle.setText("");

        } else {

            if (title.contains("(")) {

                // Text from the first "(" to the end is drawn at 15 dip. For example,
                // "Clinic(East)" keeps "Clinic" at toolbar size and shrinks "(East)".
                SpannableStringBuilder ssb = new SpannableStringBuilder(title);
                ssb.setSpan(new AbsoluteSizeSpan(15, true), title.indexOf("("), title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                toolbarTitle.setText(ssb);

            } else if (MyApplication.getInstance().getPackageName().contains("beichen")) {

                // Applies only when the package name contains "beichen". For the "健康档案" title,
                // toolbarTitle stays unset; tvName shows the signed-in user's name instead, and
                // tapping it opens the family list to switch member.
                if (title.equals("健康档案")) {

                    tvName.setVisibility(View.VISIBLE);

                    UserInfo userInfo = UserSession.getInstance().getUserInfo();
                    if (userInfo != null) {
                        tvName.setText(userInfo.getName());
                    }
                    tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FamilyVListActivity.startForResult(WebViewActivity.this, true, CHOOSE_FAMILY);
                        }
                    });

                } else {
                    toolbarTitle.setText(title);
                }
            } else {
                toolbarTitle.setText(title);
            }

        }

        action = (WebAction) intent.getSerializableExtra(WEBVIEW_ACTION);

        actionPatten = intent.getStringExtra(WEBVIEW_ACTION_PATTEN);

        // A pattern without an action, or an action without a pattern, is dropped entirely, so
        // later code can test actionPatten alone.
        if (action == null || actionPatten == null) {
            action = null;

            actionPatten = null;
        }
        Log.i(TAG, "WebViewActivity-LoadUrl:" + url);
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showLongToast("地址错误，地址不能为空");
            return;
        }
        webView.loadUrl(url);
        // The share icon is set only once a URL has actually been loaded.
        ivRight.setImageResource(R.drawable.fenxiang);

        if (isOpenShare) {

            int requestCode = intent.getIntExtra(WEBVIEW_REQUEST_CODE, 0);
            // The share button is hidden for any title containing "健康档案", "医院详情" or "支付". It is
            // also hidden for request code 3 and when neither QQ nor WeChat is installed.
            if (title.contains("健康档案") || title.contains("医院详情") || title.contains("支付")) {
                ivRight.setVisibility(View.INVISIBLE);
            } else if (SystemUtils.isQQClientAvailable(this) || SystemUtils.isWeixinAvilible(this)) {
                if (requestCode == 3) {
                    ivRight.setVisibility(View.INVISIBLE);
                } else {
                    ivRight.setVisibility(View.VISIBLE);
                }
            } else {
                ivRight.setVisibility(View.INVISIBLE);
            }
        } else {
            ivRight.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Opens the share popup and maps the tapped item's "ItemText" to a target. The two WeChat
     * entries go through ShareTypeManager with titleUrl, and the QQ entries through the Tencent
     * helpers with picUrl. Text matching none of them just dismisses the popup.
     */
    @OnClick(R.id.iv_right)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                PopupwindowShare popu = new PopupwindowShare(this);
                popu.showPopupWindow();
                popu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        // The popup adapter's items are maps keyed by "ItemText"; this cast
                        // depends on that shape.
                        HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);

                        ShareTypeManager share = new ShareTypeManager(WebViewActivity.this);
                        if (item.get("ItemText").equals("微信好友")) {
                            share.shareShow(shareTitle, titleUrl, text, url, Wechat.NAME);
                        } else if (item.get("ItemText").equals("朋友圈")) {
                            share.shareShow(shareTitle, titleUrl, text, url, WechatMoments.NAME);
                        } else if (item.get("ItemText").equals("QQ空间")) {

                            qqZoneShareByTencent.shareToQZone(shareTitle, text, url, picUrl);
                        } else if (item.get("ItemText").equals("QQ")) {

                            qqShareByTencent.shareToQQ(shareTitle, text, url, picUrl);
                        }
                        popu.dismiss();
                    }
                });

                break;

            default:
                break;
        }

    }

    /**
     * Enables JavaScript, DOM storage, the database and the app cache, with both cache locations
     * in app-private directories. From Lollipop on, mixed content loads in compatibility mode.
     * Finally it installs the chrome and view clients that drive the progress bar and URL routing.
     */
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setBlockNetworkImage(false);//解决图片不显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置webview是否支持zoom
        settings.setSupportZoom(true);

        //打开本地缓存提供JS调用,至关重要
        settings.setDomStorageEnabled(true);

        settings.setDatabaseEnabled(true);
        String dir = this.getApplicationContext().getDir("db",
                Context.MODE_PRIVATE).getPath();
        //设置数据库缓存路径
        settings.setDatabasePath(dir);
        // 设置 Application Caches 缓存目录
        String appCacheDir = this.getApplicationContext().getDir("cache",
                Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCacheDir);
        // The app cache is capped at 10 MB (10 * 1024 * 1024 = 10485760 bytes).
        settings.setAppCacheMaxSize( 10 * 1024 * 1024);

        webView.setWebChromeClient(new MyWebChromeClient());

        webView.setWebViewClient(new MyWebViewClient());

    }

    @Override
    protected String getMobclickPageName() {
        // The analytics page name is the page title, which is "" when none was passed.
        return title;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // On the WeChat pay page, once the history is exhausted, the user is asked whether
            // payment finished. Submit runs the passed action; cancel finishes the activity.
            // Without an action the page just closes.
            if (title.equals("微信支付")) {

                // Tests actionPatten rather than action, relying on initData having nulled both
                // together. Submit does not finish the activity, so the action decides what
                // happens next.
                if (actionPatten != null && !actionPatten.isEmpty()) {
                    final NoticeDialog noticeDialog = new NoticeDialog(this);
                    noticeDialog.setLinearLayoutInputVisible(false);
                    noticeDialog.setNoticeContent("您已经完成了微信支付了吗？");
                    noticeDialog.setCancelButtonText("尚未支付");
                    noticeDialog.setSubmitButtonText("已经支付");
                    noticeDialog.setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            noticeDialog.dismiss();
                            action.doAction(WebViewActivity.this);
                        }
                    });
                    noticeDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            noticeDialog.dismiss();
                            finish();
                        }
                    });
                    noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                } else {
                    finish();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onNavigateUpClicked() {
        // The up button closes the page directly, skipping web history and the payment prompt.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // While the share icon is visible, results are first passed to the Tencent SDK for the QQ
        // zone listener. The family-pick result is handled afterwards, independently of that
        // check.
        if (ivRight.getVisibility() == View.VISIBLE) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqZoneShareByTencent.getmIUiListener());

            // Tencent SDK request/result codes for the share callback
            if (requestCode == 10100) {
                if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                    Tencent.handleResultData(data, qqZoneShareByTencent.getmIUiListener());
                }

            }
        }
        switch (resultCode) {
            // 如果返回用户选择操作的result_ok常量,结果码一致
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case CHOOSE_FAMILY:
                        // The chosen member comes back under the "data" extra. Its name and card
                        // number are used to request a fresh record URL.
                        FamilyVBean person = (FamilyVBean) data.getSerializableExtra("data");
                        medicalHealthUrl(person.getMEMBERNAME(), person.getCARDNO());
                        break;
                }
                break;
        }
    }

    /**
     * Posts the name and identity number to the medical health URL endpoint behind a progress
     * dialog. On a network error it only toasts. On an OK response it swaps the page; otherwise it
     * toasts the server's error message.
     */
    private void medicalHealthUrl(final String name, String cardNo) {

        showProgressDialog("处理中", null, null);

        RequestEntity requestEntity = new RequestEntity();
        MedicalHealthUrlParam data = new MedicalHealthUrlParam();
        data.setName(name);
        data.setIdentity(cardNo);
        requestEntity.setReqData(data);

        OkHttpUtils.postString().url(Contants.APIURL.POST_MEDICALHEALTHURL.getUrl())
                .headers(requestEntity.getHeader()).content(requestEntity.getBody()).build().execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                dismissProgressDialog();
                if (response.isOK()) {
                    webView.clearHistory();
                    webView.clearCache(true);
                    // The flag makes onPageFinished clear history again once the new page has
                    // loaded, so back cannot return to the previous member's record.
                    isReloadData = true;
                    webView.loadUrl(response.getRstData());
                    // tvName switches to the new member only after the server accepted the
                    // request.
                    tvName.setText(name);
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });


    }

    /**
     * Logs JavaScript alert, confirm and prompt messages and leaves their handling to the default
     * client. It also drives the progress bar.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.i(TAG, "onJsAlert: " + message);
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            Log.i(TAG, "onJsConfirm: " + message);
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            Log.i(TAG, "onJsPrompt: " + message);

            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String newTitle) {
            super.onReceivedTitle(view, newTitle);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides at 100 and reappears for any lower value, so a new load after a
            // finished one shows it again. For example, progress 40 makes it visible and sets it
            // to 40.
            if (newProgress == 100) {

                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)

                    progressBar.setVisibility(View.VISIBLE);

                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Set by medicalHealthUrl and reset by onPageFinished after every page, so it affects only the
     * first page that finishes after it is set.
     */
    private boolean isReloadData = false;

    public class MyWebViewClient extends WebViewClient {

        /**
         * Returning true means the code handled the navigation itself, either by loading in this
         * view or by starting another app. Returning false lets the WebView load the URL
         * unchanged.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            // A non-empty URL with no "/" is left to the WebView; for example, "about:blank" takes
            // this branch.
            if (url != null && !"".equals(url) && url.indexOf("/") < 0) {
                return false;
            } else if (actionPatten != null && Uri.decode(url).startsWith(actionPatten)) {
                // The URL is percent-decoded before the prefix test, so encoded links still match.
                // A matching URL is never loaded; only the action runs.
                action.doAction(WebViewActivity.this);
                return true;
            } else {
                if (url.contains("weixin") || url.contains("AltarPayH5")) {
                    // Payment deep links go through ACTION_VIEW to whichever app handles the
                    // scheme. If none does, startActivity throws and a notice dialog says the app
                    // is not installed.
                    if (url.startsWith("weixin://wap/pay?")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            final NoticeDialog noticeDialog = new NoticeDialog(WebViewActivity.this);
                            noticeDialog.setLinearLayoutInputVisible(false);
                            noticeDialog.setTitle("提示");
                            noticeDialog.setNoticeContent("您暂未安装微信。");
                            noticeDialog.setBottomButtonLayoutVisible(false);
                            noticeDialog.setTvSureContentVisible(true);
                            noticeDialog.setSureButtonText("确认");
                            noticeDialog.setSureListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    noticeDialog.dismiss();
                                }
                            });
                            noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        }
                    } else if (url.startsWith("https://wx.tenpay.com")) {
                        // Pages on this host are loaded with an extra Referer header added to the
                        // request.
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", "https://pay.example");
                        view.loadUrl(url, extraHeaders);
                    } else {
                        try {
                            view.loadUrl(url);// 加载新的url
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        view.loadUrl(url);// 加载新的url
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Any URL not mentioning "weixin" or "AltarPayH5" is loaded in this same view.
                    return true;
                }
            }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Measures from onCreate, not from the start of this page, so each later page logs a
            // larger number.
            long curTime = new Date(System.currentTimeMillis()).getTime();
            Log.e("onPageFinished", "" + (curTime - curDate.getTime()));
            Log.i(TAG, "onPageFinished: url=" + url);
            if (isReloadData) {
                view.clearHistory();
            }
            isReloadData = false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so such pages never display.
            handler.cancel();
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, the back key steps back and consumes the event. Without history, the
        // default handling runs and reaches onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (webView.canGoBack())
                webView.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //可序列化的页面动作
    public interface WebAction extends Serializable {
        /**
         * Called with this activity so the action can finish or navigate it. Implementations
         * travel through Intent extras, so their fields must be serializable too.
         */
        void doAction(WebViewActivity webViewActivity);
    }
}
