/*
 * Lets a resident review and submit a hospital appointment. The screen is filled from a
 * CreateAppiontmentParams passed in the launching intent, and every later step writes into that
 * same object. On creation it loads the remote card repository and, if this hospital has a default
 * card, fills the patient from it. The patient can then be replaced by a treatment card, a family
 * member or an electronic health card, each returned through onActivityResult. The time row loads
 * sub-periods from the server into a picker, and submit requires a patient name and a sub-period
 * before posting the params and opening the success screen.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.activity.familygroup.FamilyVListActivity;
import com.ralbedor.healthserviceresident.activity.healthcode.IDCardOneCodeActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.HandleResult;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.listener.tcm.RemotTmCardRepositoryListener;
import com.ralbedor.healthserviceresident.po.tmcard.TmCard;
import com.ralbedor.healthserviceresident.utils.AppointDataManager;
import com.ralbedor.healthserviceresident.utils.TmCardManager;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.FamilyVBean;
import com.ralbedor.healthserviceresident.vo.appointment.AppointmentResultBean;
import com.ralbedor.healthserviceresident.vo.appointment.CreateAppiontmentParams;
import com.ralbedor.healthserviceresident.vo.appointment.ScheduleSubPeriodParams;
import com.ralbedor.healthserviceresident.vo.appointment.TimePeriod;
import com.ralbedor.healthserviceresident.vo.healthcode.GetHealthCardInfoResult;
import com.ralbedor.healthserviceresident.widget.popwindow.ChooseCardWindow;
import com.ralbedor.healthserviceresident.widget.popwindow.TimeIntervalWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 预约信息
 */
public class AppointmentInfoActivity extends BaseCompatActivity {

    private static final String TAG = "AppointmentInfoActivity";

