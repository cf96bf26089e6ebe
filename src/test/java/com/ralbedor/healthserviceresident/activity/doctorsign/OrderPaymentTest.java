/*
 * Drives the order payment screens against the test backend. `pendingOrder` rewrites the first
 * order of one pending application so that it expires a chosen time from now, and `order` opens
 * the order screen and waits for its list. `pay` picks a way of paying and returns the intent of
 * the screen that starts next. Each test then builds that screen from the returned intent to check
 * the result page, the WeChat page and its back-press query, the countdown that ends paying at
 * expiry, and the demo screen's missing-key notice. Tests steer the app by mutating the JSON
 * objects the backend hands back.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.BackendTest;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.activity.alipay.AlipyDemoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static com.ralbedor.healthserviceresident.activity.doctorsign.SignRecordsTest.laidOut;
import static com.ralbedor.healthserviceresident.activity.doctorsign.SignRecordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderPaymentTest extends BackendTest {

    /**
     * Key of the application whose first order these tests pay; SocialInsuranceActivityTest also
     * opens a bill for it.
     */
    static final String PENDING = "QY20240612093000";

    /** The pending application's order, to be paid within the given time from now. */
    static JsonObject pendingOrder(long millisLeft) {
        // Walks from the application found by its lsh to ORDERS[0].orderinfo; callers also change
        // the returned object, as with T_STATE below, to change the order the screens load.
        JsonObject info = backend.find("signApplications", "lsh", PENDING).getAsJsonArray("ORDERS").get(0).getAsJsonObject().getAsJsonObject("orderinfo");
        // The expiry is wall-clock time plus millisLeft in the pattern yyyy-MM-dd HH:mm:ss, so a
        // negative value such as -1000 gives an order that expired one second ago.
        info.addProperty("T_DT_TIMEEXPIRE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + millisLeft)));
        return info;
    }

    /**
     * The application key goes in as data, false as data2 and the order id as data3; the list is
     * laid out only after its adapter is set, so that its rows can be found.
     */
    static OrderInformationActivity order(String lsh, String orderId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInformationActivity.class)
                .putExtra("data", lsh).putExtra("data2", false).putExtra("data3", orderId);
        OrderInformationActivity order = Robolectric.buildActivity(OrderInformationActivity.class, intent).setup().get();
        waitFor(() -> ((RecyclerView) order.findViewById(R.id.recyclerview)).getAdapter() != null);
        laidOut(order, R.id.recyclerview);
        return order;
    }

    /** Chooses the way of paying and confirms: the screen started next. */
    static Intent pay(OrderInformationActivity order, int way) throws Exception {
        order.findViewById(way).performClick();
        // Choosing a way of paying is what enables confirm; the first test shows that it starts
        // disabled.
        assertTrue(order.findViewById(R.id.tv_confirm).isEnabled());
        order.findViewById(R.id.tv_confirm).performClick();
        // The next screen starts only after a backend round trip, so this waits until a started
        // intent can be peeked before taking it.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        return shadowOf(order).getNextStartedActivity();
    }

    @Test
    public void anOrderInTimeCountsDownAndAlipayAnswersUnpaid() throws Exception {
        login(YOUNG_RESIDENT);
        // One hour left; since a few seconds may pass before the countdown is read, any value from
        // 00:59:50 to 01:00:00 is accepted.
        pendingOrder(3600 * 1000L);
        OrderInformationActivity order = order(PENDING, "DD20240612093000");
        assertEquals("待支付", text(order, R.id.tv_pay_state));
        assertEquals("80.00元", text(order, R.id.tv_pay_money));
        assertTrue(text(order, R.id.tv_count_time).matches("00:59:5\\d|01:00:00"));
        assertFalse(order.findViewById(R.id.tv_confirm).isEnabled());

        Intent result = pay(order, R.id.ll_zhifubao);
        // The Alipay path reports failure in data5, and the result screen then shows its headline
        // in red and hides its save button.
        assertEquals("支付失败", result.getStringExtra("data5"));
        PayResultActivity payResult = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        TextView headline = payResult.findViewById(R.id.tv_pay_success);
        assertEquals("支付失败", headline.getText().toString());
        assertEquals(Color.parseColor("#f05050"), headline.getCurrentTextColor());
        assertEquals(View.GONE, payResult.findViewById(R.id.tv_save).getVisibility());
        // Reading the order again proves that the failed payment left T_STATE at 0; the zero
        // argument only rewrites the expiry.
        assertEquals("0", pendingOrder(0).get("T_STATE").getAsString());
    }

    @Test
    public void weChatOpensThePayPageAndBackQueriesTheOrderAgain() throws Exception {
        login(YOUNG_RESIDENT);
        pendingOrder(3600 * 1000L);
        Intent pageIntent = pay(order(PENDING, "DD20240612093000"), R.id.ll_weixin);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, pageIntent).setup().get();
        // The pay page loads the backend's WxPay page for this order id.
        assertEquals(backend.getAddress() + "page/WxPay/DD20240612093000", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // While the order is unpaid, the query after back reports pending and the pay page closes.
        assertEquals("待支付", backAfterPaying(page).getStringExtra("data5"));
        assertTrue(page.isFinishing());

        // Marking the order paid makes the same query open the success screen, whose button then
        // reads close.
        pendingOrder(3600 * 1000L).addProperty("T_STATE", "1");
        Intent paid = backAfterPaying(Robolectric.buildActivity(WebViewActivity.class, pageIntent).setup().get());
        PayResultActivity payResult = Robolectric.buildActivity(PayResultActivity.class, paid).setup().get();
        assertEquals("支付成功", text(payResult, R.id.tv_pay_success));
        assertEquals("关闭", text(payResult, R.id.tv_save));
    }

    /** Back on the pay page, answered "已经支付": the result screen that the query opens. */
    private static Intent backAfterPaying(WebViewActivity page) throws Exception {
        // Back does not leave the page directly: it shows a notice asking whether the WeChat
        // payment was finished, and submitting that notice makes the screen query the order.
        page.onBackPressed();
        assertEquals("您已经完成了微信支付了吗？", text(latestPopup().getContentView(), R.id.tv_notice_content));
        clickInPopup(R.id.btn_submit);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void payingEndsWhenTheOrderExpires() throws Exception {
        login(YOUNG_RESIDENT);
        // Expired one second ago: the order still reads pending but offers neither confirm nor a
        // countdown.
        pendingOrder(-1000);
        OrderInformationActivity expired = order(PENDING, "DD20240612093000");
        assertEquals("待支付", text(expired, R.id.tv_pay_state));
        assertEquals(View.GONE, expired.findViewById(R.id.tv_confirm).getVisibility());
        assertEquals(View.GONE, expired.findViewById(R.id.ll_count_time).getVisibility());

        // With 2.5 seconds left, running four seconds of main looper time carries the countdown
        // past expiry, so it shows the timeout text and confirm turns disabled.
        pendingOrder(2500);
        OrderInformationActivity order = order(PENDING, "DD20240612093000");
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_confirm).getVisibility());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals("支付超时", text(order, R.id.tv_count_time));
        assertFalse(order.findViewById(R.id.tv_confirm).isEnabled());
        // the ways of paying are gone, so that none can enable confirm again
        assertFalse(laidOut(order, R.id.recyclerview).findViewById(R.id.ll_weixin).isShown());

        // the notice that the time is over may come to an order that could not be loaded
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), OrderInformationActivity.class)
                .putExtra("data", "QY0").putExtra("data2", false).putExtra("data3", "DD0");
        // An application key the backend does not know makes the load fail with a not-found toast.
        ActivityController<OrderInformationActivity> failed = Robolectric.buildActivity(OrderInformationActivity.class, unknown).setup();
        waitFor(() -> "未找到该签约记录".equals(ShadowToast.getTextOfLatestToast()));
        // data2 true on the new intent delivers the time-over notice to the screen that never
        // loaded, and confirm stays hidden there too.
        failed.newIntent(new Intent(unknown).putExtra("data2", true));
        assertEquals(View.GONE, failed.get().findViewById(R.id.tv_confirm).getVisibility());
    }

    @Test
    public void theAlipayDemoNeedsAnAppId() {
        AlipyDemoActivity demo = Robolectric.setupActivity(AlipyDemoActivity.class);
        demo.findViewById(R.id.btn_pay).performClick();
        // Pressing pay without an app id and RSA private key configured shows an error notice
        // instead of paying.
        assertEquals("错误: 需要配置 APPID | RSA_PRIVATE", text(latestPopup().getContentView(), R.id.tv_notice_content));
    }
}
