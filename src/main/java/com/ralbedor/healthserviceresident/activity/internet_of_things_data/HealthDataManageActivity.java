/*
 * Shows the resident's blood pressure and blood sugar readings in one list under two tabs.
 * onCreate builds the tabs, selects the one given by the launch extra and starts a single GET
 * request. Its callback stores the body in readings and calls showReadings, which also runs on
 * every tab change. showReadings rebuilds the rows for the selected tab from the stored readings
 * and turns each rank code into a word through rank, so switching tabs needs no new request.
 */
package com.ralbedor.healthserviceresident.activity.internet_of_things_data;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Html;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.NewestBPAndBSBean;
import com.ralbedor.healthserviceresident.vo.healthdata.BPData;
import com.ralbedor.healthserviceresident.vo.healthdata.BSData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 健康监测：居民的血压（第0页）和血糖（第1页）记录，最新的在前，异常值标红。
 */
public class HealthDataManageActivity extends BaseCompatActivity {

    private static final String EXTRA_TAB = "tab";
    /**
     * Words by rank code: index 0 normal, 1 high, 2 low. The blood sugar rows reuse this table as
     * well.
     */
    private static final String[] BP_RANKS = {"正常", "偏高", "偏低"};
    /**
     * Heart rate words under the same codes: 0 normal, 1 fast, 2 slow.
     */
    private static final String[] HR_RANKS = {"正常", "偏快", "偏慢"};

    private TabLayout tabLayout;
    private ListView listView;
    private TextView emptyView;
    /**
     * Null until a request succeeds; showReadings does nothing while it is null.
     */
    private NewestBPAndBSBean readings;

    /**
     * tab picks the starting page: 0 for blood pressure, 1 for blood sugar.
     */
    public static void startActivity(Activity activity, int tab) {
        Intent intent = new Intent(activity, HealthDataManageActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_data_manage);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("健康监测");
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        listView = (ListView) findViewById(R.id.list_readings);
        emptyView = (TextView) findViewById(R.id.empty_view);
        // With an empty view set, the list shows it whenever the adapter is absent or has no rows,
        // so it appears before the first response too.
        listView.setEmptyView(emptyView);
        tabLayout.addTab(tabLayout.newTab().setText("血压"));
        tabLayout.addTab(tabLayout.newTab().setText("血糖"));
        // The starting tab is selected before the listener is added, so this selection does not
        // call showReadings.
        tabLayout.getTabAt(getIntent().getIntExtra(EXTRA_TAB, 0)).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showReadings();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        loadReadings();
    }

    private void loadReadings() {
        // Fills the {count} placeholder in the endpoint's URL with 30.
        String url = Contants.APIURL.GET_NEWESTBPANDBS.getUrl().replace("{count}", "30");
        OkHttpUtils.get().url(url).headers(new RequestEntity<String>().getHeader()).build()
                .execute(new JsonCallBack<ResponseEntity<NewestBPAndBSBean>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // On failure only a toast is shown; readings keeps whatever it held
                        // before.
                        ToastUtil.showLongToast("网络异常，请您稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<NewestBPAndBSBean> response, RequestCall requestCall) {
                        // A reply that is not OK shows the server's message and leaves readings
                        // unchanged.
                        if (!response.isOK()) {
                            ToastUtil.showLongToast(response.getErrorMsg());
                            return;
                        }
                        readings = response.getRstData();
                        showReadings();
                    }
                });
    }

    private void showReadings() {
        if (readings == null) {
            return;
        }
        List<CharSequence> rows = new ArrayList<>();
        // Position 0 is the blood pressure tab; any other position shows blood sugar.
        if (tabLayout.getSelectedTabPosition() == 0) {
            // The empty text is set for the tab before the new adapter goes in, so an empty list
            // shows the matching message.
            emptyView.setText("暂无血压记录");
            for (BPData bp : readings.getBPList()) {
                // Each row is HTML (time, a line break, then values and rank words), and
                // Html.fromHtml renders the br and red font tags. For example, a reading with BP
                // rank "1" and HR rank "0" shows 偏高 in red and 正常 plain.
                rows.add(Html.fromHtml(bp.getTestTime() + "<br/>血压 " + bp.getHigh() + "/" + bp.getLow() + " mmHg "
                        + rank(bp.getBPRank(), BP_RANKS) + "，心率 " + bp.getHeartRate() + " bpm " + rank(bp.getHRRank(), HR_RANKS)));
            }
        } else {
            emptyView.setText("暂无血糖记录");
            for (BSData bs : readings.getBSList()) {
                rows.add(Html.fromHtml(bs.getTestTime() + "<br/>血糖 " + bs.getBs() + " mmol/L " + rank(bs.getBSRank(), BP_RANKS)));
            }
        }
        // A fresh adapter on each call replaces the other tab's rows.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    /**
     * The rank's word: "0" normal, "1" high, "2" low; an abnormal one in red.
     */
    private static String rank(String rank, String[] words) {
        // The code is trimmed and parsed as an index into words, so " 1" picks words[1].
        String word = words[Integer.parseInt(rank.trim())];
        // Example: "0" returns 正常 unchanged, while "2" with BP_RANKS returns <font
        // color='red'>偏低</font>.
        return rank.trim().equals("0") ? word : "<font color='red'>" + word + "</font>";
    }
}
