/*
 * Fetches one sign record's agreement HTML from the server and renders it in a WebView. start puts
 * the record key into the "data" extra, and onCreate reads it back and passes it to loadContract.
 * loadContract puts the key into the endpoint URL and sends a GET with the request entity's
 * headers. The progress dialog shown before the request is dismissed in both callbacks, so it
 * closes whether the call fails or returns.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;

import okhttp3.Call;

/**
 * Shows the signed agreement of a sign record, whose HTML the server keeps.
 */
public class WebViewLoadHtmlStringActivity extends BaseCompatActivity {

    /**
     * Assigned in onCreate before loadContract starts the request, so the response callback finds
     * it set.
     */
    private WebView webView;

    public static void start(Activity activity, String lsh) {
        Intent intent = new Intent(activity, WebViewLoadHtmlStringActivity.class);
        intent.putExtra("data", lsh);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_load_html_string);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("签约协议");
        webView = (WebView) findViewById(R.id.webView);
        loadContract(getIntent().getStringExtra("data"));
    }

    private void loadContract(String lsh) {
        showProgressDialog("加载中", null, null);
        RequestEntity<String> requestEntity = new RequestEntity<>();
        // Every literal "{lsh}" in the endpoint template is replaced by the key; for example a
        // template ending in /contract/{lsh} with key 123 becomes /contract/123.
        String url = Contants.APIURL.GET_SIGNCONTRACTBYLSH.getUrl().replace("{lsh}", lsh);
        OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build().execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                dismissProgressDialog();
                if (response.isOK()) {
                    // With a null base URL the HTML has no server origin, so relative links or
                    // resources inside it don't resolve against the API host; the body is read as
                    // UTF-8 text/html.
                    webView.loadDataWithBaseURL(null, response.getRstData(), "text/html", "utf-8", null);
                } else {
                    // A non-OK envelope shows the server's message and renders nothing, so the
                    // WebView stays blank.
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }
}
