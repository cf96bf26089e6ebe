/*
 * Walks the appointment screens against the test backend: the hospital list, departments in two
 * panes, and doctors listed by doctor and by date. It then covers the booking form, its result,
 * the history list and the ways a patient is chosen. The static helpers lay a RecyclerView out at
 * a fixed size and flatten each row into the texts of its visible TextViews joined by "|", so a
 * whole screen compares as one string. Screens are chained by building the next activity from the
 * Intent the previous one started, or by handing a result back with receiveResult. Expected dates
 * come from LocalDate.now(), and a booking changes backend state that later assertions read.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.BackendTest;
import com.ralbedor.healthserviceresident.activity.healthcode.IDCardOneCodeActivity;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.adapter.MyFragmentPageAdapter;
import com.ralbedor.healthserviceresident.vo.appointment.CreateAppiontmentParams;
import com.ralbedor.healthserviceresident.vo.appointment.HospitalBean;
import com.ralbedor.healthserviceresident.vo.appointment.ScheduleDepartment;
import com.ralbedor.healthserviceresident.widget.popwindow.ChooseCardWindow;
import com.ralbedor.healthserviceresident.widget.popwindow.TimeIntervalWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppointmentBookingTest extends BackendTest {

    /** The rows of a list, laid out, each as the texts of its shown TextViews joined by "|". */
    static List<String> rows(RecyclerView list) {
        // Measuring and laying out at exactly 1080 by 5000 pixels makes the RecyclerView bind and
        // attach its rows; without it getChildCount stays zero. Rows below that height are not
        // attached and are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        // Children are read in display order, and only attached children are read, not every
        // adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)));
        }
        return rows;
    }

    static String text(View view) {
        // Hidden or gone views give an empty string, and the loop skips empty results, so they add
        // no separator. For example, a row with the TextViews "A", an empty one and a hidden "B"
        // yields just "A".
        if (view.getVisibility() != View.VISIBLE) return "";
        // The TextView check comes first, so a Button or EditText counts as one text and is not
        // walked further.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        // The instanceof test sits in the loop condition, so a view that is neither a TextView nor
        // a ViewGroup, such as an image, gives "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = text(((ViewGroup) view).getChildAt(i));
            if (!child.isEmpty()) text.append(text.length() > 0 ? "|" : "").append(child);
        }
        return text.toString();
    }

    static void tap(RecyclerView list, int position) {
        // Lays the list out first so the child at this index exists. The index counts attached
        // children, which matches the adapter position while the list sits at its top.
        rows(list);
        list.getChildAt(position).performClick();
    }

    /** Taps the option with this text in the popup shown last. */
    static void tapOption(String text) {
        // Only the popup shown last is searched, and only the children of ll_items, each of which
        // is cast to TextView.
        ViewGroup items = latestPopup().getContentView().findViewById(R.id.ll_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            // This is a prefix match, and the first match wins. So "AM 08:00-09:00" picks the
            // option whose full text goes on with the fee and the count left.
            if (((TextView) items.getChildAt(i)).getText().toString().startsWith(text)) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }

    /** A click, then the main looper runs (ButterKnife takes no second click before that). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String day(int days) {
        // LocalDate.toString gives the ISO form yyyy-MM-dd, the same form the booking texts below
        // expect.
        return LocalDate.now().plusDays(days).toString();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T> T seed(String key, int index, Class<T> type) {
        // Each call makes a new Gson and turns one element of the named backend array into the
        // given type; an index past the array's end throws.
        return new Gson().fromJson(backend.array(key).get(index), type);
    }

    /** The booking screen for one of 王建国's schedules at 合川区人民医院, as the doctor list opens it. */
    static AppointmentInfoActivity openBooking(String scheduleId) throws Exception {
        // Fills the same Serializable params that the doctor list puts in the "data" extra, as the
        // last doctor test shows for another schedule; the schedule id picks which seeded schedule
        // is booked.
        CreateAppiontmentParams params = new CreateAppiontmentParams();
        params.setHospitalCode("合川区人民医院");
        params.setDepartName("心血管内科");
        params.setDoctorName("王建国");
        params.setRegisterType("专家门诊");
        params.setScheduleID(scheduleId);
        params.setSource("1");
        params.setGHF("20");
        // Tomorrow's date and the morning half-day; the time popup later repeats this exact text
        // as its header.
        params.setDate_Week_Noon(day(1) + " 上午");
        AppointmentInfoActivity info = open(AppointmentInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppointmentInfoActivity.class).putExtra("data", params));
        settle();
        return info;
    }

    static AppointmentDepartmentListActivity openDepartments(AppointmentHospitalListActivity hospitals) throws Exception {
        RecyclerView list = hospitals.findViewById(R.id.recyclerview_hospital);
        // The hospital list fills only after its request returns, so the test waits for both
        // seeded hospitals before reading rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[合川区人民医院|三级甲等|重庆市合川区南园路96号, 合川区中医院|三级甲等|重庆市合川区希尧路222号]", rows(list).toString());
        tap(list, 0);
        // getNextStartedActivity removes the Intent from the queue, so a later call sees the next
        // started screen.
        AppointmentDepartmentListActivity departments = open(AppointmentDepartmentListActivity.class, shadowOf(hospitals).getNextStartedActivity());
        waitFor(() -> departments.mRecyclerViewDepart.getAdapter().getItemCount() == 2);
        return departments;
    }

    /** The doctor list of a seeded hospital and the first sub-department of a seeded department. */
    static AppointmentDoctorListActivity openDoctors(int hospital, int department) {
        // The sub-department goes in as "account" and the hospital as "data"; only the first child
        // of the seeded department is used.
        ScheduleDepartment.SubDepartment sub = seed("departments", department, ScheduleDepartment.class).getChildren().get(0);
        return open(AppointmentDoctorListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppointmentDoctorListActivity.class)
                .putExtra("data", seed("hospitals", hospital, HospitalBean.class)).putExtra("account", sub));
    }

    /** A schedule as the doctor tabs show it, e.g. "2024-05-21 星期二 上午  挂号费20元". */
    static String schedule(int days, String noon, int fee) {
        // Locale.CHINA with EEEE gives the full Chinese weekday name, and two spaces come before
        // the fee. For example, schedule(2, "下午", 10) ends in " 下午  挂号费10元".
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEEE", Locale.CHINA)) + " " + noon + "  挂号费" + fee + "元";
    }

    @Test
    public void hospitalsThenDepartmentsInTwoPanesThenTheDoctorList() throws Exception {
        login(OLD_RESIDENT);
        AppointmentDepartmentListActivity departments = openDepartments(Robolectric.setupActivity(AppointmentHospitalListActivity.class));
        assertEquals("合川区人民医院", departments.toolbarTitle.getText().toString());
        assertEquals("[内科, 外科]", rows(departments.mRecyclerViewDepart).toString());
        assertEquals("[心血管内科, 消化内科]", rows(departments.mRecyclerViewSubDepart).toString());
        // STYPE "1,2" holds the entry "2", "1" does not
        assertEquals(View.VISIBLE, departments.mRecyclerViewSubDepart.getChildAt(0).findViewById(R.id.iv_jiayi).getVisibility());
        // INVISIBLE rather than GONE, so the icon still takes its space in the row.
        assertEquals(View.INVISIBLE, departments.mRecyclerViewSubDepart.getChildAt(1).findViewById(R.id.iv_jiayi).getVisibility());

        // Selecting the second department replaces the contents of the sub-department pane; the
        // department list is laid out again before the pane is read.
        tap(departments.mRecyclerViewDepart, 1);
        rows(departments.mRecyclerViewDepart);
        assertEquals("[普外科]", rows(departments.mRecyclerViewSubDepart).toString());
        tap(departments.mRecyclerViewSubDepart, 0);
        Intent doctors = shadowOf(departments).getNextStartedActivity();
        assertEquals(AppointmentDoctorListActivity.class.getName(), doctors.getComponent().getClassName());
        AppointmentDoctorListActivity doctorList = open(AppointmentDoctorListActivity.class, doctors);
        assertEquals("普外科", doctorList.toolbarTitle.getText().toString());
        RecyclerView list = doctorList.findViewById(R.id.recyclerview_doctor);
        // The chosen sub-department has no doctors, so the empty view appears and the adapter
        // holds nothing.
        waitFor(() -> doctorList.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theRuleButtonShowsTheHospitalsRules() throws Exception {
        login(OLD_RESIDENT);
        AppointmentHospitalListActivity hospitals = Robolectric.setupActivity(AppointmentHospitalListActivity.class);
        // tvRight is on the department screen, but its Intent is read through the hospitals
        // shadow. Robolectric keeps one started-activity queue for the application, so this is the
        // rule screen's Intent.
        openDepartments(hospitals).tvRight.performClick();
        AppointmentRulerActivity ruler = open(AppointmentRulerActivity.class, shadowOf(hospitals).getNextStartedActivity());
        JsonObject hospital = backend.array("hospitals").get(0).getAsJsonObject();
        assertEquals("预约规则", ruler.toolbarTitle.getText().toString());
        assertEquals("合川区人民医院", ruler.tvHospitalName.getText().toString());
        assertEquals("三级甲等", ruler.tvHospitalLevel.getText().toString());
        // The rule text is the seeded hospital's OrderDetial value, shown as is.
        assertEquals(hospital.get("OrderDetial").getAsString(), ruler.tvRule.getText().toString());
    }

    @Test
    public void bookingWithTheDefaultCardOpensTheResultAndShowsInMyAppointments() throws Exception {
        login(OLD_RESIDENT);
        AppointmentInfoActivity info = openBooking("S002");
        // The patient shows up only after the screen's request returns; this resident's default
        // card supplies the name.
        waitFor(() -> info.tv_treatPeople.getText().toString().equals("张秀英"));
        // Reading the parent row gives the card type and the card number together.
        assertEquals("医保卡|YB5001170001", text((View) info.tv_cardType.getParent()));
        assertEquals(View.VISIBLE, info.tvDefault.getVisibility());
        assertEquals("专家门诊 :|王建国", text((View) info.tv_doctorName.getParent()));

        click(info, R.id.rlty_timeInterval);
        waitFor(() -> latestPopup() instanceof TimeIntervalWindow);
        // The popup lists the header, then each period with its fee and either the count left or a
        // full mark, then the cancel option.
        assertEquals(day(1) + " 上午|AM 08:00-09:00  挂号费20元  余1个号|AM 09:00-10:00  挂号费20元  已约满|取消", text(latestPopup().getContentView()));
        tapOption("AM 08:00-09:00");
        // The chosen period drops its AM prefix, and the amount shows the fee without a unit.
        assertEquals("08:00-09:00", info.tv_timeInterval.getText().toString());
        assertEquals("20", info.tv_registered_amount.getText().toString());

        click(info, R.id.btn_submit);
        ShadowActivity shadow = shadowOf(info);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        // A booking number is "YY", then the visit date without dashes, then a four-digit counter.
        // This is the first booking for that day, so the counter is 0001.
        String number = "YY" + day(1).replace("-", "") + "0001";
        OrderSuccessActivity success = open(OrderSuccessActivity.class, shadow.getNextStartedActivity());
        String booking = "合川区人民医院|心血管内科  王建国|" + day(1) + " 上午  AM 08:00-09:00|就诊人：张秀英|预约号：" + number;
        assertEquals(booking, text(success.findViewById(R.id.ll_booking)));
        // The booked period started with one number left, as the popup said, and the backend now
        // has none.
        assertEquals(0, backend.array("scheduleDoctors").get(0).getAsJsonObject().getAsJsonArray("Schedules").get(1)
                .getAsJsonObject().getAsJsonArray("Periods").get(0).getAsJsonObject().get("Remain").getAsInt());

        AppointmentHistoryListActivity history = Robolectric.setupActivity(AppointmentHistoryListActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerview_booking);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The history row shows the same text as the result screen.
        assertEquals("[" + booking + "]", rows(list).toString());
    }

    @Test
    public void thePatientComesFromATreatmentCardOrTheHealthCard() throws Exception {
        login(OLD_RESIDENT);
        AppointmentInfoActivity info = openBooking("S002");
        waitFor(() -> info.tv_treatPeople.getText().toString().equals("张秀英"));
        click(info, R.id.rlty_cardType);
        assertTrue(latestPopup() instanceof ChooseCardWindow);
        tapOption("从就诊卡选择");
        // Peeking leaves the Intent queued; the card picker gets the hospital name in "data".
        Intent pick = shadowOf(info).peekNextStartedActivityForResult().intent;
        assertEquals("合川区人民医院", pick.getStringExtra("data"));
        ChooseTreatmentCardNewActivity cards = open(ChooseTreatmentCardNewActivity.class, pick);
        RecyclerView list = cards.findViewById(R.id.recyclerview_card);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The default card comes first, with its marker.
        assertEquals("[张秀英|默认|医保卡|YB5001170001, 张建华|自费卡|ZF5001170002]", rows(list).toString());
        // going back keeps the card
        cards.onBackPressed();
        shadowOf(info).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("张秀英", info.tv_treatPeople.getText().toString());
        // Tapping a card sets the picker's result, which is then delivered the same way.
        tap(list, 1);
        shadowOf(info).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("张建华", info.tv_treatPeople.getText().toString());
        assertEquals("自费卡|ZF5001170002", text((View) info.tv_cardType.getParent()));
        assertEquals(View.INVISIBLE, info.tvDefault.getVisibility());

        // Applies for a health code for the resident's ID number straight through the API with the
        // session token, before the health card screen is opened and waited on for its QR layout.
        call(new Request.Builder().url(backend.getAddress() + "api/HealthCode/ApplyChqHealthCode")
                .header("Authorization", "Bearer " + UserSession.getInstance().getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"idNo\":\"500117195503150021\"}")).build());
        click(info, R.id.rlty_treatPeople);
        tapOption("从电子健康卡选择");
        Intent healthCard = shadowOf(info).peekNextStartedActivityForResult().intent;
        IDCardOneCodeActivity card = open(IDCardOneCodeActivity.class, healthCard);
        waitFor(() -> card.findViewById(R.id.ll_qrcode).getVisibility() == View.VISIBLE);
        // Tapping the card finishes the screen with a result that carries the patient.
        card.findViewById(R.id.ll_linearBGCard).performClick();
        waitFor(card::isFinishing);
        shadowOf(info).receiveResult(healthCard, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        assertEquals("张秀英", info.tv_treatPeople.getText().toString());
        // A patient taken from the health card has no treatment card, so both card fields show
        // their no-card texts.
        assertEquals("无就诊卡|无卡号", text((View) info.tv_cardType.getParent()));
    }

    @Test
    public void noPatientNoPeriodAndAFullPeriodAreRefused() throws Exception {
        login(YOUNG_RESIDENT);
        AppointmentInfoActivity young = openBooking("S002");
        // This resident has no default card, so the fields keep their placeholder texts and submit
        // is refused with a toast.
        assertEquals("就诊人", young.tv_treatPeople.getText().toString());
        click(young, R.id.btn_submit);
        assertEquals("请选择就诊人！", ShadowToast.getTextOfLatestToast());
        // the health card screen answers OK without a card: the patient stays unchosen
        click(young, R.id.rlty_treatPeople);
        tapOption("从电子健康卡选择");
        // The result is delivered directly, with an empty Intent, instead of opening the health
        // card screen.
        shadowOf(young).receiveResult(shadowOf(young).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals("就诊人", young.tv_treatPeople.getText().toString());
        assertEquals("卡类型", young.tv_cardType.getText().toString());

        // Logging in as another resident and opening a new booking screen gives a fresh form.
        login(OLD_RESIDENT);
        AppointmentInfoActivity info = openBooking("S002");
        waitFor(() -> info.tv_treatPeople.getText().toString().equals("张秀英"));
        click(info, R.id.btn_submit);
        assertEquals("请选择预约时段！", ShadowToast.getTextOfLatestToast());
        click(info, R.id.rlty_timeInterval);
        waitFor(() -> latestPopup() instanceof TimeIntervalWindow);
        // This is the full period, so the backend refuses the submit with a toast.
        tapOption("AM 09:00-10:00");
        click(info, R.id.btn_submit);
        waitFor(() -> "该时段号源已约满，请选择其他时段".equals(ShadowToast.getTextOfLatestToast()));
        // The refused submit stored nothing.
        assertEquals(0, backend.array("bookings").size());
    }
    @Test
    public void doctorsByDoctorAndByDateOpenTheBookingScreen() throws Exception {
        login(OLD_RESIDENT);
        AppointmentDoctorListActivity doctors = openDoctors(0, 0);
        RecyclerView byDoctor = doctors.findViewById(R.id.recyclerview_doctor);
        waitFor(() -> byDoctor.getAdapter().getItemCount() == 2);
        // The title carries the sub-department name with the number of doctors in brackets.
        assertEquals("心血管内科(2)", doctors.toolbarTitle.getText().toString());
        assertEquals("[按医生预约, 按日期预约]", "[" + doctors.tabLayout.getTabAt(0).getText() + ", " + doctors.tabLayout.getTabAt(1).getText() + "]");
        // no same-day booking and 7 booking days: from tomorrow up to day 7; today and day 8 stay out
        assertEquals("[王建国|主任医师  专家门诊|" + schedule(1, "上午", 20) + "|" + schedule(7, "下午", 20)
                + ", 刘芳|主治医师  普通门诊|" + schedule(2, "下午", 10) + "]", rows(byDoctor).toString());

        doctors.viewPager.setCurrentItem(1);
        // The fragment for page 1 is reached through the pager adapter; its view exists once that
        // page is current.
        View byDate = ((MyFragmentPageAdapter) doctors.viewPager.getAdapter()).getItem(1).getView();
        RecyclerView dayList = byDate.findViewById(R.id.recyclerview_doctor);
        TabLayout days = byDate.findViewById(R.id.tabs_date);
        waitFor(() -> dayList.getAdapter().getItemCount() == 1);
        // One tab per booking day.
        assertEquals(7, days.getTabCount());
        assertEquals("[王建国|主任医师  专家门诊|" + schedule(1, "上午", 20) + "]", rows(dayList).toString());
        // a quick second tap: each day gets its own answer, the last one stays
        days.getTabAt(6).select();
        days.getTabAt(1).select();
        waitFor(() -> rows(dayList).toString().equals("[刘芳|主治医师  普通门诊|" + schedule(2, "下午", 10) + "]"));

        ((ViewGroup) dayList.getChildAt(0).findViewById(R.id.ll_schedules)).getChildAt(0).performClick();
        CreateAppiontmentParams params = (CreateAppiontmentParams) shadowOf(doctors).getNextStartedActivity().getSerializableExtra("data");
        // Splitting on two spaces drops the fee, leaving the date, weekday and half-day as the
        // booking screen receives them.
        assertEquals("合川区人民医院|心血管内科|刘芳|普通门诊|S005|10|" + schedule(2, "下午", 10).split("  ")[0],
                String.join("|", params.getHospitalCode(), params.getDepartName(), params.getDoctorName(), params.getRegisterType(),
                        params.getScheduleID(), params.getGHF(), params.getDate_Week_Noon()));
    }

    @Test
    public void aHospitalThatBooksTheSameDayStartsItsWindowToday() throws Exception {
        login(OLD_RESIDENT);
        // Hospital 1 books on the same day, so today's afternoon schedule is listed.
        AppointmentDoctorListActivity doctors = openDoctors(1, 2);
        RecyclerView byDoctor = doctors.findViewById(R.id.recyclerview_doctor);
        waitFor(() -> byDoctor.getAdapter().getItemCount() == 1);
        assertEquals("[陈立|副主任医师  专家门诊|" + schedule(0, "下午", 15) + "]", rows(byDoctor).toString());
    }
}
