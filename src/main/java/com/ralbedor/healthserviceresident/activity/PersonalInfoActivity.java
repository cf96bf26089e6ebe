/*
 * Shows the logged-in resident's fields as label/value rows: it reads the user info from the
 * session, builds the pairs and inflates one row view per pair into ll_info.
 */
package com.ralbedor.healthserviceresident.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.vo.UserInfo;

/**
 * The logged-in resident's data, as the session holds it.
 */
public class PersonalInfoActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("个人信息");
        // Needs a logged-in resident: a null here would fail at the first getter below.
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // The array order is the display order; each entry is {label, value}.
        String[][] rows = {
                {"姓名", userInfo.getName()},
                {"性别", userInfo.getGender()},
                {"出生日期", userInfo.getBirthDay()},
                {"身份证号", userInfo.getIdCard()},
                {"手机号码", userInfo.getMobile()},
                {"居住地址", userInfo.getJzdz()},
                {"实名认证", userInfo.isRealNameAuth() ? "已认证" : "未认证"}};
        LinearLayout llInfo = (LinearLayout) findViewById(R.id.ll_info);
        for (String[] row : rows) {
            // Inflated with attachToRoot false so llInfo's layout params apply; the row is added
            // explicitly afterwards.
            View item = LayoutInflater.from(this).inflate(R.layout.item_title_detail_row, llInfo, false);
            ((TextView) item.findViewById(R.id.item_title)).setText(row[0]);
            ((TextView) item.findViewById(R.id.item_detail)).setText(row[1]);
            llInfo.addView(item);
        }
    }
}
