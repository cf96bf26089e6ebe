/*
 * Checks the family doctor team lists: all teams grouped by area with a search box, one street's
 * teams in signing and showing modes, and finding a team from a doctor's code. rows lets pending
 * work settle, lays the list out at a fixed size and reads each attached row's team name. It puts
 * the area header in brackets before any row whose header is visible, so the result can be longer
 * than the adapter count. Each screen a tap opens is checked through the Intent it started.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.BackendTest;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DoctorGroupListTest extends BackendTest {

    /** The rows the list shows: the team names, with the section header before a row that has one. */
    static List<String> rows(Activity activity, int listId) throws Exception {
        settle();
        RecyclerView list = activity.findViewById(listId);
        // A fixed measure and layout make the rows attach; rows past 5000 pixels would be missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View header = row.findViewById(R.id.rlty_group_name);
            // The header is inside a team's row, not a row of its own. In the lists here only the
            // first team of each area shows it.
            if (header != null && header.getVisibility() == View.VISIBLE) {
                rows.add("[" + ((TextView) row.findViewById(R.id.tv_group_name)).getText() + "]");
            }
            rows.add(((TextView) row.findViewById(R.id.tv_team_name)).getText().toString());
        }
        return rows;
    }

    static void tapRow(Activity activity, int listId, int position) throws Exception {
        rows(activity, listId);
        ((RecyclerView) activity.findViewById(listId)).getChildAt(position).performClick();
    }

    private static void search(Activity activity, String text) {
        EditText search = activity.findViewById(R.id.et_searchText);
        // An ACTION_UP touch reaches the box before the text changes; after it, the cancel button
        // is visible.
        search.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        search.setText(text);
    }

    @Test
    public void allTeamsAreGroupedByAreaInPinyinOrderAndSearchable() throws Exception {
        login(OLD_RESIDENT);
        AllDoctorGroupListActivity activity = Robolectric.setupActivity(AllDoctorGroupListActivity.class);
        // Five teams in the adapter show as eight rows, with three area headers.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recyclerview_doctors_team)).getAdapter().getItemCount() == 5);
        assertEquals("[[合川区钓鱼城街道], 钓鱼城家庭医生一组, 学府家庭医生团队, [合川区合阳城街道], 合阳城家庭医生一组, 合阳城家庭医生二组, "
                + "[合川区南津街街道], 南津街家庭医生团队]", rows(activity, R.id.recyclerview_doctors_team).toString());

        // Even an empty search shows the cancel button.
        search(activity, "");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_cancel).getVisibility());
        search(activity, "合阳");
        assertEquals("[[合川区合阳城街道], 合阳城家庭医生一组, 合阳城家庭医生二组]", rows(activity, R.id.recyclerview_doctors_team).toString());
        // Searching by initials or by pinyin also matches, and a trailing space still finds the
        // team.
        search(activity, "HYC");
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerview_doctors_team)).getAdapter().getItemCount());
        search(activity, "xuefu");
        // Index 1, because index 0 is the area header.
        assertEquals("学府家庭医生团队", rows(activity, R.id.recyclerview_doctors_team).get(1));
        search(activity, "nanjin ");
        assertEquals("南津街家庭医生团队", rows(activity, R.id.recyclerview_doctors_team).get(1));

        activity.findViewById(R.id.tv_cancel).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_cancel).getVisibility());
        // Cancel hides itself and brings back all five teams and three headers.
        assertEquals(8, rows(activity, R.id.recyclerview_doctors_team).size());
        // Headers sit inside rows, so child 1 is the second team of the first area.
        tapRow(activity, R.id.recyclerview_doctors_team, 1);
        Intent team = shadowOf(activity).getNextStartedActivity();
        assertEquals("学府家庭医生团队", ((SignServiceGroup) team.getSerializableExtra("data")).getName());
        // The all-teams list passes true under "account".
        assertEquals(true, team.getBooleanExtra("account", false));
    }

    @Test
    public void theStreetsTeamsShowTheScanIconOnlyInSigningMode() throws Exception {
        login(OLD_RESIDENT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // true in "data" puts the screen in signing mode: the title asks for a team to be chosen,
        // and the right icon starts the scan screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorsGroupListOneStreetActivity.class).putExtra("data", true);
        DoctorsGroupListOneStreetActivity signing = Robolectric.buildActivity(DoctorsGroupListOneStreetActivity.class, intent).setup().get();
        waitFor(() -> ((RecyclerView) signing.findViewById(R.id.recyclerview_doctors_team)).getAdapter().getItemCount() > 0);
        // One street's teams show with no area headers.
        assertEquals("[合阳城家庭医生一组, 合阳城家庭医生二组]", rows(signing, R.id.recyclerview_doctors_team).toString());
        assertEquals("选择医生团队", ((TextView) signing.findViewById(R.id.toolbar_title)).getText().toString());
        signing.findViewById(R.id.iv_right).performClick();
        assertEquals(GetDoctorGroupByScanActivity.class.getName(), shadowOf(signing).getNextStartedActivity().getComponent().getClassName());
        // a box clicked without a touch searches too
        EditText box = signing.findViewById(R.id.et_searchText);
        box.performClick();
        box.setText("二组");
        assertEquals("[合阳城家庭医生二组]", rows(signing, R.id.recyclerview_doctors_team).toString());

        // putExtra changes the same Intent, so the second screen gets false.
        DoctorsGroupListOneStreetActivity showing = Robolectric.buildActivity(DoctorsGroupListOneStreetActivity.class, intent.putExtra("data", false)).setup().get();
        waitFor(() -> ((RecyclerView) showing.findViewById(R.id.recyclerview_doctors_team)).getAdapter().getItemCount() > 0);
        assertEquals("家医风采", ((TextView) showing.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.GONE, showing.findViewById(R.id.iv_right).getVisibility());
        tapRow(showing, R.id.recyclerview_doctors_team, 0);
        FamilyDoctorSignContactActivity team = Robolectric.buildActivity(FamilyDoctorSignContactActivity.class,
                shadowOf(showing).getNextStartedActivity()).setup().get();
        // A team opened from the showing list has no sign button.
        assertEquals(View.GONE, team.findViewById(R.id.btn_sign).getVisibility());
    }

    @Test
    public void aDoctorsCodeOpensItsTeamOrTheListOfItsTeams() throws Exception {
        login(YOUNG_RESIDENT);
        GetDoctorGroupByScanActivity scan = Robolectric.setupActivity(GetDoctorGroupByScanActivity.class);
        // Confirming an empty code only shows a toast.
        scan.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入医生二维码内容", ShadowToast.getTextOfLatestToast());

        ((EditText) scan.findViewById(R.id.et_code)).setText("d2001");
        scan.findViewById(R.id.btn_confirm).performClick();
        // A code for a doctor in one team opens that team's contact screen directly.
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent one = shadowOf(scan).getNextStartedActivity();
        assertEquals(FamilyDoctorSignContactActivity.class.getName(), one.getComponent().getClassName());
        assertEquals("钓鱼城家庭医生一组", ((SignServiceGroup) one.getSerializableExtra("data")).getName());

        ((EditText) scan.findViewById(R.id.et_code)).setText("x9999");
        settle();
        scan.findViewById(R.id.btn_confirm).performClick();
        // A code that matches no doctor ends in a toast and opens nothing.
        waitFor(() -> "未找到该医生所在的服务团队".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) scan.findViewById(R.id.et_code)).setText("d1001");
        settle();
        scan.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        // A doctor in two teams opens a list of those teams to pick from.
        DoctorGroupListWithSameDoctorActivity teams = Robolectric.buildActivity(DoctorGroupListWithSameDoctorActivity.class,
                shadowOf(scan).getNextStartedActivity()).setup().get();
        assertEquals("[合阳城家庭医生一组, 合阳城家庭医生二组]", rows(teams, R.id.recyclerview_doctors_team).toString());
        tapRow(teams, R.id.recyclerview_doctors_team, 1);
        assertEquals("合阳城家庭医生二组", ((SignServiceGroup) shadowOf(teams).getNextStartedActivity().getSerializableExtra("data")).getName());
    }
}
