/*
 * Walks a resident through signing on with a team: team detail, choosing service bags, the confirm
 * screen, the agreement and the signature pad, ending in a pending application stored by the test
 * backend. Intents are built from backend team records. Each later screen is started from the
 * intent the previous one recorded as started. Shared helpers lay lists out so that rows can be
 * read by index. `signInformation` logs in the older resident and waits until three bags and the
 * default date have loaded. Several tests change backend records before a screen loads in order to
 * reach edge cases.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.BackendTest;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignFlowTest extends BackendTest {

    /**
     * Id of the service-bag list on the sign information screen.
     */
    private static final int BAGS = R.id.recyclerview_sign_info;

    private Intent teamIntent(Class<?> screen, String teamId) {
        // Deserializes the backend's team record into the app's SignServiceGroup, passed as data
        // together with an empty data2.
        SignServiceGroup team = new Gson().fromJson(backend.find("signTeams", "Id", teamId), SignServiceGroup.class);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", team).putExtra("data2", "");
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume, so the returned screen is
        // already showing.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A click on a ButterKnife-bound view; its debounce lets the next click through once the looper ran. */
    private static void click(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }

    /** The list laid out, so that its rows exist. */
    private static RecyclerView laidOut(Activity activity, int id) throws Exception {
        settle();
        RecyclerView list = activity.findViewById(id);
        // Exact 1080 by 8000 specs give the list a size without a window; the large height leaves
        // room for the few rows of these lists, so child index matches row position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    private static List<String> texts(Activity activity, int listId, int textId) throws Exception {
        RecyclerView list = laidOut(activity, listId);
        List<String> texts = new ArrayList<>();
        // One text is read per laid-out child, so only rows that were laid out are listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static String detail(Activity activity, int rowId) {
        // Detail rows share one layout, whose value sits in item_detail.
        return ((TextView) activity.findViewById(rowId).findViewById(R.id.item_detail)).getText().toString();
    }

    private SignInformationActivity signInformation() throws Exception {
        login(OLD_RESIDENT);
        SignInformationActivity activity = start(SignInformationActivity.class, teamIntent(SignInformationActivity.class, "T001"));
        // Loading counts as done when the bag list holds three entries and the date no longer
        // shows its placeholder.
        waitFor(() -> ((RecyclerView) activity.findViewById(BAGS)).getAdapter().getItemCount() == 3
                && !"请选择".equals(((TextView) activity.findViewById(R.id.tv_date)).getText().toString()));
        return activity;
    }

    /** All bags chosen and submitted: the confirm screen's intent. */
    private static Intent submitAllBags(SignInformationActivity activity) throws Exception {
        // Select-all checks every bag before submit; the confirm screen's intent appears only
        // after the backend answers, hence the wait.
        click(activity, R.id.cb_selectAll);
        click(activity, R.id.tv_sure);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void teamDetailShowsTheTeamAndSignsOnUnlessAnApplicationWaits() throws Exception {
        login(OLD_RESIDENT);
        // a member without a member id is listed too, without a head image
        backend.find("signTeams", "Id", "T001").getAsJsonArray("Members").get(1).getAsJsonObject().remove("MemberId");
        FamilyDoctorSignContactActivity team = start(FamilyDoctorSignContactActivity.class, teamIntent(FamilyDoctorSignContactActivity.class, "T001"));
        assertEquals("合阳城家庭医生一组", ((TextView) team.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(((TextView) team.findViewById(R.id.tv_serviceContent)).getText().toString().startsWith("为辖区居民提供"));
        assertEquals("合阳城街道社区卫生服务中心", detail(team, R.id.community_layout));
        assertEquals("128人", detail(team, R.id.signed_num_layout));
        assertEquals("[擅长：高血压、糖尿病等慢病管理, 擅长社区护理和健康教育]", texts(team, R.id.recyclerview_doctors_member, R.id.tv_doc_intro).toString());
        // With no application waiting, sign on starts the sign information screen.
        click(team, R.id.btn_sign);
        waitFor(() -> shadowOf(team).peekNextStartedActivity() != null);
        assertEquals(SignInformationActivity.class.getName(), shadowOf(team).getNextStartedActivity().getComponent().getClassName());

        // A pending application by the same resident (UID u1001) on another team blocks a new one,
        // and the notice names that team.
        JsonObject pending = new JsonObject();
        pending.addProperty("UID", "u1001");
        pending.addProperty("qyzt", "申请");
        pending.addProperty("qytdmc", "合阳城家庭医生二组");
        backend.array("signApplications").add(pending);
        click(team, R.id.btn_sign);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("您已向合阳城家庭医生二组提交签约申请，正在等待医生审核，不能重复申请。",
                ((TextView) notice.getContentView().findViewById(R.id.tv_notice_content)).getText().toString());
        // The earlier intent was already taken by getNextStartedActivity, so null proves that the
        // second click started nothing.
        assertEquals(null, shadowOf(team).getNextStartedActivity());
    }

    @Test
    public void signInformationOffersTheBagsAndDatesAndPricesTheChoice() throws Exception {
        SignInformationActivity activity = signInformation();
        assertEquals("[基础服务包, 老年人健康管理包, 高血压管理包]", texts(activity, BAGS, R.id.tv_sign_bag).toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        click(activity, R.id.tv_sure);
        // Submitting with nothing chosen only shows a toast.
        assertEquals("请先选择服务包或服务项", ShadowToast.getTextOfLatestToast());

        // expand the first bag: its two items and its sub-bag, whose link opens the sub-bag's intro
        View bag = laidOut(activity, BAGS).getChildAt(0);
        bag.findViewById(R.id.tv_loadMore).performClick();
        ViewGroup children = bag.findViewById(R.id.ll_sign_info);
        assertEquals("折叠详情信息", ((TextView) bag.findViewById(R.id.tv_loadMore)).getText().toString());
        assertEquals(View.VISIBLE, children.getVisibility());
        assertEquals(3, children.getChildCount());
        children.getChildAt(2).findViewById(R.id.tv_sign_info_item).performClick();
        ServiceBagIntroActivity intro = start(ServiceBagIntroActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("整包价格：50.0元  现价：40.0元", ((TextView) intro.findViewById(R.id.tv_service_bag_price)).getText().toString());
        assertEquals("[血压测量]", texts(intro, R.id.recyclerview_service_bag, R.id.tv_service_bag_name).toString());

        // checking a bag checks what it holds
        bag.findViewById(R.id.cb_signService).performClick();
        for (int i = 0; i < children.getChildCount(); i++) {
            assertTrue(((CheckBox) children.getChildAt(i).findViewById(R.id.cb_signService_item)).isChecked());
        }
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_selectAll)).isChecked());

        // The date picker is a popup holding a NumberPicker; setting value 2 and submitting writes
        // the chosen date back and closes the popup, and the confirm screen must repeat that date.
        click(activity, R.id.ll_sign_date);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((NumberPicker) picker.getContentView().findViewById(R.id.np_picker)).setValue(2);
        picker.getContentView().findViewById(R.id.tv_submit).performClick();
        String date = ((TextView) activity.findViewById(R.id.tv_date)).getText().toString();
        assertFalse(picker.isShowing());

        // With all three bags chosen, the confirm screen shows a count of 3, a discount amount of
        // 370.00 and an actual pay amount of 500.00.
        ConfirmSignInfoActivity confirm = start(ConfirmSignInfoActivity.class, submitAllBags(activity));
        assertEquals(date, detail(confirm, R.id.sign_date_layout));
        assertEquals("3", detail(confirm, R.id.service_bag_layout));
        assertEquals("370.00", detail(confirm, R.id.discountamount_layout));
        assertEquals("500.00", detail(confirm, R.id.actual_paymount_layout));
    }

    @Test
    public void aBagRowShowsItsIntroAgainAfterABagWithoutOne() throws Exception {
        RecyclerView list = laidOut(signInformation(), BAGS);
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder made for view type 0 is bound first to the second bag, which has no intro,
        // and then to the first, showing that the GONE set for the intro is undone when the holder
        // is reused.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_signContent).getVisibility());
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_signContent).getVisibility());
    }

    @Test
    public void aBagListedWithoutItsItemsFetchesThemOnLoadMore() throws Exception {
        JsonObject bag = backend.find("serviceBags", "Id", "B003");
        // B003 is listed with an empty item list and its items are put back only after loading, so
        // expanding the third row can show them only by fetching them again; the test waits for
        // the two items.
        JsonArray items = bag.remove("Items").getAsJsonArray();
        bag.add("Items", new JsonArray());
        SignInformationActivity activity = signInformation();
        bag.add("Items", items);
        laidOut(activity, BAGS).getChildAt(2).findViewById(R.id.tv_loadMore).performClick();
        waitFor(() -> ((ViewGroup) laidOut(activity, BAGS).getChildAt(2).findViewById(R.id.ll_sign_info)).getChildCount() == 2);
        View item = ((ViewGroup) laidOut(activity, BAGS).getChildAt(2).findViewById(R.id.ll_sign_info)).getChildAt(0);
        assertEquals("血压监测", ((TextView) item.findViewById(R.id.tv_sign_bag_item)).getText().toString());
    }

    private static void draw(SignaturePad pad) {
        long t = SystemClock.uptimeMillis();
        // Down, two moves and up, 30 ms apart and at separate points, give the pad one stroke, so
        // it is no longer empty.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, 100, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 120, 90, 0));
    }

    @Test
    public void theSignedAgreementIsSubmittedAsAPendingApplication() throws Exception {
        SignInformationActivity information = signInformation();
        ConfirmSignInfoActivity confirm = start(ConfirmSignInfoActivity.class, submitAllBags(information));
        click(confirm, R.id.btn_commit);
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        SignContractActivity contract = start(SignContractActivity.class, shadowOf(confirm).getNextStartedActivity());
        // The agreement HTML reaches the WebView through loadDataWithBaseURL, so its text is read
        // from that call.
        String agreement = shadowOf((WebView) contract.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(agreement.contains("甲方（居民）：张秀英") && agreement.contains("老年人健康管理包"));

        contract.findViewById(R.id.btn_submit).performClick();
        // Submit opens the signature pad for a result with request code 1002.
        ShadowActivity.IntentForResult padIntent = shadowOf(contract).getNextStartedActivityForResult();
        assertEquals(1002, padIntent.requestCode);
        SignaturePadActivity pad = start(SignaturePadActivity.class, padIntent.intent);
        // Saving an empty pad only shows a toast; clearing a drawn stroke empties the pad again,
        // and only a saved stroke returns RESULT_OK and finishes the pad.
        pad.findViewById(R.id.tv_save).performClick();
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        SignaturePad signaturePad = pad.findViewById(R.id.signature_pad);
        draw(signaturePad);
        pad.findViewById(R.id.iv_clear).performClick();
        assertTrue(signaturePad.isEmpty());
        draw(signaturePad);
        pad.findViewById(R.id.tv_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        assertTrue(pad.isFinishing());

        // Handing RESULT_OK to the contract screen submits the application; a toast confirms it,
        // and the information, confirm and contract screens all finish.
        shadowOf(contract).receiveResult(padIntent.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> "签约已提交，正在等待医生审核。".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(information.isFinishing() && confirm.isFinishing() && contract.isFinishing());
        // The last entry in signApplications is the one just submitted: pending, owned by this
        // resident, and carrying the agreement number that the HTML showed.
        JsonObject application = backend.array("signApplications").get(backend.array("signApplications").size() - 1).getAsJsonObject();
        assertEquals("申请", application.get("qyzt").getAsString());
        assertEquals("u1001", application.get("UID").getAsString());
        assertTrue(agreement.contains("协议编号：" + application.get("XYBH").getAsString()));
        // The stored order amount is 37000, a hundred times the 370.00 shown on the confirm
        // screen.
        assertEquals(37000, application.getAsJsonArray("ORDERS").get(0).getAsJsonObject().getAsJsonObject("orderinfo").get("T_AMOUNT").getAsInt());
    }
}
