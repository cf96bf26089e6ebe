/*
 * Drives the sign-service order list: a first page of twenty orders, marking an order paid after a
 * payment, and retrying a failed page load from the footer. The payment SDK's PayTask is steered
 * through its static answer map. Helpers imported from the other sign tests build a pending order,
 * run the payment screen and read row texts. Rows are read again after the controller pauses and
 * resumes, which is when the paid state appears.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.BackendTest;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.recyclerviewloadmore.HeaderAndFooterRecyclerViewAdapter;
import com.ralbedor.healthserviceresident.recyclerviewloadmore.LoadingFooter;
import com.ralbedor.healthserviceresident.recyclerviewloadmore.RecyclerViewStateUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import static com.ralbedor.healthserviceresident.activity.doctorsign.OrderPaymentTest.PENDING;
import static com.ralbedor.healthserviceresident.activity.doctorsign.OrderPaymentTest.pay;
import static com.ralbedor.healthserviceresident.activity.doctorsign.OrderPaymentTest.pendingOrder;
import static com.ralbedor.healthserviceresident.activity.doctorsign.SignRecordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyOrderInforActivityTest extends BackendTest {

    @After
    public void unpaid() {
        // Resets the static answer, which would otherwise carry over to later tests in the same
        // run.
        PayTask.answer = PayTask.unpaid();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // The list is only 1500 pixels tall, so only the top rows attach; scrolling is what
        // reaches the end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        return list;
    }

    private static String state(RecyclerView list, int row) {
        return text(laidOut(list).getChildAt(row), R.id.tv_sign_pay_state);
    }

    /** Taps the row: the order screen it opens. */
    private static Intent open(MyOrderInforActivity orders, RecyclerView list, int row) {
        // Lays the list out first so the row exists, then returns the Intent the tap started.
        laidOut(list).getChildAt(row).performClick();
        return shadowOf(orders).getNextStartedActivity();
    }

    @Test
    public void myOrdersComeTwentyAPageAndOnlyThePaidOneIsMarkedPaid() throws Exception {
        login(YOUNG_RESIDENT);
        ActivityController<MyOrderInforActivity> controller = Robolectric.buildActivity(MyOrderInforActivity.class).setup();
        MyOrderInforActivity orders = controller.get();
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        // Runs the main looper 500 ms ahead, so delayed work the screen posted is done before
        // waiting for items.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("学府家庭医生团队签约服务费 待支付", text(laidOut(list).getChildAt(0), R.id.tv_sign_info) + " " + state(list, 0));

        // the newest order paid (Alipay made to answer paid), then closed from the result screen
        pendingOrder(3600 * 1000L);
        Intent order = open(orders, list, 0);
        // The first row's Intent carries PENDING under "data", so the newest order is the pending
        // one just made.
        assertEquals(PENDING, order.getStringExtra("data"));
        PayTask.answer = new HashMap<>();
        PayTask.answer.put("resultStatus", "9000");
        PayTask.answer.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
        // The paid answer is in place before pay runs, and pay returns the Intent of the result
        // screen.
        Intent result = pay(OrderPaymentTest.order(PENDING, order.getStringExtra("data3")), R.id.ll_zhifubao);
        PayResultActivity payResult = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        payResult.findViewById(R.id.tv_save).performClick();
        assertTrue(payResult.isFinishing());
        // After the list screen pauses and resumes, the first row reads paid.
        controller.pause().resume();
        assertEquals("已支付", state(list, 0));

        // a later visit to another order marks nothing
        open(orders, list, 2);
        controller.pause().resume();
        assertEquals("已退款", state(list, 2));

        // scrolled to the end: the second page, refused at first, then asked for again from the footer
        String idCard = UserSession.getInstance().getUserInfo().getIdCard();
        // A blank ID card makes the next page request fail, and the footer shows it as a network
        // error; the real value is put back before retrying.
        UserSession.getInstance().getUserInfo().setIdCard("");
        // Scrolling far past the end triggers the load of the next page.
        laidOut(list).scrollBy(0, 100000);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        waitFor(() -> RecyclerViewStateUtils.getFooterViewState(list) == LoadingFooter.State.NetWorkError);
        UserSession.getInstance().getUserInfo().setIdCard(idCard);
        ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getFooterView().performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The inner adapter's count leaves out the footer: 20 first-page orders plus 3 more.
        waitFor(() -> ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount() == 23);
        laidOut(list).scrollBy(0, 100000);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        settle();
        // Scrolling to the end again loads nothing more, so the count stays 23.
        assertEquals(23, ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount());
    }
}
