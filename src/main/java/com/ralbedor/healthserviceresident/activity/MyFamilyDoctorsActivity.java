/*
 * Shows the resident's signed team and its doctors. onCreate registers for contact data and starts
 * the remote load. contactsDataBack picks the team named by the intent's group, or else the first
 * team, and hands it to showTeam, which fills the header and the doctor list and marks the
 * resident's own doctor. Tapping a row opens that doctor's details. The callback is unregistered
 * in onDestroy.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.MyContactManager;
import com.ralbedor.healthserviceresident.vo.DoctorTeam;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroup;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroupMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的家医：居民签约的团队和团队中的医生，点击医生查看其详细资料。
 */
public class MyFamilyDoctorsActivity extends BaseCompatActivity implements MyContactManager.ContactsCallback {

    /**
     * Intent keys written by startActivity and read back in contactsDataBack and showTeam.
     */
    private static final String EXTRA_GROUP = "data";
    private static final String EXTRA_DOCTOR_ID = "doctorId";

    private TextView tvTeam;
    private ListView listView;

    /**
     * @param serviceGroup the team to show, or null for the resident's first team
     * @param doctorId     the id of the resident's own doctor in it
     */
    public static void startActivity(Activity activity, SignServiceGroup serviceGroup, String doctorId) {
        Intent intent = new Intent(activity, MyFamilyDoctorsActivity.class);
        // Stored as a Serializable extra; contactsDataBack reads it back with
        // getSerializableExtra.
        intent.putExtra(EXTRA_GROUP, serviceGroup);
        intent.putExtra(EXTRA_DOCTOR_ID, doctorId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_family_doctors);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的家医");
        tvTeam = (TextView) findViewById(R.id.tv_team);
        listView = (ListView) findViewById(R.id.list_doctors);
        listView.setEmptyView(findViewById(R.id.empty_view));
        // Registered before the load starts, so a reply cannot arrive before this screen is
        // listening.
        MyContactManager.getInstance().addContactsCallback(this);
        MyContactManager.getInstance().loadRemoteContacts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so the manager no longer calls back into a destroyed activity.
        MyContactManager.getInstance().removeContactsCallback(this);
    }

    @Override
    public void contactsDataBack(int type, List<DoctorTeam> list) {
        // With no teams nothing is shown, and the list's empty view stays visible.
        if (list == null || list.isEmpty()) {
            return;
        }
        SignServiceGroup group = (SignServiceGroup) getIntent().getSerializableExtra(EXTRA_GROUP);
        // The first team is the default; a team whose group id equals the intent's replaces it,
        // and if several match, the last one wins.
        DoctorTeam team = list.get(0);
        for (DoctorTeam t : list) {
            if (group != null && group.getId().equals(t.getServiceGroup().getId())) {
                team = t;
            }
        }
        showTeam(team);
    }

    private void showTeam(final DoctorTeam team) {
        tvTeam.setText("签约团队：" + team.getServiceGroup().getName() + "\n所属机构：" + team.getServiceGroup().getHospitalName());
        String doctorId = getIntent().getStringExtra(EXTRA_DOCTOR_ID);
        List<String> rows = new ArrayList<>();
        for (SignServiceGroupMember doctor : team.getDoctors()) {
            // Row is name, two spaces, role; a null doctorId never equals an id, so then no row is
            // marked.
            rows.add(doctor.getMemberName() + "  " + doctor.getMemberRole()
                    + (doctor.getId().equals(doctorId) ? "（我的家庭医生）" : ""));
        }
        // Rows are built in the same order as team.getDoctors(), so the click position below picks
        // the matching doctor.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContactDetailDataActivity.start(MyFamilyDoctorsActivity.this, team.getDoctors().get(position), team);
            }
        });
    }
}
