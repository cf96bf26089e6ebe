/*
 * Queries the server for the payment result of one signing order and moves the user to the result
 * screen. The caller first gives the serial number and order number through setLshAndQyddh; then
 * WebViewActivity invokes doAction. That runs one authenticated GET and, on success, opens
 * PayResultActivity with the first order's state and closes the hosting activity. Failures only
 * show a toast.
 */
package com.ralbedor.healthserviceresident.webaction;

import android.app.Activity;
import android.app.ProgressDialog;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.PayResultActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.ORDERSBean;
import com.ralbedor.healthserviceresident.vo.QueryPayBean;

import okhttp3.Call;

/**
 *描述：支付完成查询支付结果
 */
public class WeiXinPayAction implements WebViewActivity.WebAction{
    /**
     * Both default to "", so if setLshAndQyddh is never called the placeholders in the URL are
     * replaced with empty text.
     */
    private String lsh="";
    private String qyddh="";

    protected ProgressDialog progressDialog = null;


    /**
     * Must be called before doAction; the values are read only when the request URL is built.
     */
    public void setLshAndQyddh(String lsh,String qyddh) {
        this.lsh=lsh;
        this.qyddh=qyddh;
    }

    @Override
    public void doAction(WebViewActivity activity) {
        queryPayList(activity);
    }


    private void queryPayList(final Activity activity) {

        RequestEntity request = new RequestEntity();
        // Marks the request as needing authentication before its headers are copied onto the GET
        // below.
        request.setAuthen(true);

        // String.replace swaps every occurrence of each literal placeholder. For example lsh "A1"
        // and qyddh "B2" turn "{lsh}" into "A1" and "{qyddh}" into "B2" in the configured URL.
        GetBuilder builder = OkHttpUtils.get().url(Contants.APIURL.GET_QUERYPAYLIST.getUrl().replace("{lsh}",lsh).replace("{qyddh}",qyddh));
        builder.headers(request.getHeader()).build().execute(new JsonCallBack<ResponseEntity<QueryPayBean>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                // Any network or parsing failure ends here with a generic message. The activity
                // stays open, so the user remains on the current page.
                ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<QueryPayBean>  response, RequestCall requestCall) {
                if (response.isOK()) {
                    QueryPayBean payBean = response.getRstData();

                    // Only the first order is used, and its pay state decides what the result page
                    // shows: a paid order as 支付成功, the result page's success text.
                    if(payBean.getORDERS().size() > 0){
                        ORDERSBean orderBean =payBean.getORDERS().get(0);

                        ORDERSBean.OrderinfoBean orderinfoBean = orderBean.getOrderinfo();
                        // A T_STATE of exactly "1" shows the fixed success text. Any other value
                        // passes the order's own pay-state text through unchanged.
                        PayResultActivity.start(activity,payBean,orderinfoBean.getT_STATE().equals("1") ? "支付成功" : orderinfoBean.getPayState());
                        // Finishing the host means the back button from the result screen skips
                        // this page.
                        activity.finish();
                    }
                    else
                    {
                        ToastUtil.showLongToast("获取签约信息失败");
                    }

                } else {
                    // A non-OK response shows the server's own error message and leaves the page
                    // open.
                    ToastUtil.showLongToast(response.getErrorMsg());
                }

            }
        });
    }
}
