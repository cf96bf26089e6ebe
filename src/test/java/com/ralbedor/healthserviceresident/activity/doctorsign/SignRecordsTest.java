/*
 * Checks the resident's list of sign records, a record's detail, cancelling a pending application,
 * and the agreement and orders reached from a record. `records` logs a resident in and waits for a
 * given row count. `rows` renders every adapter row to one line of team, date, state and an
 * optional red mark, and `open` taps a row and returns the detail intent started for a result. The
 * static `laidOut` and `text` helpers are imported by the other tests in this package.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.BackendTest;
import com.ralbedor.healthserviceresident.activity.WebViewLoadHtmlStringActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignRecordsTest extends BackendTest {

    static RecyclerView laidOut(Activity activity, int id) throws Exception {
        // Lays the list out at a fixed 1080 by 8000 after settle(), so that its rows exist as
        // children.
        settle();
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /**
     * Of the two text overloads, this one reads a TextView below any view; the Activity overload
     * at the end reads one on a screen.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String detail(Activity activity, int rowId) {
        return text(activity.findViewById(rowId), R.id.item_detail);
    }

    private SignApplyhistoryActivity records(String resident, int rows) throws Exception {
        login(resident);
        SignApplyhistoryActivity records = Robolectric.setupActivity(SignApplyhistoryActivity.class);
        // The adapter count must reach the number of records this resident has.
        waitFor(() -> ((ListView) records.findViewById(R.id.lv_signhistory)).getAdapter().getCount() == rows);
        return records;
    }

    private static List<String> rows(SignApplyhistoryActivity records) {
        ListView list = records.findViewById(R.id.lv_signhistory);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView builds a fresh row for each position, so rows that
            // would be off screen are read too.
            View row = list.getAdapter().getView(i, null, list);
            TextView state = row.findViewById(R.id.tv_state);
            rows.add(text(row, R.id.tv_group_name) + " " + text(row, R.id.tv_date) + " " + state.getText()
                    + (state.getCurrentTextColor() == Color.parseColor("#f05050") ? " red" : ""));
        }
        return rows;
    }

    /** Taps the record; the detail screen it opens for its result. */
    private static ShadowActivity.IntentForResult open(SignApplyhistoryActivity records, int position) throws Exception {
        ListView list = records.findViewById(R.id.lv_signhistory);
        // performItemClick takes the row view, its position and an id; 0 is passed as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        // The detail is started for a result, which lets the list refresh when it returns.
        waitFor(() -> shadowOf(records).peekNextStartedActivityForResult() != null);
        return shadowOf(records).getNextStartedActivityForResult();
    }

    @Test
    public void theTeamRecordsShowNewestFirstColouredAndOpenTheirDetail() throws Exception {
        SignApplyhistoryActivity records = records(OLD_RESIDENT, 2);
        // Newest first: the second team's cancelled record comes before the first team's rejected
        // one, and both are red.
        assertEquals("[合阳城家庭医生二组 2023-03-02 09:15:00 撤销 red, 合阳城家庭医生一组 2022-01-10 10:00:00 拒绝 red]", rows(records).toString());

        SignApplyHistoryDetailActivity detail = Robolectric.buildActivity(SignApplyHistoryDetailActivity.class, open(records, 0).intent).setup().get();
        laidOut(detail, R.id.recyclerview);
        assertEquals("合阳城家庭医生二组", detail(detail, R.id.sign_group_layout));
        assertEquals("刘芳", detail(detail, R.id.sign_doctor_layout));
        assertEquals("撤销", detail(detail, R.id.sign_state_layout));
        assertEquals("320.0元", detail(detail, R.id.sign_old_price_layout));
        assertEquals("250.0元", detail(detail, R.id.sign_price_layout));
        assertEquals("2023-03-05--2024-03-04", detail(detail, R.id.sign_period_layout));
        // This cancelled record hides the cancel button.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_cancel).getVisibility());
        RecyclerView bags = laidOut(detail, R.id.recyclerview);
        // The bag names are read from children 1 and 2 of the laid-out list.
        assertEquals("基础服务包 老年人健康管理包", text(bags.getChildAt(1), R.id.tv_sign_bag) + " " + text(bags.getChildAt(2), R.id.tv_sign_bag));
    }

    @Test
    public void aPendingApplicationIsCancelledAfterConfirmationAndTheRecordSaysSo() throws Exception {
        SignApplyhistoryActivity records = records(YOUNG_RESIDENT, 4);
        // Only the first three rows are compared; row 1 is signed and paid, and its detail hides
        // cancel.
        assertEquals("[学府家庭医生团队 2024-06-12 09:30:00 申请, 钓鱼城家庭医生一组 2023-05-28 14:30:00 签约-已付款, 钓鱼城家庭医生一组 2021-03-15 11:00:00 解约]",
                rows(records).subList(0, 3).toString());
        Intent signed = open(records, 1).intent;
        assertEquals(View.GONE, Robolectric.buildActivity(SignApplyHistoryDetailActivity.class, signed).setup().get().findViewById(R.id.btn_cancel).getVisibility());

        ShadowActivity.IntentForResult pending = open(records, 0);
        SignApplyHistoryDetailActivity detail = Robolectric.buildActivity(SignApplyHistoryDetailActivity.class, pending.intent).setup().get();
        // Cancel first asks for confirmation in a popup; submitting it cancels, shows a success
        // toast and finishes the detail.
        detail.findViewById(R.id.btn_cancel).performClick();
        assertEquals("您确定要撤销本次签约申请吗？", text(latestPopup().getContentView(), R.id.tv_notice_content));
        clickInPopup(R.id.btn_submit);
        waitFor(detail::isFinishing);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        JsonObject app = backend.find("signApplications", "lsh", "QY20240612093000");
        assertEquals("撤销", app.get("qyzt").getAsString());
        // Cancelling also sets the first order of the application to T_STATE 6.
        assertEquals("6", app.getAsJsonArray("ORDERS").get(0).getAsJsonObject().getAsJsonObject("orderinfo").get("T_STATE").getAsString());

        // Feeding the detail's result back to the list makes its first row show cancelled in red.
        shadowOf(records).receiveResult(pending.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertTrue(rows(records).get(0).endsWith("撤销 red"));
    }

    @Test
    public void aRecordShowsItsAgreementAndItsOrders() throws Exception {
        SignApplyhistoryActivity records = records(YOUNG_RESIDENT, 4);
        SignApplyHistoryDetailActivity detail = Robolectric.buildActivity(SignApplyHistoryDetailActivity.class, open(records, 1).intent).setup().get();
        // tv_save on the detail opens the agreement page, which loads HTML holding this record's
        // agreement number.
        detail.findViewById(R.id.tv_save).performClick();
        WebViewLoadHtmlStringActivity agreement = Robolectric.buildActivity(WebViewLoadHtmlStringActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        WebView page = agreement.findViewById(R.id.webView);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("协议编号：XY202305280001"));

        laidOut(detail, R.id.recyclerview);
        detail.findViewById(R.id.tv_view_details).performClick();
        ActivityController<SignOrderInformationActivity> controller = Robolectric.buildActivity(SignOrderInformationActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        SignOrderInformationActivity orders = controller.get();
        waitFor(() -> ((RecyclerView) orders.findViewById(R.id.recyclerview)).getAdapter() != null);
        View row = laidOut(orders, R.id.recyclerview).getChildAt(1);
        assertEquals("钓鱼城家庭医生一组签约服务费 180.00 已支付", text(row, R.id.tv_sign_info) + " " + text(row, R.id.tv_sign_money) + " " + text(row, R.id.tv_sign_pay_state));
        assertEquals("210.0元", text(orders, R.id.tv_sign_bag_old_price));

        // back on the screen, the orders are shown as they are now
        backend.find("signApplications", "lsh", "QY20230528143000").getAsJsonArray("ORDERS").get(0).getAsJsonObject()
                .getAsJsonObject("orderinfo").addProperty("T_STATE", "4");
        controller.pause().resume();
        waitFor(() -> "已退款".equals(text(laidOut(orders, R.id.recyclerview).getChildAt(1), R.id.tv_sign_pay_state)));
        row = laidOut(orders, R.id.recyclerview).getChildAt(1);
        // Tapping the order row opens the order screen with that order id as data3.
        row.performClick();
        Intent order = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderInformationActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("DD20230528143000", order.getStringExtra("data3"));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
