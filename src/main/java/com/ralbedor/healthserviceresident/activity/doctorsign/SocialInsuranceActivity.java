/*
 * Shows a signing fee bill split across funding sources and lets the resident pay it with an SMS
 * verification code. onCreate reads the sign record from the intent, wires up the row views, then
 * fetches the bill by sign id. The response fills socialPayBill, and updateUI uses isPay to decide
 * whether to show the code entry and confirm button or the refusal reason. Confirming builds a
 * SocialPayParam from the session user, the sign record and the bill, posts it and reports the
 * outcome in a dialog. A successful payment sets SignApplyhistoryActivity.isAlreadyPaid and closes
 * the screen.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.SignApplyHistory;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.signservice.SocialPayBill;
import com.ralbedor.healthserviceresident.vo.signservice.SocialPayParam;
import com.ralbedor.healthserviceresident.widget.ClearEditText;
import com.ralbedor.healthserviceresident.widget.MyCountTimer;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;

import okhttp3.Call;

/**
 * 社保支付
 */
public class SocialInsuranceActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.personal_cash_layout)
    View personal_cash_layout;
    @BindView(R.id.personal_social_security_account_layout)
    View personal_social_security_account_layout;
    @BindView(R.id.social_security_subsidies_layout)
    View social_security_subsidies_layout;
    @BindView(R.id.financial_subsidy_layout)
    View financial_subsidy_layout;
    @BindView(R.id.total_account_layout)
    View total_account_layout;
    @BindView(R.id.llty_tip)
    View llty_tip;
    @BindView(R.id.verification_code_layout)
    View verification_code_layout;

    /**
     * Detail text views of the included amount rows, found in initView. updateUI writes into them,
     * so it must not run before initView.
     */
    private TextView tvCash;
    private TextView tvSocialAccount;
    private TextView tvTotalAccount;
    private TextView tvSocialSubsidies;
    private TextView tvFinancialSubsidies;

    /**
     * Looked up inside the included verification-code layout instead of being bound directly by
     * ButterKnife.
     */
    private TextView tv_phone;
    private ClearEditText et_code;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.btn_send_code)
    TextView btn_send_code;
    @BindView(R.id.btn_sure)
    Button btn_sure;

    /**
     * mobile is filled by updateUI from the session user and is the number the send-code request
     * uses. code holds the trimmed input at submit time.
     */
    private String mobile = null;
    private String code = null;

    /**
     * socialPayParam is rebuilt on every submit by processCommitData. socialPayBill stays null
     * until loadSignBill gets an OK response.
     */
    private SocialPayParam socialPayParam = null;
    private UserInfo userInfo;
    private SignApplyHistory signApplyHistory;
    private SocialPayBill socialPayBill;


    /**
     * Passes the sign record as the serializable "data" extra that parseIntent reads back.
     */
    public static void start(Activity context, SignApplyHistory signApply) {
        Intent intent = new Intent(context, SocialInsuranceActivity.class);
        intent.putExtra("data", signApply);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_insurance);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);

        // Order matters here. loadSignBill needs signApplyHistory from parseIntent, and the bill
        // response calls updateUI, which writes into the views that initView looks up.
        parseIntent();
        initView();
        loadSignBill();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            signApplyHistory = (SignApplyHistory) intent.getSerializableExtra("data");
        }
    }

    private void initView() {
        toolbarTitle.setText("社保支付");
        //初始化控件
        ((TextView) personal_cash_layout.findViewById(R.id.item_title)).setText("个人现金");
        // Each amount row is an included layout with item_title and item_detail children. The
        // title is set once here, and the detail view is kept for updateUI.
        tvCash = (TextView) personal_cash_layout.findViewById(R.id.item_detail);

        ((TextView) personal_social_security_account_layout.findViewById(R.id.item_title)).setText("社保个人账户");
        tvSocialAccount = (TextView) personal_social_security_account_layout.findViewById(R.id.item_detail);

        ((TextView) social_security_subsidies_layout.findViewById(R.id.item_title)).setText("社保补贴");
        tvSocialSubsidies = (TextView) social_security_subsidies_layout.findViewById(R.id.item_detail);

        ((TextView) financial_subsidy_layout.findViewById(R.id.item_title)).setText("财政补贴");
        tvFinancialSubsidies = (TextView) financial_subsidy_layout.findViewById(R.id.item_detail);

        ((TextView) total_account_layout.findViewById(R.id.item_title)).setText("总额");
        tvTotalAccount = (TextView) total_account_layout.findViewById(R.id.item_detail);


        tv_phone = (TextView) verification_code_layout.findViewById(R.id.tv_phone);
        et_code = (ClearEditText) verification_code_layout.findViewById(R.id.et_code);
        // Clearing focus keeps the code field from holding focus when the screen first appears.
        et_code.clearFocus();
    }


    private void updateUI() {
        // The user is re-read from UserSession on each call and cached in userInfo, which the
        // confirm check and processCommitData rely on.
        userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            mobile = userInfo.getMobile();
            // A mobile starting with "86" loses those two characters before masking, e.g.
            // 8613800001111 becomes 13800001111. The shortened number is also the one the
            // verification code is requested for.
            if (mobile.substring(0, 2).equals("86")) {
                mobile = mobile.substring(2, mobile.length());
            }
            tv_phone.setText(IdcardUtils.makeMobilePassword(mobile));
        }

        // Without a bill, only the phone line is updated and the amount rows keep their layout
        // defaults.
        if (socialPayBill == null) return;

        // A payable bill hides the cash row and tip and shows the code entry and the confirm
        // button. Otherwise the cash row and the server's reason are shown, and btn_sure is
        // hidden, so payment cannot be submitted.
        if (socialPayBill.isPay()) {
            personal_cash_layout.setVisibility(View.GONE);
            llty_tip.setVisibility(View.GONE);
            verification_code_layout.setVisibility(View.VISIBLE);
            btn_sure.setVisibility(View.VISIBLE);
        } else {
            personal_cash_layout.setVisibility(View.VISIBLE);
            llty_tip.setVisibility(View.VISIBLE);
            verification_code_layout.setVisibility(View.GONE);
            btn_sure.setVisibility(View.GONE);

            tvTip.setText(socialPayBill.getNoPayReason());
        }
        //个人现金
        double cashShouldPay = socialPayBill.getCashShouldPay();
        // Every amount is divided by 100 and formatted to two decimals with 元 appended, e.g. 12345
        // becomes "123.45元". %.2f follows the default locale, so the decimal separator can vary.
        tvCash.setText(String.format("%.2f", cashShouldPay / 100) + "元");
        //社保个人账户
        double personShouldPay = socialPayBill.getPersonShouldPay();
        tvSocialAccount.setText(String.format("%.2f", personShouldPay / 100) + "元");
        //社保补贴
        double socialPay = socialPayBill.getSocialShouldPay();
        tvSocialSubsidies.setText(String.format("%.2f", socialPay / 100) + "元");
        //财政补贴
        double financialSubsidiesPay = socialPayBill.getSubsidyShouldPay();
        tvFinancialSubsidies.setText(String.format("%.2f", financialSubsidiesPay / 100) + "元");
        //总额
        double totalAccountPay = socialPayBill.getTotalPay();
        tvTotalAccount.setText(String.format("%.2f", totalAccountPay / 100)+ "元");
    }

    @OnClick({R.id.btn_send_code, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                // Starts a 60000 ms countdown with a 1000 ms tick on the send button, passing a
                // text resource and two background drawables, then requests the code for the
                // current mobile.
                MyCountTimer countTimer = new MyCountTimer(60000, 1000, btn_send_code,
                        R.string.txt_getMsgCode_validate2,
                        R.drawable.rect_solid_and_stroke_green_corner_5dp,
                        R.drawable.rect_solid_and_stroke_gray_corner_5dp);
                countTimer.start();
                CommonRequestUtil.RequestCaptchaForPaySignFee(mobile); //请求验证码
                break;
            case R.id.btn_sure:
                // Submission needs a non-empty code. It also stops silently if the user or sign
                // record is missing, since processCommitData reads fields from both.
                if (TextUtils.isEmpty(et_code.getText())) {
                    ToastUtil.showShortToast("请输入验证码");
                    return;
                }
                if (userInfo==null || signApplyHistory==null){
                   return;
                }
                paySignBill();
                break;
        }
    }

    /**
     * 获取签约账单
     */
    private void loadSignBill() {
        // The progress dialog is dismissed first in both callbacks, so it closes on failure as
        // well as on success.
        showProgressDialog("加载中", null, null);
        RequestEntity requestEntity = new RequestEntity();
        // The bill is fetched by GET with the sign id as the sid query parameter.
        String url = Contants.APIURL.GET_SOCIALPAY_GETSOCIALPAYMENT.getUrl() + "?sid=" + signApplyHistory.getSignId();
        OkHttpUtils
                .get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<SocialPayBill>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<SocialPayBill> responseEntity, RequestCall requestCall) {
                        dismissProgressDialog();
                        // Only an OK response stores the bill and refreshes the view. Otherwise
                        // the server's error message is toasted and socialPayBill keeps its
                        // previous value.
                        if (responseEntity.isOK()) {
                            if (responseEntity != null) {
                                socialPayBill = responseEntity.getRstData();
                                updateUI();
                            }
                        } else {
                            ToastUtil.showLongToast(responseEntity.getErrorMsg());
                        }

                    }
            });
    }

    /**
     * 组装社保支付提交参数
     */
    private void processCommitData() {
        String times = "";
        // The code is trimmed so stray spaces from input are not submitted.
        code = et_code.getText().toString().trim();

        //提交数据
        socialPayParam = new SocialPayParam();
        // Identity and contact fields come from the session user. Area, team, period and sign
        // number come from the sign record, and the amounts come from the loaded bill, so all
        // three must be present.
        socialPayParam.setMobile(userInfo.getMobile());
        socialPayParam.setVCode(code);
        socialPayParam.setCardNum(userInfo.getIdCard());
        socialPayParam.setCardType("01"); //01身份证
        socialPayParam.setRealName(userInfo.getName());
        // Sex is "0" when the profile gender is blank, "1" when it contains 男, and "2" for any
        // other value.
        String gender = "0";
        if (TextUtils.isEmpty(userInfo.getGender())) {
            socialPayParam.setSex(gender);
        } else {
            gender = userInfo.getGender().contains("男") ? "1" : "2";
            socialPayParam.setSex(gender);//性别
        }
        socialPayParam.setBirthDay(IdcardUtils.getBirthByIdCard(userInfo.getIdCard()));
        socialPayParam.setArea(signApplyHistory.getServiceAreaId());//区域编码
        socialPayParam.setStreet(userInfo.getJzdXngbm());//所在街道
        // Dashes are stripped from the period bounds, turning a YYYY-MM-DD string into YYYYMMDD.
        times = signApplyHistory.getFromTime();
        socialPayParam.setPeriodStart(times.replace("-", ""));//服务开始时间（日期格式YYYYMMDD）
        times = signApplyHistory.getToTime();
        socialPayParam.setPeriodEnd(times.replace("-", ""));//服务结束时间
        socialPayParam.setTeamID(signApplyHistory.getServiceGroupId());//团队ID
        // Deduction is requested as 1 on every submission.
        socialPayParam.setIsDeduction(1);
        socialPayParam.setPersonalPhone(userInfo.getMobile());

        socialPayParam.setSignNO(signApplyHistory.getSignId());
        socialPayParam.setCashPayment(socialPayBill.getCashShouldPay());
        socialPayParam.setFundPyment(socialPayBill.getSocialShouldPay());
        socialPayParam.setSocialPayment(socialPayBill.getSocialShouldPay());
        socialPayParam.setSubsidyPayment(socialPayBill.getSubsidyShouldPay());
        socialPayParam.setPersonPayment(socialPayBill.getPersonShouldPay());
        socialPayParam.setPersonalPayment(socialPayBill.getPersonShouldPay());

    }

    private void paySignBill() {
        // The parameter object is built before the dialog opens, so it carries the code entered at
        // the moment of tapping.
        processCommitData();
        showProgressDialog("请稍候", null, null);
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(socialPayParam);
        OkHttpUtils
                .postString()
                .url(Contants.APIURL.POST_SOCIALPAY_SUBMITSOCIALPAY.getUrl())
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .readTimeOut(25000)
                .execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<String> responseEntity, RequestCall requestCall) {
                dismissProgressDialog();
                // Both outcomes open the same dialog. On success it shows the server's result
                // message, and on failure its error message. Either is replaced by empty text when
                // blank.
                if (responseEntity.isOK()) {
                    String msg = "";
                    if (!TextUtils.isEmpty(responseEntity.getRstMsg())) {
                        msg = responseEntity.getRstMsg();
                    }

                    showDialogNext(msg, true);
                } else {

                    String msg = "";
                    if (!TextUtils.isEmpty(responseEntity.getErrorMsg())) {
                        msg = responseEntity.getErrorMsg();
                    }
                    showDialogNext(msg, false);
                }
            }
        });
    }

    /**
     * 弹出支付结果提示框
     */
    private void showDialogNext(String text, final boolean isPayed) {
        // The dialog shows only the message and a single confirm button. The input row and the
        // two-button bar are hidden.
        final NoticeDialog noticeDialog = new NoticeDialog(SocialInsuranceActivity.this);
        noticeDialog.setLinearLayoutInputVisible(false);
        noticeDialog.setTitle("");
        noticeDialog.setNoticeContent(text);
        noticeDialog.setBottomButtonLayoutVisible(false);
        noticeDialog.setTvSureContentVisible(true);
        noticeDialog.setSureButtonText("确认");
        noticeDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
                // Only a successful payment sets the history screen's static isAlreadyPaid flag
                // and closes this screen. After a failure the user stays here and can submit
                // again.
                if (isPayed) {
                    SignApplyhistoryActivity.isAlreadyPaid = true;
                    finish();
                }
            }
        });

        // Shown centered over this activity's decor view.
        noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

}
