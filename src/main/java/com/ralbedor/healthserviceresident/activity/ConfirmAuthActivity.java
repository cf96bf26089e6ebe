/*
 * Handles a scanned login code in two requests. loadInfo fetches the info for the code, shows the
 * doctor's name and enables the confirm button, and closes the screen if that fails. Pressing the
 * button runs confirm, which posts the code back and closes the screen once the server accepts it.
 * qrCode is set in onCreate before either request, and both requests read it.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.ScanLoginInfo;

import java.util.Collections;
import java.util.Map;

import butterknife.ButterKnife;
import okhttp3.Call;

/**
 * A scanned login code: shows the doctor named on it and, on confirming, lets that doctor log in.
 */
public class ConfirmAuthActivity extends BaseCompatActivity {

    TextView toolbarTitle;
    Toolbar toolbar;
    TextView tvDocName;
    Button btnSure;

    /**
     * The scanned code, set once in onCreate from the "qrcode" extra and sent in both requests.
     */
    private String qrCode;

    public static void startActivity(Activity activity, String qrCode) {
        Intent intent = new Intent(activity, ConfirmAuthActivity.class);
        intent.putExtra("qrcode", qrCode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_auth);
        // Binding comes after setContentView, because the views must already be in the layout.
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("扫码登录");
        qrCode = getIntent().getStringExtra("qrcode");
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // Info is loaded at once, and the dialog has no cancel listener, so back can't cancel it
        // during loading.
        loadInfo();
    }

    private void loadInfo() {
        showProgressDialog("加载中", null, null);
        // The code is URI-encoded before it replaces {code}, so characters such as / or & stay
        // inside that part of the URL; for example a/b becomes a%2Fb.
        String url = Contants.APIURL.GET_SCANLOGININFO.getUrl().replace("{code}", Uri.encode(qrCode));
        OkHttpUtils.get().url(url).headers(new RequestEntity().getHeader()).build().execute(new JsonCallBack<ResponseEntity<ScanLoginInfo>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("网络错误，请稍后重试。");
                // Without the doctor's name there is nothing to confirm, so a failed load closes
                // the screen.
                finish();
            }

            @Override
            public void onResponse(ResponseEntity<ScanLoginInfo> response, RequestCall requestCall) {
                dismissProgressDialog();
                if (response.isOK()) {
                    // When isOK is true, the response is taken to carry a ScanLoginInfo; only its
                    // doctor name is used.
                    tvDocName.setText(response.getRstData().getDoctorName());
                    btnSure.setEnabled(true);
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                    finish();
                }
            }
        });
    }

    private void confirm() {
        showProgressDialog("处理中", null, null);
        RequestEntity<Map<String, String>> requestEntity = new RequestEntity<>();
        // Only the code is sent, under the single key Code.
        requestEntity.setReqData(Collections.singletonMap("Code", qrCode));
        OkHttpUtils.postString().url(Contants.APIURL.POST_SCANLOGINCONFIRM.getUrl()).headers(requestEntity.getHeader())
                .content(requestEntity.getBody()).build().execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                // Unlike loadInfo, a failed confirm keeps the screen open so the resident can
                // press again.
                ToastUtil.showLongToast("网络错误，请稍后重试。");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                dismissProgressDialog();
                if (response.isOK()) {
                    ToastUtil.showLongToast("授权登录成功");
                    // The response body isn't used; success alone closes the screen.
                    finish();
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }
}
