/*
 * Lets the user pick a contact from active doctor teams and returns the choice as this activity's
 * result. onCreate registers with MyContactManager and the IM user-info observable, then asks for
 * remote contacts. contactsDataBack receives the teams, which are filtered, given pinyin sort
 * letters, sorted and flattened into list_contact as each team followed by its members. The
 * adapter, the side-bar lookup and the click handler all read that one flat list. Because it is
 * static, its contents outlast the activity and show again at the next onCreate until new data
 * arrives. Both registrations are removed in onDestroy.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.adapter.contact.ContactAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.utils.MyContactManager;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.pinyin.CharacterParser;
import com.ralbedor.healthserviceresident.utils.pinyin.DoctorTeamPinyinComparator;
import com.ralbedor.healthserviceresident.vo.DoctorTeam;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroupMember;
import com.ralbedor.healthserviceresident.widget.SideBar;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nim.uikit.uinfo.UserInfoObservable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsAcitivity extends BaseCompatActivity implements MyContactManager.ContactsCallback {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.recyclerview_contacts)
    RecyclerView mRecyclerView;
    @BindView(R.id.sidebar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView tv_dialog;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;

    private UserInfoObservable.UserInfoObserver userInfoObserver;

    private CharacterParser characterParser;

    private ContactAdapter contactAdapter = null;

    private DoctorTeamPinyinComparator pinyinComparator;

    /**
     * Mixes DoctorTeam header rows and SignServiceGroupMember rows. It is changed only in
     * updateContactList, and the adapter holds this same list.
     */
    private static List<Object> list_contact = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_acitivity);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar,true);
        toolbarTitle.setText("选择联系人");

        // Runs before the adapter is built, so teams left in the static list from an earlier
        // instance show without an arrow.
        hiddenTeamGroupArrow();
        initAdapter();
        MyContactManager.getInstance().addContactsCallbackOnly(this);
        registerUserInfoObserver();
        MyContactManager.getInstance().loadRemoteContacts();
    }

    private void hiddenTeamGroupArrow(){
        if(list_contact!=null&&!list_contact.isEmpty()){
            for (Object object:list_contact){
                if(object instanceof DoctorTeam){
                    ((DoctorTeam)object).setShowArrow(false);
                }
            }
        }
    }

    private void initAdapter() {

        this.characterParser = CharacterParser.getInstance();

        this.pinyinComparator = new DoctorTeamPinyinComparator();

        sideBar.setTextView(tv_dialog);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // The side bar's first character is compared with the upper-cased first character
                // of each team's sort letter. A result of -1 means no team starts with it, and
                // nothing scrolls.
                char firstChar = s.charAt(0);
                int position = getPositionForSection(firstChar);
                if (position != -1) {
                    mRecyclerView.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    // An offset of 0 puts the team header at the very top. scrollToPosition alone
                    // only brings it into view.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        contactAdapter = new ContactAdapter(this, list_contact);

        contactAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter position indexes list_contact directly, which holds because the
                // adapter was given this same list. Team header rows fall through and do nothing.
                Object itemObj = list_contact.get(position);
                if (itemObj != null) {
                    if (itemObj instanceof SignServiceGroupMember) {
                        SignServiceGroupMember contactBean = (SignServiceGroupMember) itemObj;
                        // A member without an IM id gets a toast and the screen stays open.
                        if (TextUtils.isEmpty(contactBean.getImid())) {
                            ToastUtil.showLongToast("用户 " + contactBean.getMemberName() + " 尚未开通即时消息功能。");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("contactData", contactBean);
                            ContactsAcitivity.this.setResult(RESULT_OK, intent);
                            ContactsAcitivity.this.finish();
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mRecyclerView.setAdapter(contactAdapter);
    }

    private void updateContactList(List<DoctorTeam> data) {
        // A null list leaves the current rows and views untouched. A non-null list, even an empty
        // one, replaces them.
        if (data != null) {
            List<DoctorTeam> list_doctorTeam = getValidDoctorTeams(data);
            list_contact.clear();

            if (!list_doctorTeam.isEmpty()) {
                // Sorting first puts teams with the same letter side by side, which
                // processDoctorTeams needs to mark only the first of each run.
                Collections.sort(list_doctorTeam, pinyinComparator);
                processDoctorTeams(list_doctorTeam);
            }
            if (list_contact != null && list_contact.size() != 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                emptyViewLinear.setVisibility(View.GONE);
                contactAdapter.notifyDataSetChanged();
            } else {
                mRecyclerView.setVisibility(View.GONE);
                emptyViewLinear.setVisibility(View.VISIBLE);
                emptyView.setText(R.string.empty_contacts);
            }
        }
    }

    private void processDoctorTeams(List<DoctorTeam> list_doctorTeam) {
        // The starting value only has to differ from the first team's letter so that team always
        // shows it. For example, letters A, A, B give showLetter true, unchanged, true.
        String section = "^^^((!";
        for (DoctorTeam pinGroup : list_doctorTeam) {
            String currentSection = pinGroup.getSortLetter();
            if (!section.equals(currentSection)) {
                section = pinGroup.getSortLetter();
                pinGroup.setShowLetter(true);
            }
            list_contact.add(pinGroup);
            List<SignServiceGroupMember> list_doctors = pinGroup.getDoctors();
            // Null members are skipped, so only real contacts become rows under their team.
            for (SignServiceGroupMember contact : list_doctors) {
                if (contact != null) {
                    list_contact.add(contact);
                }
            }
        }
    }

    private List<DoctorTeam> getValidDoctorTeams(List<DoctorTeam> data) {
        List<DoctorTeam> list_doctorTeam = new ArrayList<>();
        if (data != null) {
            for (DoctorTeam doctorTeam : data) {
                if (doctorTeam != null && doctorTeam.getServiceGroup() != null) {
                    // Only teams whose service group has activited equal to 1 are kept. An unnamed
                    // group gets "无名" first so the pinyin conversion always has a name to work on.
                    if (doctorTeam.getServiceGroup().getActivited() == 1) {
                        if (doctorTeam.getServiceGroup().getName() == null) {
                            doctorTeam.getServiceGroup().setName("无名");
                        }
                        doctorTeam.setShowArrow(false);
                        // The group name is turned into pinyin, and getAlpha reduces that to the
                        // letter used for sorting, section headers and the side bar.
                        String pinyin = characterParser.getSelling(doctorTeam.getServiceGroup().getName());
                        String sortString = characterParser.getAlpha(pinyin);
                        doctorTeam.setSortLetter(sortString);
                        list_doctorTeam.add(doctorTeam);
                    }
                }
            }
        }
        return list_doctorTeam;
    }

    /**
     * Takes the letter as an int and returns the index of the first team header whose sort letter
     * starts with it, or -1 after a full linear scan.
     */
    public int getPositionForSection(int section) {

        for (int i = 0; i < list_contact.size(); i++) {
            Object itemObj = list_contact.get(i);
            if (itemObj instanceof DoctorTeam) {
                String sortStr = ((DoctorTeam) itemObj).getSortLetter();
                if (sortStr != null) {
                    char firstChar = sortStr.toUpperCase().charAt(0);
                    if (firstChar == section) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the manager and the user-info observable from calling back into
        // a destroyed activity.
        MyContactManager.getInstance().removeContactsCallback(this);
        unregisterUserInfoObserver();
    }

    @Override
    public void contactsDataBack(int type, List<DoctorTeam> list_pinGroup) {
        // The type argument is ignored; every callback rebuilds the list from the teams given.
        updateContactList(list_pinGroup);
    }

    /**
     * 注册用户信息监听
     */
    private void registerUserInfoObserver() {
        // The observer is created only once. Each user-info change just redraws the list so names
        // and avatars refresh, without reloading contacts.
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoObservable.UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    if (contactAdapter != null) {
                        contactAdapter.notifyDataSetChanged();
                    }
                }
            };
        }

        UserInfoHelper.registerObserver(userInfoObserver);
    }

    private void unregisterUserInfoObserver() {
        // Nothing is unregistered if registerUserInfoObserver never ran.
        if (userInfoObserver != null) {
            UserInfoHelper.unregisterObserver(userInfoObserver);
        }
    }
}
