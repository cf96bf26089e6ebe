/*
 * Starts an Alipay order payment from a button handler and reports the outcome in a dialog. payV2
 * checks that an app id and at least one private key are set, then builds and signs the order
 * parameters through OrderInfoUtil2_0. It then runs PayTask.payV2 on a new background thread. The
 * returned result map comes back as an SDK_PAY_FLAG message to mHandler, which wraps it in
 * PayResult and shows a success or failure notice through showAlert. check separately tests
 * whether any installed activity can open the alipays scheme.
 */
package com.ralbedor.healthserviceresident.activity.alipay;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.OrderInfoUtil2_0;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;

import java.util.Map;

public class AlipyDemoActivity extends AppCompatActivity {
    /**
     * Message code that marks a payment result, so handleMessage can tell it apart from other
     * messages.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String,String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showAlert(AlipyDemoActivity.this,  getString(R.string.pay_success) + payResult);
                    } else {
                        showAlert(AlipyDemoActivity.this, getString(R.string.pay_failed) + payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    public static final String APPID = "";
    public static final String RSA2_PRIVATE = "";
    public static final String RSA_PRIVATE = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipy_demo);
    }

    /**
     * 支付宝支付业务示例
     */
    public void payV2(View v) {
        // Payment needs the app id plus at least one of the two private keys; otherwise the user
        // sees an error and no order is built.
        if (TextUtils.isEmpty(APPID) || (TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE))) {
            showAlert(AlipyDemoActivity.this, getString(R.string.error_missing_appid_rsa_private));
            return;
        }
        // RSA2 is used whenever its key is non-empty; otherwise RSA_PRIVATE is used, and the guard
        // above ensures that key is non-empty.
        boolean rsa2 = (RSA2_PRIVATE.length() > 0);
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, rsa2);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String privateKey = rsa2 ? RSA2_PRIVATE : RSA_PRIVATE;
        String sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2);
        // The final order string is the encoded parameters followed by the signature parameter,
        // joined with "&".
        final String orderInfo = orderParam + "&" + sign;


        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(AlipyDemoActivity.this);
                // payV2 blocks until the payment flow finishes, which is why this runs on its own
                // thread rather than on the UI thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Sends the result back to the UI thread, where mHandler turns it into a dialog.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }



    /**
     * Shows a centred notice over the window's decor view; both buttons only dismiss it.
     */
    private void showAlert(Context ctx, String info) {
        final NoticeDialog noticeDialog = new NoticeDialog(this);
        noticeDialog.setLinearLayoutInputVisible(false);
        noticeDialog.setNoticeContent(info);
        noticeDialog.setCancelButtonText("取消");
        noticeDialog.setSubmitButtonText("确定");
        noticeDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
    * 检测该设备上是否安装了支付宝
    */
    public boolean check() {
        // Returns true when some installed activity resolves an ACTION_VIEW intent for this
        // alipays URI; payV2 does not call it.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(
                Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        return componentName != null;
    }

}
