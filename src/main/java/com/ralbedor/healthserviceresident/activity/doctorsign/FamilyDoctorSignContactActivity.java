/*
 * Shows one family-doctor service group's details and member list, and lets the signed-in resident
 * ask the server whether they may sign with that group. The startActivity methods pack the group,
 * a doctor id and optionally a button flag into the Intent. onCreate then binds views, parseIntent
 * copies the extras into fields and fills list_datas, initView fills the detail rows, and
 * initAdapter renders list_datas, so parseIntent has to run before the other two. Pressing the
 * sign button checks the session user and posts a can-sign query, then either opens
 * SignInformationActivity or shows the server's reason in a dialog.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.CanSignAheadParams;
import com.ralbedor.healthserviceresident.vo.CanSignAheadResult;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroup;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroupMember;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as the member list's item listener; the click handler does nothing and long clicks return
 * false, so they are not consumed.
 */
public class FamilyDoctorSignContactActivity extends BaseCompatActivity implements MultiItemTypeAdapter.OnItemClickListener{


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.service_content_layout_1)
    View service_content_layout1;
    @BindView(R.id.service_content_layout)
    View service_content_layout;
    @BindView(R.id.expert_team_layout)
    View expert_team_layout;
    @BindView(R.id.community_layout)
    View community_layout;
    @BindView(R.id.signed_num_layout)
    View signed_num_layout;
    @BindView(R.id.tv_serviceContent)
    TextView tv_serviceContent;
    @BindView(R.id.recyclerview_doctors_member)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_sign)
    Button btn_sign;

    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_name)
    TextView tvName;

    private SignServiceGroup signServiceGroup;
    private String doc_id;
    private CommonAdapter adapter;
    /**
     * Backing list handed to the adapter; it is filled once in parseIntent, before initAdapter
     * creates the adapter over it.
     */
    private List<SignServiceGroupMember> list_datas = new ArrayList<>();

    // Controls whether the sign button is shown
    private boolean isSigned = true;
    /**
     * Read from the session when the activity is constructed and read again on every sign click,
     * because the session may only have a user later.
     */
    private UserInfo userInfo = UserSession.getInstance().getUserInfo();
    /**
     * Never null once parseIntent has run, since a null id is replaced by an empty string.
     */
    private String group_id;

    /**
     * Opens the screen with the sign button visible, because parseIntent defaults the missing
     * "account" extra to true; with the single-top flag, an instance already on top of the stack
     * is reused instead of stacking a new one.
     */
    public static void startActivity(Context context, SignServiceGroup signServiceGroup,String doc_id) {
        Intent intent = new Intent(context, FamilyDoctorSignContactActivity.class);
        intent.putExtra("data", signServiceGroup);
        intent.putExtra("data2", doc_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * isSigned travels under the "account" key, and false hides the sign button.
     */
    public static void startActivity(Context context, SignServiceGroup signServiceGroup, boolean isSigned,String doc_id) {
        Intent intent = new Intent(context, FamilyDoctorSignContactActivity.class);
        intent.putExtra("data", signServiceGroup);
        intent.putExtra("account", isSigned);
        intent.putExtra("data2", doc_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_doctor_sign_contact);
        // Binding must come before parseIntent, which writes to toolbarTitle and btn_sign.
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        // Must run before initView and initAdapter, because both read signServiceGroup and
        // list_datas, which this call sets.
        parseIntent();
        initView();
        initAdapter();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // Only a null Intent is guarded; the "data" group extra is required, because the lines
        // below dereference it without a check.
        if (intent != null) {
            signServiceGroup = (SignServiceGroup) getIntent().getSerializableExtra("data");
            doc_id = getIntent().getStringExtra("data2");

            group_id = signServiceGroup.getId();
            if (group_id == null) {
                group_id = "";
            }
            toolbarTitle.setText(signServiceGroup.getName());
            // Copies the group's members into the list, which the adapter created later will
            // display.
            list_datas.addAll(signServiceGroup.getMembers());

            // Defaults to true when the extra is absent, which is the case for the three-argument
            // startActivity.
            isSigned = intent.getBooleanExtra("account", true);
            btn_sign.setVisibility(isSigned ? View.VISIBLE : View.GONE);
        }
    }

    private void initView() {
        ((TextView) service_content_layout.findViewById(R.id.item_title)).setText("团队简介");
        ((TextView) expert_team_layout.findViewById(R.id.item_title)).setText("团队成员");
        // An empty intro shows a placeholder instead; equals is called on the intro, so it must
        // not be null.
        if (signServiceGroup.getIntro().equals("")) {
            tv_serviceContent.setText("暂无简介");
        } else {
            tv_serviceContent.setText(signServiceGroup.getIntro());
        }
        TextView communityTv = (TextView) community_layout.findViewById(R.id.item_title);
        communityTv.setTextColor(getResources().getColor(R.color.gray));
        communityTv.setText("所属社区");
        TextView alikeHospitalTv = (TextView) community_layout.findViewById(R.id.item_detail);
        alikeHospitalTv.setTextColor(getResources().getColor(R.color.color_black_262626));
        alikeHospitalTv.setText(signServiceGroup.getHospitalName());

        TextView signedTv = (TextView) signed_num_layout.findViewById(R.id.item_title);
        signedTv.setTextColor(getResources().getColor(R.color.gray));
        signedTv.setText("已签约人数");

        TextView signedNumTv = (TextView) signed_num_layout.findViewById(R.id.item_detail);
        signedNumTv.setTextColor(getResources().getColor(R.color.color_black_262626));
        // Appends the unit to the count, so a signCount of 12 displays as "12人".
        signedNumTv.setText(signServiceGroup.getSignCount() + "人");
    }



    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 0.5dp divider between rows, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(FamilyDoctorSignContactActivity.this, 0.5f), getResources().getColor(R.color.color_gray_eeeeee)));
        adapter = new CommonAdapter<SignServiceGroupMember>(FamilyDoctorSignContactActivity.this, R.layout.doctor_team_intro_item, list_datas) {
            @Override
            protected void convert(ViewHolder holder, SignServiceGroupMember signServiceGroupMember, int position) {
                // The head image is looked up by the member id with hyphens removed, so "ab-12-cd"
                // becomes "ab12cd"; members without an id keep whatever image the row already had.
                if (signServiceGroupMember.getMemberId() != null) {
                    holder.setHeadViewImage(R.id.iv_doc_head, signServiceGroupMember.getMemberId().replace("-", ""));
                }
                holder.setText(R.id.tv_doc_name, signServiceGroupMember.getMemberName());
                holder.setText(R.id.tv_doc_degree, signServiceGroupMember.getMemberRole());
                // Adds the "擅长：" prefix unless the info already starts with "擅长", so "内科" becomes
                // "擅长：内科" and text that already has the prefix is not doubled; info must be
                // non-null.
                holder.setText(R.id.tv_doc_intro, signServiceGroupMember.getInfo().startsWith("擅长") ? signServiceGroupMember.getInfo() : "擅长：" + signServiceGroupMember.getInfo());
            }
        };
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }



    /**
     * Reads the user again from the session and stops with a toast if there is none yet or the
     * user has no community record; otherwise it starts the server check.
     */
    @OnClick(R.id.btn_sign)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign:
                userInfo = UserSession.getInstance().getUserInfo();
                if (userInfo == null) {
                    ToastUtil.showLongToast("正在获取用户信息，请稍后。");
                    return;
                }
                if (!userInfo.isExistYYUser()) {
                    ToastUtil.showLongToast("请您先到您所在的社区建档，并完善相关信息。");
                    return;
                }
                canSignAhead();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a progress dialog, builds the query from the group's hospital and leader and the
     * user's record id, and posts it; both callbacks dismiss the dialog before anything else.
     */
    private void canSignAhead() {
        showProgressDialog("处理中", null, null);
        RequestEntity<CanSignAheadParams> requestEntity = new RequestEntity<>();
        CanSignAheadParams params = new CanSignAheadParams();
        // Uses the group's raw id, not group_id, so this value may still be null.
        params.setGroupId(signServiceGroup.getId());
        params.setGrdaId(userInfo.getGrdaId());
        params.setOrgName(signServiceGroup.getHospitalName());
        params.setOrgId(signServiceGroup.getHospitalId());
        params.setDoctorName(signServiceGroup.getLeaderName());
        params.setDoctorUserID(signServiceGroup.getLeaderId());

        requestEntity.setReqData(params);
        OkHttpUtils.postString()
                .url(Contants.APIURL.POST_CANSIGNAHEAD.getUrl())
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<CanSignAheadResult>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<CanSignAheadResult> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            // A yes opens SignInformationActivity with the same group; a no shows
                            // the server's reason in a dialog with one button.
                            if (response.getRstData().isCanSign()) {
                                SignInformationActivity.startActivity(FamilyDoctorSignContactActivity.this, signServiceGroup);
                            } else {
                                final NoticeDialog noticeDialog = new NoticeDialog(FamilyDoctorSignContactActivity.this);
                                noticeDialog.setLinearLayoutInputVisible(false);
                                noticeDialog.setTitle("提示");
                                noticeDialog.setNoticeContent(response.getRstData().getReason());
                                // Hides the two-button bar and shows the single confirm button,
                                // which only closes the dialog.
                                noticeDialog.setBottomButtonLayoutVisible(false);
                                noticeDialog.setTvSureContentVisible(true);
                                noticeDialog.setSureButtonText("确认");
                                noticeDialog.setSureListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        noticeDialog.dismiss();
                                    }
                                });
                                noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                            }

                        } else {
                            // Any response that is not OK shows the server's error message.
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

}
