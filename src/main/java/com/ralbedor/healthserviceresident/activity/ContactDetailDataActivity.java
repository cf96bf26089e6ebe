/*
 * Shows one service-group member's details and lets the resident open an IM chat with them. start
 * packs the member and its DoctorTeam into the intent. onCreate then runs parseIntent to read them
 * back, initHeadView to fill the views and set the button state, and initListener to wire the
 * button. That order matters because initHeadView and the click handler both read account, which
 * parseIntent sets from the member's IM id.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.DoctorTeam;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroupMember;
import com.netease.nim.demo.rts.common.imageview.HeadImageView;
import com.netease.nim.demo.session.SessionHelper;

public class ContactDetailDataActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_head)
    HeadImageView iv_head;
    @BindView(R.id.tv_docname)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_duty)
    TextView tv_duty;
    @BindView(R.id.tv_expertFields)
    TextView tv_expertFields;
    @BindView(R.id.btn_sent_msg)
    Button btn_sent_msg;
    @BindView(R.id.tv_hospital)
    TextView tv_hospital;
    /**
     * The member's IM id. While it is null, the default avatar shows and the message button stays
     * disabled.
     */
    private String account = null;

    private SignServiceGroupMember contactData = null;
    private DoctorTeam doctorTeam = null;

    public static void start(Context context, SignServiceGroupMember contact, DoctorTeam doctorTeam) {
        Intent intent = new Intent();
        intent.setClass(context, ContactDetailDataActivity.class);
        intent.putExtra("extra_contactdata", contact);
        intent.putExtra("data",doctorTeam);
        // With FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the task receives this
        // intent instead of a new one being created, so onCreate does not run again for it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_detail_data);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.detail_data);

        parseIntent();
        initHeadView();
        initListener();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra keys must match the ones written in start: "extra_contactdata" for the
            // member and "data" for the team.
            contactData = (SignServiceGroupMember) intent.getSerializableExtra("extra_contactdata");
            doctorTeam = (DoctorTeam) intent.getSerializableExtra("data");
            account = contactData.getImid();
        }
    }

    private void initHeadView(){
        // Only null is checked here, so an empty IM id still enables the button. The click
        // handler's TextUtils.isEmpty check then shows a toast instead of opening a session.
        if(account!=null){
            iv_head.loadBuddyAvatar(account);
            // A green background marks the enabled button and a gray one the disabled state.
            btn_sent_msg.setBackgroundResource(R.drawable.rect_solid_and_stroke_green_corner_5dp);
            btn_sent_msg.setEnabled(true);
        }else{
            iv_head.setImageResource(R.drawable.avatar_def_doctor);
            btn_sent_msg.setBackgroundResource(R.drawable.rect_solid_and_stroke_gray_corner_5dp);
            btn_sent_msg.setEnabled(false);
        }
        if(contactData!=null){
            tv_name.setText(contactData.getMemberName());
            tv_duty.setText(contactData.getMemberRole());
            tv_expertFields.setText(contactData.getInfo());
        }
        if(doctorTeam!=null){
            // The hospital name is read from the team's service group, not from the member.
            tv_hospital.setText(doctorTeam.getServiceGroup().getHospitalName());
        }
    }

    public void initListener() {
        btn_sent_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(account)){
                    SessionHelper.startP2PSession(ContactDetailDataActivity.this, account);
                }else{
                    ToastUtil.showLongToast("联系的IM号非法。");
                }
            }
        });
    }
}
