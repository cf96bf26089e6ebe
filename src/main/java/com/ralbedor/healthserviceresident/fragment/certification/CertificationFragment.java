/*
 * A real-name certification screen for a health record: it shows name, ID card, health-tag and
 * phone rows prefilled from the session user, and checks the typed identity against the server.
 * The next-step button validates the fields into userName and identity, warns in a dialog, and
 * then confirmeUser posts them with the chosen tags. The server answer picks the path: finish on
 * success, offer a new temporary record when none exists, or list the record-holding institutions
 * via getHospitalDetailsById. A single record whose phone matches reveals the code section, where
 * GrdaId drives both sending the code and confirmGrdaCode.
 */
package com.ralbedor.healthserviceresident.fragment.certification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.ArchivesResultActivity;
import com.ralbedor.healthserviceresident.activity.DiseaseChooseActivity;
import com.ralbedor.healthserviceresident.activity.record_manage.AddPersonalRecordActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.fragment.BasePagerFragment;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.LoginManager;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.GetHospitalDetailsByIdParams;
import com.ralbedor.healthserviceresident.vo.HospitalDetailModel;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.VerifyByHealthNoCodeBean;
import com.ralbedor.healthserviceresident.vo.VerifyByHealthNoCodeResult;
import com.ralbedor.healthserviceresident.vo.record.PersonalRecord;
import com.ralbedor.healthserviceresident.widget.ClearEditText;
import com.ralbedor.healthserviceresident.widget.MyCountTimer;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * Hosted as a pager page; the view is rebuilt from the session in onCreateView and refreshed each
 * time the fragment is shown again.
 */
public class CertificationFragment extends BasePagerFragment {

    private ClearEditText etName;
    private ClearEditText etIdcard;
    private TextView tvDisease;
    private TextView tvPhone;

    /**
     * Request codes for started activities; CHANGE_DISEASE is 0x102 + 3 = 261, and that value is
     * what onActivityResult matches.
     */
    public static final int CHANGE_ADDRESS = 0x102;
    public static final int CHANGE_DISEASE = CHANGE_ADDRESS+3;

    /**
     * Row containers bound by ButterKnife; initView looks up their children, so every row must
     * include the same child ids.
     */
    @BindView(R.id.name_layout)
    View name_layout;
    @BindView(R.id.idcard_layout)
    View idcard_layout;
    @BindView(R.id.health_care_layout)
    View health_care_layout;
    @BindView(R.id.health_phone)
    View health_phone;
    // 成员变量
    private UserInfo userInfo = null;

    /**
     * Filled only by isPersonalInfoFull and later read by confirmeUser and the temporary-record
     * builder, so validation must run before either.
     */
    private String identity = "";
    /**
     * The phone of the single matched record after spaces and the directional marks U+202D/U+202C
     * are stripped.
     */
    private String phoneName = "";
    private String userName = "";
    /**
     * Always mirrors the tag text shown in tvDisease, because updateDisease rebuilds both
     * together; sent as the tags of the verification request.
     */
    private List<String> tags = new ArrayList<>();
    /**
     * Stays empty until the single-record phone-match branch stores the record id; the code
     * request and code confirmation both send it.
     */
    private String GrdaId = "";

