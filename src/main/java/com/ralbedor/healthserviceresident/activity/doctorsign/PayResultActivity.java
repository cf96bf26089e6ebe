/*
 * Shows the outcome of an online payment for a signing order. A caller passes a QueryPayBean and a
 * result message through start. onCreate binds the views and calls parseIntent, which reads both
 * extras and sets the colour, toolbar mode and close button from the message; onCreate then fills
 * the order rows. The message stays in payResult and is read again by onBackPressed, so a
 * success-like message disables the back key. Closing finds live activities by reflection,
 * finishes the order-information screens, flags MyOrderInforActivity to refresh and finishes this
 * screen.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.vo.QueryPayBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.grantland.widget.AutofitTextView;

public class PayResultActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_pay_success)
    TextView tvPaySuccess;
    @BindView(R.id.tv_sign_group)
    TextView tvSignGroup;
    @BindView(R.id.tv_sign_doctor)
    TextView tvSignDoctor;
    @BindView(R.id.tv_sign_date)
    TextView tvSignDate;
    @BindView(R.id.tv_sign_old_price)
    TextView tvSignOldPrice;
    @BindView(R.id.tv_sign_price)
    TextView tvSignPrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_save)
    AutofitTextView tvSave;
    /**
     * Starts empty so onBackPressed takes the normal back path when no intent was parsed;
     * parseIntent replaces it with the "data5" extra.
     */
    private String payResult = "";
    private QueryPayBean queryPayBeanBean;
    private View content_layout_1;

    /**
     * The keys "data" and "data5" must match those read in parseIntent, which reads the bean back
     * with getSerializableExtra.
     */
    public static void start(Activity act, QueryPayBean queryPayBeanBean, String payResult) {
        Intent intent = new Intent(act, PayResultActivity.class);
        intent.putExtra("data", queryPayBeanBean);
        intent.putExtra("data5", payResult);
        act.startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result2);
        // Binding must come before parseIntent, because parseIntent sets the colour and click
        // listener on bound views.
        ButterKnife.bind(this);
        toolbarTitle.setText("在线支付");
        parseIntent();
        // The order header sits in an included layout, so its title view is looked up inside
        // content_layout_1 instead of being bound.
        content_layout_1 = findViewById(R.id.content_layout_1);
        TextView item_title = (TextView) content_layout_1.findViewById(R.id.item_title);
        item_title.setText("订单信息");
        if (queryPayBeanBean != null) {

            tvSignGroup.setText("签约团队：" + queryPayBeanBean.getQYTDMC());

            tvSignDoctor.setText("签约医生：" + queryPayBeanBean.getQYYSXM());
            tvSignDate.setText("签约协议期：" + queryPayBeanBean.getXYKSRQ() + " 至 " + queryPayBeanBean.getXYJSRQ());

            // The original and list price rows are hidden and only the paid amount is shown. It is
            // taken from the first order, so whenever a bean is passed, ORDERS must be non-empty
            // and that order's orderinfo must be set.
            tvSignOldPrice.setVisibility(View.GONE);
            tvSignPrice.setVisibility(View.GONE);
            tvPayPrice.setText(queryPayBeanBean.getORDERS().get(0).getOrderinfo().getPrice());
        }

        tvPaySuccess.setText(payResult);
    }

    private void parseIntent() {

        Intent intent = getIntent();
        if (intent != null) {
            queryPayBeanBean = (QueryPayBean) intent.getSerializableExtra("data");

            payResult = intent.getStringExtra("data5");
            // A message containing either the success or the completion wording counts as paid:
            // orange text, a toolbar without back navigation, and a visible close button. Any
            // other message gets red text and a back-enabled toolbar.
            if (payResult.contains("成功") || payResult.contains("完成")) {
                tvPaySuccess.setTextColor(getResources().getColor(R.color.color_orange_f2a25f));
                setToolBar(R.id.toolbar, false);
                tvSave.setVisibility(View.VISIBLE);
                tvSave.setText("关闭");
                tvSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MyApplication application = MyApplication.getInstance();
                        // A null list means the reflective lookup failed. In that case no screens
                        // are finished, but the refresh flag is still set and this screen still
                        // closes.
                        List<Activity> activities = getActivitiesByApplication(application);
                        if (activities != null) {
                            for (Activity activity : activities) {

                                // Matching on a substring of the class name finishes every open
                                // activity whose name contains OrderInformationActivity, so those
                                // screens are gone once this one finishes.
                                if (activity.getComponentName().getClassName().contains("OrderInformationActivity")) {
                                    activity.finish();
                                }
                            }
                        }

                        try {
                            MyOrderInforActivity.setIsNeedUpdataData(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        finish();
                    }
                });
            } else {
                tvPaySuccess.setTextColor(getResources().getColor(R.color.red_item));
                setToolBar(R.id.toolbar, true);
            }
        }
    }


    /**
     * Collects the activities the process's main thread tracks by reading private framework fields
     * in a chain: Application's loaded APK, its activity thread, that thread's activities map,
     * then the activity field of each record. Any missing field or access failure returns null
     * instead of a partial list.
     */
    private static List<Activity> getActivitiesByApplication(Application application) {

        List<Activity> list = new ArrayList<>();
        try {
            //拿到管理者
            Field mLoadedApk = Application.class.getDeclaredField("mLoadedApk");
            mLoadedApk.setAccessible(true);
            Object loadedApk = mLoadedApk.get(application);
            //通过管理者拿到主线程
            Field mActivityThread = loadedApk.getClass().getDeclaredField("mActivityThread");
            mActivityThread.setAccessible(true);
            Object activityThread = mActivityThread.get(loadedApk);
            //拿到所有activity的record再循环拿出来他们的classname,然后判断
            Field mActivities = activityThread.getClass().getDeclaredField("mActivities");
            mActivities.setAccessible(true);
            Object activityRecords = mActivities.get(activityThread);

            // If the records object is not a Map, the loop is skipped and an empty list is
            // returned.
            if (activityRecords instanceof Map) {
                Map arrayMap = (Map) activityRecords;
                Set entries = arrayMap.entrySet();
                for (Object entry : entries) {
                    Map.Entry en = (Map.Entry) entry;
                    Object activityClientRecord = en.getValue();
                    Field activityField = activityClientRecord.getClass().getDeclaredField("activity");
                    activityField.setAccessible(true);

                    Object activity = activityField.get(activityClientRecord);
                    list.add((Activity) activity);
                    Log.e("getClassName", ((Activity) activity).getComponentName().getClassName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }


    /**
     * 屏幕返回键监听
     */
    @Override
    public void onBackPressed() {
        // With a success-like message the back key does nothing, so the close button is the only
        // way out; otherwise the default back handling runs.
        if (payResult.contains("成功") || payResult.contains("完成")) {
        } else {
            super.onBackPressed();
        }
    }
}