    /**
     * Puts the params under the "data" key that parseIntent reads back. FLAG_ACTIVITY_SINGLE_TOP
     * makes an instance already on top of the task be reused rather than stacked again.
     */
    public static void startActivity(Context context, Serializable serializable) {
        Intent intent = new Intent(context, AppointmentInfoActivity.class);
        intent.putExtra("data", serializable);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_save)
    TextView tvRight;
    @BindView(R.id.tv_doctorName2)
    TextView tvDoctorName2;
    @BindView(R.id.tv_department)
    TextView tv_department;
    @BindView(R.id.tv_hospital)
    TextView tv_hospital;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_doctorName)
    TextView tv_doctorName;
    @BindView(R.id.tv_payWay)
    TextView tv_payWay;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_registered_amount)
    TextView tv_registered_amount;
    @BindView(R.id.tv_timeInterval)
    TextView tv_timeInterval;
    @BindView(R.id.tv_treatPeople)
    TextView tv_treatPeople;
    @BindView(R.id.tv_cardType)
    TextView tv_cardType;
    @BindView(R.id.tv_cardNO)
    TextView tv_cardNO;

    /**
     * Shared request state. It is seeded from the intent, filled by the patient setters and the
     * time picker, read by the validation and sent as the body of the create request. Most methods
     * use it without a null check, so they rely on the launching intent having carried it.
     */
    private CreateAppiontmentParams createAppiontmentParams;

    /**
     * Sub-periods from the latest load. The list is cleared and refilled on each load and handed
     * to the picker window.
     */
    private List<TimePeriod> list_timePeriod = new ArrayList<>();
    /**
     * Index of the period picked last, which is handed to each new picker window. It stays -1
     * until a period has been picked.
     */
    private int curTimeItemIndex = -1;
    /**
     * Id of the treatment card now shown. When the card picker returns without a card, this id is
     * used to find the same card again in the hospital's list.
     */
    private String treatmentId;
    /**
     * Holds the hospital code from the params and is the key passed to TmCardManager for both the
     * default card and the full card list.
     */
    private String hospitalName = "";
    /**
     * Date, weekday and half-day label, passed to the time picker.
     */
    private String date_Week_Noon = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_info_new);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);

        // Order matters here: parseIntent sets the params and hospitalName, which initHeadView and
        // the default-card lookup then read.
        parseIntent();
        initHeadView();
        setDefaultTreatmentCard();
    }

    private void initHeadView() {
        // The toolbar shows the department, and the right-hand button is reused as the
        // appointment-rules entry handled in onClick.
        toolbarTitle.setText(createAppiontmentParams.getDepartName());
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("预约规则");
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // With no intent or no params the method returns early, leaving hospitalName and the date
        // label empty.
        createAppiontmentParams = (CreateAppiontmentParams) intent.getSerializableExtra("data");
        if (createAppiontmentParams == null) {
            return;
        }
        date_Week_Noon = createAppiontmentParams.getDate_Week_Noon();
        hospitalName = createAppiontmentParams.getHospitalCode();
        // An expert registration shows the doctor's name in the second label. Any other type shows
        // only the general-clinic label.
        if (createAppiontmentParams.getRegisterType().contains("专家")) {
            tv_doctorName.setText("专家门诊 :");
            tvDoctorName2.setText(createAppiontmentParams.getDoctorName());
        } else {
            tv_doctorName.setText("普通门诊");
        }
        tv_hospital.setText(createAppiontmentParams.getHospitalCode());
        tv_department.setText(createAppiontmentParams.getDepartName());
        tv_date.setText(createAppiontmentParams.getDate_Week_Noon());
        // The fee stays blank until a time period is picked, because the fee comes from the chosen
        // period.
        tv_registered_amount.setText("");
        // Payment is fixed to paying at the hospital.
        tv_payWay.setText("到院支付");
    }

    /**
     * Shows a progress dialog, then asks TmCardManager to load the remote repository. On success
     * it reads this hospital's default card from the manager and applies it. A failed load or a
     * missing default card leaves the patient empty, so validation blocks submit until one is
     * chosen.
     */
    private void setDefaultTreatmentCard() {
        showProgressDialog("处理中", null, null);
        TmCardManager.getInstance().getRemotTmCardRepository(new RemotTmCardRepositoryListener() {
            @Override
            public void remotTmCardLoaded(HandleResult result) {
                // Dismissed before the result is checked, so the dialog also closes on failure.
                dismissProgressDialog();
                if (result.isSuccess()) {
                    TmCard card = TmCardManager.getInstance().getDefaultCard(hospitalName);
                    if (card == null) {
                        return;
                    }
                    treatmentId = card.getTreatmentId();
                    updateUI(card);
                }
            }
        });
    }

    /**
     * Copies a card into the labels and the request params. A null card resets the labels and
     * clears the charge type, card number, name, id and phone, which makes submit fail validation.
     * Type 1 shows as an insurance card, type 2 as having no card, and anything else as self-pay.
     * Example: a type 2 card shows "no card", yet its charge type becomes self-pay, because only
     * type 1 maps to insurance.
     */
    private void updateUI(TmCard card) {
        if (card == null) {
            tv_treatPeople.setText("就诊人");
            tvDefault.setVisibility(View.INVISIBLE);
            tv_cardType.setText("卡类型");
            tv_cardNO.setText("");
            createAppiontmentParams.setChargeType("");
            createAppiontmentParams.setMcardNO("");
            createAppiontmentParams.setName("");
            createAppiontmentParams.setIdNO("");
            createAppiontmentParams.setPhoneNumber("");
            return;
        }
        tv_treatPeople.setText(card.getName());
        tvDefault.setVisibility(card.isDefualt() ? View.VISIBLE : View.INVISIBLE);
        if (card.getType() == 2) {
            tv_cardType.setText("无就诊卡");
            tv_cardNO.setText("无卡号");
        } else {
            tv_cardType.setText(card.getType() == 1 ? "医保卡" : "自费卡");
            tv_cardNO.setText(card.getTreatmentCard());
        }
        createAppiontmentParams.setChargeType(card.getType() == 1 ? "医保" : "自费");
        createAppiontmentParams.setMcardNO(card.getTreatmentCard());
        createAppiontmentParams.setName(card.getName());
        createAppiontmentParams.setIdNO(card.getIdCard());
        createAppiontmentParams.setPhoneNumber(card.getMobile());
        // The address is a fixed string and the pay amount is copied from the params' GHF value,
        // the same for each patient source.
        createAppiontmentParams.setAdress("合川市");
        createAppiontmentParams.setPayMoney(createAppiontmentParams.getGHF());
    }

    /**
     * Family members carry no treatment card, so the charge type and card number are blanked and
     * only the name and id number come from the member. The phone number is not touched.
     */
    private void updateUIWithFamily(FamilyVBean familyVBean) {
        tv_treatPeople.setText(familyVBean.getMEMBERNAME());
        tvDefault.setVisibility(View.INVISIBLE);
        tv_cardType.setText("无就诊卡");
        tv_cardNO.setText("无卡号");
        createAppiontmentParams.setChargeType("");
        createAppiontmentParams.setMcardNO("");
        createAppiontmentParams.setName(familyVBean.getMEMBERNAME());
        createAppiontmentParams.setIdNO(familyVBean.getCARDNO());
        createAppiontmentParams.setAdress("合川市");
        createAppiontmentParams.setPayMoney(createAppiontmentParams.getGHF());
    }
    /**
     * Same as the family path, but the name and id number come from the electronic health card's
     * fields.
     */
    private void updateUIWithHealthCard(GetHealthCardInfoResult card) {
        tv_treatPeople.setText(card.getAac003());
        tvDefault.setVisibility(View.INVISIBLE);
        tv_cardType.setText("无就诊卡");
        tv_cardNO.setText("无卡号");
        createAppiontmentParams.setChargeType("");
        createAppiontmentParams.setMcardNO("");
        createAppiontmentParams.setName(card.getAac003());
        createAppiontmentParams.setIdNO(card.getZjhm());
        createAppiontmentParams.setAdress("合川市");
        createAppiontmentParams.setPayMoney(createAppiontmentParams.getGHF());
    }

    /**
     * The patient row and the card-type row open the same chooser. The other ids handle the time
     * row, submit and the toolbar rules button.
     */
    @OnClick({R.id.rlty_treatPeople, R.id.rlty_timeInterval, R.id.btn_submit, R.id.tv_save, R.id.rlty_cardType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlty_treatPeople:
            case R.id.rlty_cardType: {//就诊人
                // The chooser's second option depends on the application's package name: one
                // package variant offers the family group, the others the electronic health card.
                // Both offer the treatment-card picker.
                if (MyApplication.getInstance().getPackageName().contains("beichen")) {
                    List<String> messages = new ArrayList<>();
                    messages.add("从就诊卡选择");
                    messages.add("从家庭V组选择");
                    // Each chosen picker reports back to onActivityResult under its own request
                    // code.
                    final ChooseCardWindow chooseCardWindow = new ChooseCardWindow(this, messages);
                    chooseCardWindow.setOnItemClickListener(new ChooseCardWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(String text) {
                            chooseCardWindow.dismiss();
                            chooseCardWindow.backgroundAlpha(1f);
                            // The labels compared below must match the ones added above exactly.
                            if (text.equals("从就诊卡选择")) {
                                ChooseTreatmentCardNewActivity.startForResult(AppointmentInfoActivity.this, hospitalName, CHOOSE_TREATPEOPLE);
                            } else if (text.equals("从家庭V组选择")) {
                                FamilyVListActivity.startForResult(AppointmentInfoActivity.this, true, CHOOSE_FAMILY);
                            }
                        }
                    });
                    // The chooser is anchored to the bottom of the window's decor view.
                    chooseCardWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                } else {
                    List<String> messages = new ArrayList<>();
                    messages.add("从就诊卡选择");
                    messages.add("从电子健康卡选择");
                    final ChooseCardWindow chooseCardWindow = new ChooseCardWindow(this, messages);
                    chooseCardWindow.setOnItemClickListener(new ChooseCardWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(String text) {
                            chooseCardWindow.dismiss();
                            chooseCardWindow.backgroundAlpha(1f);
                            if (text.equals("从就诊卡选择")) {
                                ChooseTreatmentCardNewActivity.startForResult(AppointmentInfoActivity.this, hospitalName, CHOOSE_TREATPEOPLE);
                            } else if (text.equals("从电子健康卡选择")) {
                                IDCardOneCodeActivity.startForResult(AppointmentInfoActivity.this, true, CHOOSE_HEALTH_CODE);
                            }
                        }
                    });
                    chooseCardWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
            }
            break;
            // Periods are fetched anew on each tap, and the picker opens only after a non-empty
            // list arrives.
            case R.id.rlty_timeInterval://预约时段
                processLoadScheduleSubPeriod();
                break;
            case R.id.btn_submit: {//确定
                // Nothing is sent unless both a patient name and a sub-period are set.
                if (!checkConditionBeforeCommit()) {
                    return;
                }
                processCreateAppiontment();
            }
            break;
            case R.id.tv_save:
                // Handing off to AppointDataManager rather than opening the rules screen here.
                AppointDataManager.getInstance().notifyShowAppointRule();
                break;
        }
    }

    /**
     * Request codes for the three pickers. onActivityResult switches on them, so each must stay
     * distinct.
     */
    public static final int CHOOSE_TREATPEOPLE = 101;//选择就诊人
    public static final int CHOOSE_FAMILY = 103;//家庭V组
    public static final int CHOOSE_HEALTH_CODE = 104; // 电子健康卡

    /**
     * Checks only the two fields the user picks on this screen, and a toast names the first one
     * missing. Example: with a patient chosen but no time, it shows the time prompt and returns
     * false.
     */
    private boolean checkConditionBeforeCommit() {
        if (TextUtils.isEmpty(createAppiontmentParams.getName())) {
            ToastUtil.showShortToast("请选择就诊人！");
            return false;
        }
        if (TextUtils.isEmpty(createAppiontmentParams.getSubPeriod())) {
            ToastUtil.showShortToast("请选择预约时段！");
            return false;
        }

        return true;
    }

    /**
     * Builds a picker over list_timePeriod. A pick records the index, shows a trimmed label,
     * stores the period id and full name in the params and shows the period's fee.
     */
    private void showTimePeriodPopWindow() {
        final TimeIntervalWindow timeIntervalWindow = new TimeIntervalWindow(this, list_timePeriod, curTimeItemIndex, date_Week_Noon);
        timeIntervalWindow.setOnItemClickListener(new TimeIntervalWindow.OnItemClickListener() {
            @Override
            public void onItemClick(TimePeriod timePeriod) {
                timeIntervalWindow.dismiss();
                timeIntervalWindow.backgroundAlpha(1f);
                // Saved so the next window is built with this index.
                curTimeItemIndex = timeIntervalWindow.getCurrentItem();
                String txt = timePeriod.getPeriodName();
                // If the name holds both a hyphen and a space, the label keeps only the text after
                // the first space. Example: "AM 08:00-08:30" is shown as "08:00-08:30", while the
                // params still get the full name.
                if (timePeriod.getPeriodName().contains("-") && timePeriod.getPeriodName().contains(" ")) {
                    int index = timePeriod.getPeriodName().indexOf(" ");
                    txt = timePeriod.getPeriodName().substring(index + 1);
                }
                tv_timeInterval.setText(txt);
                createAppiontmentParams.setSubPeriodID(timePeriod.getSubPeriodID());
                createAppiontmentParams.setSubPeriod(timePeriod.getPeriodName());
                // Concatenating with an empty string turns the fee into text for setText.
                tv_registered_amount.setText(timePeriod.getGHFY() + "");

            }
        });
        timeIntervalWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    //加载预约时段
    private void processLoadScheduleSubPeriod() {
        // Each callback below dismisses this dialog.
        showProgressDialog("处理中", null, null);
        String url = Contants.APIURL.POST_HOSPITALREGISTERV1_2_LOADSCHEDULESUBPERIOD.getUrl();

        RequestEntity<ScheduleSubPeriodParams> requestEntity = new RequestEntity<>();
        ScheduleSubPeriodParams scheduleSubPeriodParams = new ScheduleSubPeriodParams();

        // The sub-period request is keyed by hospital code, schedule id and source, all taken from
        // the incoming params.
        scheduleSubPeriodParams.setHospCode(createAppiontmentParams.getHospitalCode());
        scheduleSubPeriodParams.setScheduleID(createAppiontmentParams.getScheduleID());
        scheduleSubPeriodParams.setSource(createAppiontmentParams.getSource());


        requestEntity.setReqData(scheduleSubPeriodParams);
        // RequestEntity supplies both the headers and the string body, and JsonCallBack parses the
        // reply into a list of TimePeriod.
        OkHttpUtils.postString()
                .url(url)
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<List<TimePeriod>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<TimePeriod>> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            // The old list is cleared before the empty check, so an empty reply
                            // also drops the earlier periods and no window opens.
                            list_timePeriod.clear();
                            if (response == null || response.getRstData() == null || response.getRstData().size() <= 0) {
                                ToastUtil.showLongToast("没有获取到排班的时间段数据！");
                                return;
                            }
                            list_timePeriod.addAll(response.getRstData());
                            showTimePeriodPopWindow();
                        } else {
                            // When the envelope is not OK, the server's own message is shown.
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }


                    }
                });
    }

    //提交预约
    private void processCreateAppiontment() {
        showProgressDialog("处理中", null, null);
        String url = Contants.APIURL.POST_HOSPITALREGISTERV1_2_CREATEAPPIONTMENT.getUrl();

        RequestEntity<CreateAppiontmentParams> requestEntity = new RequestEntity<>();
        // The FD_ fields are set to empty strings before each submit, so no other values of theirs
        // reach the request.
        createAppiontmentParams.setFD_Area("");
        createAppiontmentParams.setFD_CertifiedNo("");
        createAppiontmentParams.setFD_Community("");
        createAppiontmentParams.setFD_IdNum("");
        createAppiontmentParams.setFD_Name("");
        createAppiontmentParams.setFD_PhoneNo("");
        createAppiontmentParams.setFD_PracticeId("");

        // The whole shared params object becomes the request body, including the patient and
        // period fields set earlier.
        requestEntity.setReqData(createAppiontmentParams);
        OkHttpUtils.postString()
                .url(url)
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<AppointmentResultBean>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<AppointmentResultBean> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        // Success needs two checks: the envelope must be OK and the result's own
                        // flag must be set. Otherwise the matching message is shown and the user
                        // stays on this screen.
                        if (response.isOK()) {
                            AppointmentResultBean resultData = response.getRstData();
                            if (resultData.isIsSuccess()) {
                                // The appointment number and pay flag are written back into the
                                // params, which are then handed to the success screen.
                                createAppiontmentParams.setAppointmentNumber(resultData.getAppoint_no());
                                createAppiontmentParams.setNeedPay(resultData.isNeedPay());
                                OrderSuccessActivity.startActivity(AppointmentInfoActivity.this, createAppiontmentParams);
                            } else {
                                ToastUtil.showLongToast(resultData.getMessage());
                            }
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                            Log.e(TAG, "processCreateAppiontment onResponse: " + response.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied, so a cancelled picker keeps the current patient.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CHOOSE_TREATPEOPLE: {
                // A returned card is applied directly and its id remembered.
                TmCard card = (TmCard) data.getSerializableExtra("data");
                if (card != null) {
                    treatmentId = card.getTreatmentId();
                    updateUI(card);
                    return;
                }
                // Without a card in the result, the remembered id is looked up again in this
                // hospital's card list, so a card still present is applied again. If no card was
                // shown before, nothing changes.
                if (TextUtils.isEmpty(treatmentId)) {
                    return;
                }
                List<TmCard> cards = TmCardManager.getInstance().getAllCardsByHospital(hospitalName);
                if (cards != null && cards.size() >= 0) {
                    for (TmCard card2 : cards) {
                        if (card2.getTreatmentId().equals(treatmentId)) {
                            treatmentId = card2.getTreatmentId();
                            updateUI(card2);
                            return;
                        }
                    }
                }
                // When the remembered card is no longer listed, the id is cleared and
                // updateUI(null) clears the patient fields.
                treatmentId = "";
                updateUI(null);
            }
            break;
            case CHOOSE_FAMILY: {
                // This branch expects the result intent and its "data" extra to be present.
                FamilyVBean familyVBean = (FamilyVBean) data.getSerializableExtra("data");
                updateUIWithFamily(familyVBean);
            }
            break;
            case CHOOSE_HEALTH_CODE: {
                // A health-card result without data leaves the current patient unchanged.
                GetHealthCardInfoResult card = (GetHealthCardInfoResult) data.getSerializableExtra("data");
                if (card != null) {
                    updateUIWithHealthCard(card);
                }
            }
            break;
        }
    }

}