    @BindView(R.id.btn_getcode)
    TextView btnGetvc;
    @BindView(R.id.btn_nextStep)
    Button btnNextStep;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_upStep)
    Button btnUpStep;
    @BindView(R.id.ll_nextStep)
    LinearLayout llNextStep;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;

    public static CertificationFragment newInstance() {
        return new CertificationFragment();
    }

    public CertificationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.content_certification_fragment, container, false);

        // Binding has to happen before initView, which dereferences the bound row views and
        // buttons.
        ButterKnife.bind(this, view);

        initView();
        updateUI();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-reads the session whenever the fragment becomes visible again, so name, ID and tags
        // follow any change made while it was hidden.
        if(!hidden){
            updateUI();
        }
    }

    /**
     * Each row reuses the ids item_title, item_input and item_detail, so lookups are scoped to the
     * row view to get the right child.
     */
    private void initView() {
        ((TextView) name_layout.findViewById(R.id.item_title)).setText(R.string.people_name);
        etName = (ClearEditText) name_layout.findViewById(R.id.item_input);
        etName.setHint(getResources().getString(R.string.required_fields));

        ((TextView) idcard_layout.findViewById(R.id.item_title)).setText(R.string.id_card);
        etIdcard = (ClearEditText) idcard_layout.findViewById(R.id.item_input);
        etIdcard.setHint(getResources().getString(R.string.required_fields));

        ((TextView) health_care_layout.findViewById(R.id.item_title)).setText(R.string.health_care);
        tvDisease = (TextView) health_care_layout.findViewById(R.id.item_detail);

        ((TextView) health_phone.findViewById(R.id.item_title)).setText("电话号码");
        tvPhone = (TextView) health_phone.findViewById(R.id.item_detail);

        // The code-confirmation section starts hidden and only the single matching-record branch
        // in confirmeUser makes it visible.
        llConfirm.setVisibility(View.GONE);

    }

    private void updateUI() {
        // With no session user the method returns early and leaves the fields and tags as they
        // are.
        userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo == null) return;

        etName.setText(userInfo.getName());
        // The stored ID card passes through IdcardUtils.checkTemporaryIDCard before display, so
        // the field may differ from the raw stored value.
        etIdcard.setText(IdcardUtils.checkTemporaryIDCard(userInfo.getIdCard()));
        updateDisease(userInfo.getTags());

        hideClearIcon();
    }

    /**
     * One handler for five views; the case is chosen by the clicked view id.
     */
    @OnClick({R.id.btn_nextStep, R.id.health_care_layout, R.id.btn_getcode, R.id.btn_confirm, R.id.btn_upStep})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_nextStep:
                // Validation also stores the trimmed name and ID, which the dialog's submit action
                // then sends.
                if (!isPersonalInfoFull()) return;

                // A notice without an input line; submitting starts the verification request and
                // cancelling only closes the dialog.
                NoticeDialog noticeDialog = new NoticeDialog(getActivity());
                noticeDialog.setLinearLayoutInputVisible(false);
                noticeDialog.setNoticeContent("健康档案实名认证成功后，您的健康档案中的姓名、性别、出生日期、身份证号将不允许修改。");
                noticeDialog.setCancelButtonText("取消");
                noticeDialog.setSubmitButtonText("确定");
                noticeDialog.setTitleVisible(View.GONE);
                noticeDialog.setSubmitButtonTextColor(getActivity().getResources().getColor(R.color.gray_item));
                noticeDialog.setSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmeUser();
                        noticeDialog.dismiss();
                    }
                });
                noticeDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeDialog.dismiss();
                    }
                });
                noticeDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            // No action is wired for this button.
            case R.id.btn_upStep:// previous step
                break;
            case R.id.health_care_layout:
                // Opens the tag picker with the current comma-joined text; the chosen list comes
                // back through onActivityResult under CHANGE_DISEASE.
                DiseaseChooseActivity.fragmentStartForResult(this, tvDisease.getText().toString(), true, CHANGE_DISEASE);
                break;
            case R.id.btn_getcode:
                //发送验证码
                if (!isPersonalInfoFull()) return;
                // Starts a countdown on the send-code button before the request goes out, with -1
                // passed for both timer arguments.
                MyCountTimer countTimer = new MyCountTimer(btnGetvc, -1, -1);
                countTimer.start();
                // Relies on GrdaId set by the matching branch; the button is only reachable once
                // that branch has shown the code section.
                CommonRequestUtil.SendGrdaCode(GrdaId);
                break;
            case R.id.btn_confirm:
                // The typed code is checked for the matched record; success is handled as the
                // certified answer is.
                confirmGrdaCode(((TextView) getView().findViewById(R.id.et_code)).getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty name, empty ID, then
     * ID format through IdcardUtils.validateCard.
     */
    private boolean isPersonalInfoFull() {
        userName = etName.getText().toString().trim();
        identity = etIdcard.getText().toString().trim();

        if (userName.equals("")) {
            ToastUtil.showToast("姓名不能为空", Toast.LENGTH_SHORT);
            return false;
        }

        if (identity.equals("")) {
            ToastUtil.showToast("身份证号码不能为空", Toast.LENGTH_SHORT);
            return false;
        }

        if(!IdcardUtils.validateCard(identity)){
            ToastUtil.showToast("身份证号码格式不正确", Toast.LENGTH_SHORT);
            return false;
        }

        return true;
    }

    /**
     * Posts name, ID and tags; the progress dialog is dismissed in both callbacks, so every
     * outcome clears it.
     */
    private void confirmeUser() {
        showProgressDialog("处理中", null, null);
        RequestEntity<VerifyByHealthNoCodeBean> requestEntity = new RequestEntity<>();
        VerifyByHealthNoCodeBean bean = new VerifyByHealthNoCodeBean();
        bean.setIdentity(identity);
        bean.setUserName(userName);
        bean.setTags(tags);
        // The confirmed type is fixed to "health" for this screen.
        bean.setConfirmedType("health");
        requestEntity.setReqData(bean);
        PostStringBuilder builder = OkHttpUtils.postString().url(Contants.APIURL.POST_VERIFICATIONBYHEALTHNOCODE.getUrl());
        builder.headers(requestEntity.getHeader()).content(requestEntity.getBody())
                .build()
                .readTimeOut(25 * 1000)
                .execute(new JsonCallBack<ResponseEntity<VerifyByHealthNoCodeResult>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(final ResponseEntity<VerifyByHealthNoCodeResult> data, RequestCall requestCall) {
                        dismissProgressDialog();
                        // A non-OK response shows the server's error message and leaves the form
                        // unchanged.
                        if (data.isOK()) {
                            // Confirmed: the session user info is rebuilt through LoginManager
                            // before the hosting activity is closed.
                            if (data.getRstData().isConfirmed()) {
                                ToastUtil.showToast("实名认证成功", Toast.LENGTH_SHORT);
                                LoginManager.getInstance().makeUserInfo();
                                getActivity().finish();
                            } else if (data.getRstData().getRData() == null) {
                                final NoticeDialog noticeDialog = new NoticeDialog(getActivity());
                                noticeDialog.setLinearLayoutInputVisible(false);
                                noticeDialog.setNoticeContent("您尚未存在个人档案，您是否想通过新建个人临时档案来进行实名认证？");
                                noticeDialog.setCancelButtonText("取消");
                                noticeDialog.setSubmitButtonText("确定");
                                noticeDialog.setSubmitListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        noticeDialog.dismiss();
                                        PersonalRecord record = new PersonalRecord();
                                        // The new record takes the name and the ID number typed
                                        // in the fields.
                                        record.setXm(userName);
                                        record.setZjhm(identity);
                                        record.setZjlx("01");

                                        // The gender letter derived from the ID maps "M" to "1",
                                        // "F" to "2" and anything else to "0".
                                        String gender = IdcardUtils.getGenderByIdCard(identity);
                                        if (gender.equals("M"))
                                            record.setXb("1");
                                        else if(gender.equals("F"))
                                            record.setXb("2");
                                        else
                                            record.setXb("0");
                                        record.setCsrq(IdcardUtils.getBirthByIdCard2(identity));

                                        // The new record's phone is the logged-in user's mobile,
                                        // not a typed value.
                                        record.setSjhm(userInfo.getMobile());
                                        AddPersonalRecordActivity.startActivity(getActivity(), record);
                                    }
                                });
                                noticeDialog.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        noticeDialog.dismiss();
                                    }
                                });
                                noticeDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                            } else if (data.getRstData().getRData().size() > 1) {
                                final NoticeDialog noticeDialog = new NoticeDialog(getActivity());
                                noticeDialog.setLinearLayoutInputVisible(false);
                                noticeDialog.setNoticeContent("您存在多份个人档案，需要到对应的建档机构进行处理，你是否查看这些建档机构的联系方式？");
                                noticeDialog.setCancelButtonText("取消");
                                noticeDialog.setSubmitButtonText("确定");
                                noticeDialog.setSubmitListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        noticeDialog.dismiss();
                                        List<String> hospitalIdList = new ArrayList<>();
                                        for (VerifyByHealthNoCodeResult.RDataBean Bean : data.getRstData().getRData()) {
                                            hospitalIdList.add(Bean.getJdjgdm());
                                        }
                                        getHospitalDetailsById(hospitalIdList);
                                    }
                                });
                                noticeDialog.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        noticeDialog.dismiss();
                                    }
                                });
                                noticeDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                            } else if (data.getRstData().getRData().size() == 1 && (!data.getRstData().getRData().get(0).getDhhm().trim().replace(" ","").replace("\u202D","").replace("\u202C","").equals(userInfo.getMobile().trim()))) {
                                final NoticeDialog noticeDialog = new NoticeDialog(getActivity());
                                noticeDialog.setLinearLayoutInputVisible(false);
                                noticeDialog.setNoticeContent("您个人档案预留的手机号码和登录手机号码不一致，需要到建档机构进行修改，您是否查看建档机构的联系方式？");
                                noticeDialog.setCancelButtonText("取消");
                                noticeDialog.setSubmitButtonText("确定");
                                noticeDialog.setSubmitListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        List<String> hospitalIdList = new ArrayList<>();
                                        for (VerifyByHealthNoCodeResult.RDataBean Bean : data.getRstData().getRData()) {
                                            hospitalIdList.add(Bean.getJdjgdm());
                                        }
                                        getHospitalDetailsById(hospitalIdList);
                                        noticeDialog.dismiss();
                                    }
                                });
                                noticeDialog.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        noticeDialog.dismiss();
                                    }
                                });
                                noticeDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                            } else if (data.getRstData().getRData().size() == 1 && (data.getRstData().getRData().get(0).getDhhm().trim().replace(" ","").replace("\u202D","").replace("\u202C","").equals(userInfo.getMobile()))) {
                                llNextStep.setVisibility(View.GONE);
                                llConfirm.setVisibility(View.VISIBLE);
                                phoneName = data.getRstData().getRData().get(0).getDhhm().trim()
                                        .replace(" ","").replace("\u202D","").replace("\u202C","");
                                GrdaId = data.getRstData().getRData().get(0).getGrdaid();
                                tvPhone.setText(phoneName);
                                // Both code buttons start disabled and gray, and are enabled only
                                // if the phone passes the format test below.
                                btnGetvc.setEnabled(false);
                                btnConfirm.setEnabled(false);
                                btnGetvc.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_solid_and_stroke_gray_corner_5dp));
                                btnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_solid_and_stroke_gray_corner_5dp));

                                // Accepted forms: "+861" plus 10 characters (14), "861" plus 10
                                // (13), or "1" plus 10 (11); "13800000000" passes, "02012345678"
                                // does not.
                                if ((phoneName.startsWith("+861") && phoneName.length() == 14)
                                || (phoneName.startsWith("861") && phoneName.length() == 13)
                                || (phoneName.startsWith("1") && phoneName.length() == 11)) {
                                    // The row shows the output of IdcardUtils.makeMobilePassword,
                                    // while phoneName keeps the unaltered number.
                                    tvPhone.setText(IdcardUtils.makeMobilePassword(phoneName));
                                    btnGetvc.setEnabled(true);
                                    btnConfirm.setEnabled(true);
                                    btnGetvc.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_solid_and_stroke_green_corner_5dp));
                                    btnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_solid_and_stroke_green_corner_5dp));
                                }
                            }
                        } else
                            ToastUtil.showLongToast(data.getErrorMsg());
                    }
                });
    }

    /**
     * Sends GrdaId with the trimmed typed code; on success the steps match the confirmed branch of
     * confirmeUser.
     */
    private void confirmGrdaCode(String code) {
        showProgressDialog("处理中", null, null);
        RequestEntity<Map<String, String>> requestEntity = new RequestEntity<>();
        Map<String, String> params = new HashMap<>();
        // Keys "GrdaId" and "Code" form the request body exactly as written.
        params.put("GrdaId", GrdaId);
        params.put("Code", code);
        requestEntity.setReqData(params);
        OkHttpUtils.postString().url(Contants.APIURL.POST_CONFIRMGRDACODE.getUrl())
                .headers(requestEntity.getHeader()).content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> data, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (data.isOK()) {
                            ToastUtil.showToast("实名认证成功", Toast.LENGTH_SHORT);
                            LoginManager.getInstance().makeUserInfo();
                            getActivity().finish();
                        } else
                            ToastUtil.showLongToast(data.getErrorMsg());
                    }
                });
    }

    /**
     * Matches an optional sign followed by any number of digits: "-12" and "+7" are true, "1.5" is
     * false, and "" or a lone "-" is true because of the "*".
     */
    public static boolean isInteger(String value) {
        final Pattern pattern = Pattern
                .compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(value).matches();
    }


    // Update UI

    private void updateDisease(List<String> list) {
        // Tags are cleared first so they never keep entries from an earlier selection.
        tags.clear();
        // A null or empty list resets the text and shows the hint, which also avoids cutting a
        // trailing comma from an empty string.
        if (list == null || list.size() == 0) {
            tvDisease.setText("");
            tvDisease.setHint("选择您所关注的健康信息");
        } else {
            String strDiseases = "";
            // Items returned by SystemUtils.removeDuplicate are joined with commas; e.g. [a, b]
            // builds "a,b," and the substring drops the last comma to give "a,b".
            List<String> listTemp = SystemUtils.removeDuplicate(list);
            for (String str : listTemp) {
                strDiseases += str + ",";
            }
            strDiseases = strDiseases.substring(0, strDiseases.length() - 1);
            tvDisease.setText(strDiseases);
            tags.addAll(listTemp);
        }
    }

    // hide clear icons and show keyboard

    private void hideClearIcon() {
        // Clear icons are hidden after prefilling, and the keyboard is shown for the name field
        // after a delay.
        etName.setClearIconVisible(false);
        etIdcard.setClearIconVisible(false);

        showKeyboardDelayed(etName);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored, including a cancelled tag picker.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case CHANGE_DISEASE: {
                // The picker must also set its commit flag; otherwise the current tags stay as
                // they are.
                boolean isCommit = data.getBooleanExtra(DiseaseChooseActivity.IS_COMMIT_FLAG, false);
                if (!isCommit) break;

                // The returned list is taken as an ArrayList of strings and replaces both the
                // displayed text and tags.
                ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra(DiseaseChooseActivity.DISEASE_CHOOSE_FLAG);
                updateDisease(list);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Used by both the many-records and the phone-mismatch branches; it posts the institution
     * codes and opens ArchivesResultActivity with the returned details.
     */
    public void getHospitalDetailsById(List<String> hospitalIds) {
        showProgressDialog("处理中", null, null);
        RequestEntity<GetHospitalDetailsByIdParams> requestEntity = new RequestEntity<>();
        GetHospitalDetailsByIdParams params = new GetHospitalDetailsByIdParams();
        params.setHospitalIds(hospitalIds);
        requestEntity.setReqData(params);
        PostStringBuilder builder = OkHttpUtils.postString().url(Contants.APIURL.POST_GETHOSPITALDETAILSBYID.getUrl());
        builder.headers(requestEntity.getHeader()).content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<List<HospitalDetailModel>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<HospitalDetailModel>> responseEntity, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (responseEntity.isOK()) {
                            // The detail list is passed on as Serializable, so the list the server
                            // returns must be serializable.
                            ArchivesResultActivity.start(getActivity(), (Serializable) responseEntity.getRstData());
                        } else
                            ToastUtil.showLongToast(responseEntity.getErrorMsg());
                    }
                });
    }
}
