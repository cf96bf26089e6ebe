/*
 * Shows the signed-in user's health card, with the name and gender under coloured labels and a QR
 * code built from the Base64 form of the user's ID card number plus the app logo. onCreate first
 * binds the views and sizes the card background to the screen width, and only then builds the QR
 * code. The order matters because the code's pixel size is taken from the card height found in the
 * sizing step. The fields screenWidth and qrCodeHeight carry those sizes between the two steps.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.encode.QRCodeEncoder;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.vo.UserInfo;

import java.io.UnsupportedEncodingException;

public class IDCardOneCodeActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_idcard_name)
    TextView tvIdcardName;
    @BindView(R.id.tv_idcard_sex)
    TextView tvIdcardSex;
    @BindView(R.id.tv_idcard_source)
    TextView tvIdcardSource;
    @BindView(R.id.iv_QRcode)
    ImageView ivQRcode;
    @BindView(R.id.ll_linearBGCard)
    RelativeLayout linearBGCard;

    private int screenWidth;
    /**
     * Stays 0 until setScreenWidthAndHeightAdaptation runs, so it is only valid after that call.
     */
    private int qrCodeHeight = 0;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses the screen if it is already on top of the task instead of
     * stacking a second copy.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, IDCardOneCodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_one_code_image);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.health_card);

        // Must come before initData, which reads qrCodeHeight set here.
        setScreenWidthAndHeightAdaptation();

        initData();
    }

    private void setScreenWidthAndHeightAdaptation() {

        //根据手机屏幕的宽度 调整背景卡片的高度，使之图片按照比例展示
        screenWidth = DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 40);

        // The cast requires the card's parent to be a LinearLayout; any other parent makes this
        // throw ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) linearBGCard.getLayoutParams();
        linearParams.width = screenWidth;
        // Keeps a 650:400 width-to-height ratio with integer division. For example, a 1080 px
        // screen at density 3 gives 1080 - 120 = 960 wide and 960 * 400 / 650 = 590 high.
        linearParams.height = screenWidth * 400 / 650;
        linearBGCard.setLayoutParams(linearParams);//使设置好的布局参数应用到控件

        //卡片设置好了 根据卡片背景高度 设置二维码的宽高比例
        qrCodeHeight = linearParams.height;
    }

    private void initData() {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();

        if (userInfo != null) {
            String strName = "姓名" + "  " + userInfo.getName();
            String strSex = "性别" + "  " + userInfo.getGender();

            int colorPrimary = Color.parseColor("#0f8cd4");

            //对指定的TextView的不同部分文字内容进行设置不同的样式,这里需要对标签文字进行颜色设置
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorPrimary);
            SpannableStringBuilder spanName = new SpannableStringBuilder(strName);
            // The span ends where the name first appears, so only the label and its two spaces are
            // coloured. For a name X, "姓名  X" gets indices 0 to 4 coloured. An empty name gives
            // indexOf 0 and colours nothing.
            spanName.setSpan(colorSpan, 0, strName.indexOf(userInfo.getName()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//开始  结束   样式
            tvIdcardName.setText(spanName);

            SpannableStringBuilder spanSex = new SpannableStringBuilder(strSex);
            spanSex.setSpan(colorSpan, 0, strSex.indexOf(userInfo.getGender()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//开始  结束   样式
            tvIdcardSex.setText(spanSex);

            String idCard = userInfo.getIdCard();
            if (!TextUtils.isEmpty(idCard)) {
                try {
                    // Base64.DEFAULT ends the output with a newline, so that newline is part of
                    // the text encoded in the QR code.
                    String qrCodeStr = Base64.encodeToString(idCard.getBytes("UTF-8"), Base64.DEFAULT);

                    Bitmap logoBtm = BitmapFactory.decodeResource(this.getResources(),
                            R.mipmap.ic_app_logo);

                    // Produces a square bitmap whose side equals the card height in pixels.
                    Bitmap qrCode = QRCodeEncoder.syncEncodeQRCode(qrCodeStr, qrCodeHeight, logoBtm);

                    ivQRcode.setImageBitmap(qrCode);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
