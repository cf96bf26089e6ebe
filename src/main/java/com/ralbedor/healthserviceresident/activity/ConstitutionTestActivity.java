/*
 * Shows the elderly constitution-test entry screen. onCreate sizes two banner images to the screen
 * width and wires a tap on the first one to showNoticeWindow. That method reads the session user.
 * With an ID card number and a document type that is empty or "01", dealwithIDCard works out the
 * age from the card's birth date. It then opens the test list for ages 65 and over, or shows an
 * age notice otherwise. With an empty ID card number, a dialog offers to open the name-and-ID
 * editing screen instead.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.constitution.ConstitutionTestListActivity;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;

public class ConstitutionTestActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_old)
    ImageView ivOld;
    @BindView(R.id.iv_old_more)
    ImageView ivOldMore;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ConstitutionTestActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing instance in the task are
        // closed rather than stacking a second copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_constitution_test);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("体质测评");

        // Both images span the screen width minus 20dp, with heights at 384/1029 and 240/1029 of
        // that width. For example, a 1080px screen at density 3 gives width 1020, heights 380 and
        // 237 after integer division.
        int screenWidth = DensityUtil.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams1 = ivOld.getLayoutParams();
        layoutParams1.width = screenWidth - dp2px(20);
        layoutParams1.height = layoutParams1.width * 384 / 1029;
        ivOld.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = ivOldMore.getLayoutParams();
        layoutParams2.width = screenWidth - dp2px(20);
        layoutParams2.height = layoutParams2.width * 240 / 1029;
        ivOldMore.setLayoutParams(layoutParams2);

        // Only the first image reacts to taps; ivOldMore has no listener.
        ivOld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoticeWindow();
            }
        });
    }

    private void showNoticeWindow() {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // With no user info in the session, the only response is the failure toast below.
        if (userInfo != null) {
            if (!userInfo.getIdCard().equals("")) {
                // An empty type and type "01" are handled alike. A non-empty ID card with any
                // other type makes the tap do nothing.
                if (userInfo.getZjlx().equals("")) {
                    dealwithIDCard(userInfo);
                } else if (userInfo.getZjlx().equals("01")) {
                    dealwithIDCard(userInfo);
                }
            } else {
                final NoticeDialog noticeDialog = new NoticeDialog(this);
                noticeDialog.setLinearLayoutInputVisible(false);
                noticeDialog.setNoticeContent("您基本信息不完善，请先完善您的身份证信息，是否现在去完善？");
                noticeDialog.setCancelButtonText("取消");
                noticeDialog.setSubmitButtonText("去完善");
                noticeDialog.setSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noticeDialog.dismiss();
                        // Opens the editing screen for a result with request code 0, passing an
                        // empty string as the first value.
                        ChangeNameAndIDActivity.startForResult(ConstitutionTestActivity.this, "", 0);
                    }
                });
                noticeDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noticeDialog.dismiss();
                    }
                });
                noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        } else {
            ToastUtil.showShortToast("获取个人信息失败");
        }

    }

    /**
     * Adds 0.5 before truncating so the pixel count rounds to nearest. For example, 20dp at
     * density 1.5 gives 30.5, which becomes 30.
     */
    public int dp2px(int dp) {
        float pxdata = dp * getResources().getDisplayMetrics().density + 0.5f;
        return (int) pxdata;
    }


    private void dealwithIDCard(UserInfo userInfo) {
        //处理身份证信息
        String birthByIdCardWithYYYYMMDD = IdcardUtils.getBirthByIdCardWithYYYYMMDD(userInfo.getIdCard());
        int age = DateUtil.getCurrentAgeByBirthDay(birthByIdCardWithYYYYMMDD);

        // The bound is inclusive, so a user who is exactly 65 goes straight to the test list.
        if (age >= 65) { //大于等于65岁
            ConstitutionTestListActivity.start(this);
        } else { //小于65岁

            final NoticeDialog noticeDialog = new NoticeDialog(this);
            noticeDialog.setLinearLayoutInputVisible(false);
            noticeDialog.setTitle("提示");
            noticeDialog.setNoticeContent("老年人体质测评针对65岁及以上年龄的人开放，您不满足年龄条件，此测评对您没有意义。");
            // Hides the two-button row and shows a single confirm button, whose listener only
            // dismisses the dialog.
            noticeDialog.setBottomButtonLayoutVisible(false);
            noticeDialog.setTvSureContentVisible(true);
            noticeDialog.setSureButtonText("确认");
            noticeDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noticeDialog.dismiss();
                }
            });
            noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);


        }
    }
}
