/*
 * Tests the contact picker. It shows sign-team headers and their members in one RecyclerView, with
 * teams grouped by the initial of their name and a side bar that jumps to a letter. Picking a
 * member returns it as the result only when that member has a messaging id. The backend's team and
 * signing records are edited before the screen opens to shape the list.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.BackendTest;
import com.ralbedor.healthserviceresident.vo.DoctorTeam;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroupMember;
import com.ralbedor.healthserviceresident.widget.SideBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactsAcitivityTest extends BackendTest {

    /** The rows: "[letter] team" (letter only where shown) and "member(role)". */
    private static List<String> rows(ContactsAcitivity activity) throws Exception {
        RecyclerView list = activity.mRecyclerView;
        // A layout 9000 pixels high lets the RecyclerView create and bind a child for every row,
        // so the walk below sees the whole list and not just the rows on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 9000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Member rows have no team-name view, which is how the two row types are told apart.
            if (row.findViewById(R.id.tv_group_name) == null) {
                rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + "" + ((TextView) row.findViewById(R.id.tv_duty)).getText());
            } else {
                // Only the first team under a letter shows that letter, so later teams with the
                // same letter print without one.
                String letter = row.findViewById(R.id.rlty_group_letter).getVisibility() == View.VISIBLE
                        ? "[" + ((TextView) row.findViewById(R.id.tv_group_letter)).getText() + "] " : "";
                rows.add(letter + ((TextView) row.findViewById(R.id.tv_group_name)).getText());
            }
        }
        return rows;
    }

    private static ContactsAcitivity open(int rows) throws Exception {
        ContactsAcitivity activity = Robolectric.setupActivity(ContactsAcitivity.class);
        // Rows load asynchronously, so the wait ends once the adapter holds the expected count.
        waitFor(() -> activity.mRecyclerView.getAdapter().getItemCount() == rows);
        return activity;
    }

    private static JsonObject team(String id) {
        return backend.find("signTeams", "Id", id);
    }

    @Test
    public void askingADoctorReturnsAMemberWithAMessagingId() throws Exception {
        login(OLD_RESIDENT);
        team("T002").addProperty("Name", "西城家庭医生团队");
        team("T002").getAsJsonArray("Members").get(1).getAsJsonObject().addProperty("Imid", "");
        for (String id : new String[]{"T001", "T002"}) {
            JsonArray members = team(id).getAsJsonArray("Members");
            // T001 and T002 each start with two members. Twenty copies of the first member in each
            // give 22 member rows plus one header per team, so 2 × 23 = 46 rows.
            for (int i = 0; i < 20; i++) members.add(members.get(0).deepCopy());
        }
        ContactsAcitivity activity = open(46);
        assertEquals("选择联系人", activity.toolbarTitle.getText().toString());
        List<String> rows = rows(activity);
        assertEquals("[H] 合阳城家庭医生一组", rows.get(0));
        assertEquals("王建国(全科医生)", rows.get(1));
        // T002 now sorts under X after T001's 23 rows. Its header is row 23, 刘芳 is row 24, and
        // 王建国, whose messaging id was blanked, is row 25.
        assertEquals("[[X] 西城家庭医生团队, 刘芳(全科医生), 王建国(全科医生)]", rows.subList(23, 26).toString());

        // the side bar's X jumps to the team of that letter
        activity.mRecyclerView.layout(0, 0, 1080, 600);
        SideBar sideBar = activity.sideBar;
        // Touching 23.5 slots down the bar hits the middle of the slot at index 23, which holds X.
        float y = sideBar.getHeight() * (23.5f / SideBar.LETTERS.length);
        sideBar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, y, 0));
        assertEquals("X", activity.tv_dialog.getText().toString());
        assertEquals(View.VISIBLE, activity.tv_dialog.getVisibility());
        // The looper runs before the check so that any posted scroll work has been applied.
        ShadowLooper.idleMainLooper();
        assertEquals(23, ((LinearLayoutManager) activity.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        sideBar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
        assertEquals(View.INVISIBLE, activity.tv_dialog.getVisibility());

        // Laying out the full height again brings rows 24 and 25 back as children, so their view
        // holders can be found.
        rows(activity);
        activity.mRecyclerView.findViewHolderForAdapterPosition(25).itemView.performClick();
        assertEquals("用户 王建国 尚未开通即时消息功能。", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The looper turns between the two clicks because bound clicks are accepted once per turn.
        ShadowLooper.idleMainLooper();
        activity.mRecyclerView.findViewHolderForAdapterPosition(24).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SignServiceGroupMember member = (SignServiceGroupMember) shadowOf(activity).getResultIntent().getSerializableExtra("contactData");
        assertEquals("im_d1002", member.getImid());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void activeTeamsAreSortedByPinyinWithOtherNamesLast() throws Exception {
        login(OLD_RESIDENT);
        // Each entry holds an id, a name and an Activited flag. The copies of T001 get no members,
        // so each one shows as a single header row.
        String[][] extra = {{"T101", "1号家庭医生团队", "1"}, {"T102", "白沙家庭医生团队", "1"}, {"T103", "安居家庭医生团队", "0"}, {"T104", "合江家庭医生团队", "1"}};
        for (String[] t : extra) {
            JsonObject team = team("T001").deepCopy();
            team.addProperty("Id", t[0]);
            team.addProperty("Name", t[1]);
            team.addProperty("Activited", Integer.parseInt(t[2]));
            team.add("Members", new JsonArray());
            backend.array("signTeams").add(team);
        }
        ContactsAcitivity activity = open(9);
        // Names sort by pinyin, so he jiang comes before he yang and er zu before yi zu. The name
        // starting with a digit goes under # at the end, and T103, with Activited 0, is left out.
        // That gives 1 + 1 + 3 + 3 + 1 = 9 rows.
        assertEquals("[[B] 白沙家庭医生团队, [H] 合江家庭医生团队, 合阳城家庭医生二组, 刘芳(全科医生), 王建国(全科医生), "
                + "合阳城家庭医生一组, 王建国(全科医生), 陈丽(护士), [#] 1号家庭医生团队]", rows(activity).toString());
    }

    @Test
    public void signedResidentAsksTheSignedTeamOnly() throws Exception {
        login(OLD_RESIDENT);
        // A signing application for u1001 with status 签约 and team T005 limits the list to that one
        // team.
        JsonObject signing = new JsonObject();
        signing.addProperty("UID", "u1001");
        signing.addProperty("qyzt", "签约");
        signing.addProperty("qytdbh", "T005");
        backend.array("signApplications").add(signing);
        assertEquals("[[N] 南津街家庭医生团队, 郑伟(中医医生)]", rows(open(2)).toString());
    }

    @Test
    public void memberDetailsShowTheDoctorAndItsTeam() throws Exception {
        JsonObject json = new JsonObject();
        // The detail screen works from a DoctorTeam parsed from T003's stored record, with no
        // login needed.
        json.add("ServiceGroup", team("T003"));
        json.add("Doctors", team("T003").get("Members"));
        DoctorTeam team = new Gson().fromJson(json, DoctorTeam.class);
        Activity host = Robolectric.setupActivity(Activity.class);
        ContactDetailDataActivity.start(host, team.getDoctors().get(0), team);
        ContactDetailDataActivity activity = Robolectric.buildActivity(ContactDetailDataActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("详细资料", activity.toolbarTitle.getText().toString());
        assertEquals("赵强", activity.tv_name.getText().toString());
        assertEquals("全科医生", activity.tv_duty.getText().toString());
        assertEquals("儿童保健和常见病诊治", activity.tv_expertFields.getText().toString());
        assertEquals("钓鱼城街道社区卫生服务中心", activity.tv_hospital.getText().toString());
        assertTrue(activity.btn_sent_msg.isEnabled());
        activity.btn_sent_msg.performClick();
        assertEquals("消息服务暂不可用，无法与对方聊天", ShadowToast.getTextOfLatestToast());
    }
}
