/*
 * Fetches the news once in onCreate and shows it in a pull-to-refresh list, each row with title,
 * description and banner image. Tapping a row opens WebViewActivity with the item's title, URL,
 * description and banner. No refresh listener is set, so the list reflects that single load. A
 * failed request only shows a toast and sets no adapter.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.GlideUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.ListCitizenDiscountBean;

import java.util.List;

import butterknife.ButterKnife;
import okhttp3.Call;

/**
 * 惠民新政列表，点击打开其网页。
 */
public class HealthNewsListActivity extends BaseCompatActivity {

    TextView toolbarTitle;
    PullToRefreshListView mPullRefreshListView;
    TextView emptyView;
    LinearLayout emptyViewLinear;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HealthNewsListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_news_list);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        // The title comes from a string resource instead of a literal.
        toolbarTitle.setText(R.string.home_huimin_new);
        emptyView.setText("暂无惠民新政");
        // The whole linear container serves as the empty view, not just the emptyView text.
        mPullRefreshListView.setEmptyView(emptyViewLinear);
        loadNews();
    }

    private void loadNews() {
        // The {num} placeholder in the URL is filled with 100.
        String url = Contants.APIURL.GET_LISTCITIZENDISCOUNT.getUrl().replace("{num}", "100");
        OkHttpUtils.get().url(url).headers(new RequestEntity<String>().getHeader()).build()
                .execute(new JsonCallBack<ResponseEntity<List<ListCitizenDiscountBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        ToastUtil.showLongToast("网络异常，请您稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<ListCitizenDiscountBean>> response, RequestCall requestCall) {
                        // On a server-side error the message is shown and no adapter is set.
                        if (!response.isOK()) {
                            ToastUtil.showLongToast(response.getErrorMsg());
                            return;
                        }
                        setupList(response.getRstData());
                    }
                });
    }

    /**
     * news is final so the click listener can read it; the same list backs the adapter.
     */
    private void setupList(final List<ListCitizenDiscountBean> news) {
        // The layout passed to ArrayAdapter isn't used to build rows, because getView is
        // overridden and inflates listitem_health_news itself.
        mPullRefreshListView.setAdapter(new ArrayAdapter<ListCitizenDiscountBean>(this, R.layout.listitem_health_news, news) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused, and every field is set again below so nothing from a
                // previous item remains.
                View view = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.listitem_health_news, parent, false);
                ListCitizenDiscountBean item = getItem(position);
                ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
                ((TextView) view.findViewById(R.id.tv_describe)).setText(item.getDescribe());
                GlideUtil.load(R.drawable.health_teach_loading, R.drawable.health_teach_error, item.getBannerImg(),
                        (ImageView) view.findViewById(R.id.iv_news));
                return view;
            }
        });
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the item at the tapped position from the same list the adapter shows.
                ListCitizenDiscountBean item = news.get(position);
                // Title and URL are each passed twice (as the first and fifth, and the second and
                // fourth arguments), with the description third and the banner last;
                // WebViewActivity decides what each slot means.
                WebViewActivity.start(HealthNewsListActivity.this, item.getTitle(), item.getURL(), item.getDescribe(),
                        item.getURL(), item.getTitle(), item.getBannerImg());
            }
        });
    }
}
