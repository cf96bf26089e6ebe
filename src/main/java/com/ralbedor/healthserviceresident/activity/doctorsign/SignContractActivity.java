/*
 * Shows a signing agreement's HTML in a WebView and submits the signing application once the user
 * has signed. start passes the agreement (HTML and agreement number) and the application
 * parameters as extras, and onCreate copies the agreement into the parameters and renders the
 * HTML. The submit button opens SignaturePadActivity, and onActivityResult takes the signature
 * from the DataHolder singleton and calls applySignForPerson. That call posts the parameters and,
 * on success, finishes the earlier signing screens and this one. ShowSignaturepadDialog feeds the
 * same post from a popup signature pad.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ralbedor.healthserviceresident.utils.DataHolder;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.HtmlAndXybhBean;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ApplySignForPersonParams;
import com.ralbedor.healthserviceresident.widget.popwindow.SignaturepadWindow;

import okhttp3.Call;

public class SignContractActivity extends BaseCompatActivity {
    private static String TAG = "SignContractActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    /**
     * Agreement passed in by start under the "data" extra; its HTML is both rendered and copied
     * into personParams.
     */
    HtmlAndXybhBean htmlAndXybhBean;
    /**
     * Application parameters passed under "data2". They collect the agreement, the signature
     * image, the labels and the document type before being posted.
     */
    private ApplySignForPersonParams personParams;

    public static void start(Context context, HtmlAndXybhBean htmlAndXybhBean, ApplySignForPersonParams personParams) {
        Intent intent = new Intent(context, SignContractActivity.class);
        intent.putExtra("data", htmlAndXybhBean);
        intent.putExtra("data2", personParams);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_contract);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("查看签约协议");
        //get data
        Intent intent = getIntent();
        if (intent != null) {
            htmlAndXybhBean = (HtmlAndXybhBean) intent.getSerializableExtra("data");
            personParams = (ApplySignForPersonParams) intent.getSerializableExtra("data2");
            // The agreement content and number are set here and again just before submission in
            // onActivityResult.
            personParams.setQYXY(htmlAndXybhBean.getHtmlContent());
            personParams.setXYBH(htmlAndXybhBean.getXybh());
        }
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code must match the one checked in onActivityResult, or the signature
                // is never submitted.
                SignaturePadActivity.startForResult(SignContractActivity.this, SignaturePadActivity.SIGNATURE);
            }
        });
        initWebView();
        // Renders the agreement straight from the extra; no request is made to fetch it.
        loadData(htmlAndXybhBean.getHtmlContent());
    }

    public void loadData(String data) {
        // An empty base URL and history URL mean the page comes from the string alone, decoded as
        // UTF-8, with no earlier page to go back to.
        webView.loadDataWithBaseURL("", data, "text/html", "utf-8", "");
    }

    /**
     * 设置WebView
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled so scripts in the agreement HTML run; their alerts, confirms and
        // prompts pass through MyWebChromeClient.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        /*允许JS自动打开窗口*/
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        /*设置WebView允许加载文件*/
        webSettings.setAllowFileAccess(true);
        /*设置WebView是否应自动加载图像*/
        webSettings.setLoadsImagesAutomatically(true);
        /* 设置WebView视图是否可以使用其内置的变焦机制*/
        webSettings.setSupportZoom(true);
        webView.setWebChromeClient(new SignContractActivity.MyWebChromeClient());
        webView.setWebViewClient(new SignContractActivity.MyWebViewClient());
    }


    /**
     * 显示签名板弹窗
     */
    private void ShowSignaturepadDialog() {

        final SignaturepadWindow popWindow = new SignaturepadWindow(SignContractActivity.this);
        popWindow.setOnButtonClickListener(new SignaturepadWindow.OnButtonClickListener() {
            @Override
            public void onSubmitButtonClick(String signImage) {
                //签名
                popWindow.backgroundAlpha(1f);
                // Submission only happens when parameters arrived with the start intent; the popup
                // is dismissed either way.
                if (personParams != null) {
                    personParams.setSignImg(signImage);
                    applySignForPerson(personParams);
                }
                popWindow.dismiss();
            }
        });
        // Anchored to the window's decor view at the bottom edge, so it shows over the whole
        // screen.
        popWindow.showAtLocation(SignContractActivity.this.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * 签约功能
     */
    private void applySignForPerson(ApplySignForPersonParams personParams) {
        showProgressDialog("处理中", null, null);
        // Labels and document type come from the current UserSession user at submit time, not from
        // the intent.
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        RequestEntity<ApplySignForPersonParams> signDataRequestEntity = new RequestEntity<>();
        //添加标签
        personParams.setLabels(userInfo.getLabels());
        personParams.setZjlx(userInfo.getZjlx());
        signDataRequestEntity.setReqData(personParams);
        OkHttpUtils.postString().url(Contants.APIURL.POST_SIGNED_APPLYSIGNFORPERSON.getUrl())
                .headers(signDataRequestEntity.getHeader())
                .content(signDataRequestEntity.getBody())
                .build()
                .readTimeOut(60 * 1000)
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> stringResponseEntity, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (stringResponseEntity.isOK()) {
                            ToastUtil.showLongToast("签约已提交，正在等待医生审核。");
                            // Other screens in the signing flow expose static instance references.
                            // Finishing them together with this one means a successful submission
                            // does not return the user to them.
                            if (SignInformationActivity.instance != null) {
                                SignInformationActivity.instance.finish();
                            }
                            if (ConfirmSignInfoActivity.instance != null) {
                                ConfirmSignInfoActivity.instance.finish();
                            }
                            SignContractActivity.this.finish();
                        } else {
                            // On a rejected submission the screen stays open with the server's
                            // message, so the user can sign and submit again.
                            ToastUtil.showToast(stringResponseEntity.getErrorMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SignaturePadActivity.SIGNATURE && RESULT_OK == resultCode) {
            // The signature is handed over through the DataHolder singleton rather than the result
            // intent. It is cleared right after reading, so a later result cannot pick up the same
            // signature.
            DataHolder instance = DataHolder.getInstance();
            String stringData = instance.getData();
            instance.setData("");
            // A null or empty signature shows a message and posts nothing.
            if (stringData == null || stringData.equals("")) {
                ToastUtil.showShortToast("签名为空");
            } else {
                if (personParams != null) {
                    personParams.setSignImg(stringData);
                    personParams.setQYXY(htmlAndXybhBean.getHtmlContent());
                    personParams.setXYBH(htmlAndXybhBean.getXybh());
                    applySignForPerson(personParams);
                }
            }
        }
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.i(TAG, "onJsAlert: " + message);
            // Each JS dialog callback only logs its message and then defers to the default
            // WebChromeClient handling.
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
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A non-empty URL with no "/" returns false, so the WebView handles it itself. Any
            // other URL, including a null or empty one, is loaded in this same view and reported
            // as handled, and any exception from loading is printed and ignored.
            if (url != null && !"".equals(url) && url.indexOf("/") < 0) {
                return false;
            } else {
                try {
                    view.loadUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only logs the finished URL; no state depends on the page completing.
            Log.i(TAG, "onPageFinished: url=" + url);
        }
    }
}
