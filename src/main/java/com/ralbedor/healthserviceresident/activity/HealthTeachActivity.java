/*
 * Shows health-education articles from GET_HEALTHEDUCATION in a RecyclerView and reloads the whole
 * list on each swipe-down refresh. The adapter is built over the articles field. loadArticles
 * replaces that list's contents in place and then notifies the adapter, and the click handler
 * indexes the same list. Tapping a row opens WebViewActivity with the article. Both network
 * outcomes stop the refresh spinner.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.HealthEducationBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import okhttp3.Call;

/**
 * 健康宣教（健康百科）文章列表，下拉刷新，点击打开文章网页。
 */
public class HealthTeachActivity extends BaseCompatActivity {

    SwipeRefreshLayout refreshLayout;
    TextView toolbarTitle;
    RecyclerView mRecyclerView;
    TextView emptyView;
    LinearLayout emptyViewLinear;

    /**
     * This field is never reassigned: the adapter was constructed with this instance, so updates
     * clear and refill it instead of replacing it.
     */
    private final List<HealthEducationBean> articles = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, HealthTeachActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_teach);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("健康百科");
        emptyView.setText("暂无健康宣教文章");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows show title, summary and publish date; the date appears as the server sends it.
        CommonAdapter<HealthEducationBean> adapter = new CommonAdapter<HealthEducationBean>(this, R.layout.listitem_health_teach, articles) {
            @Override
            protected void convert(ViewHolder holder, HealthEducationBean article, int position) {
                holder.setText(R.id.tv_title, article.getTitle());
                holder.setText(R.id.tv_summary, article.getSummary());
                holder.setText(R.id.tv_date, article.getPublishDate());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                HealthEducationBean article = articles.get(position);
                // The URL is passed second and fourth, the title first and fifth, and the summary
                // third; no image argument is given.
                WebViewActivity.start(HealthTeachActivity.this, article.getTitle(), article.getURL(), article.getSummary(),
                        article.getURL(), article.getTitle());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull starts a full reload, and either callback stops the spinner.
                loadArticles();
            }
        });
        // Initial load; no code here starts the spinner, so it shows only when the user pulls.
        loadArticles();
    }

    private void loadArticles() {
        OkHttpUtils.get().url(Contants.APIURL.GET_HEALTHEDUCATION.getUrl()).headers(new RequestEntity<String>().getHeader()).build()
                .execute(new JsonCallBack<ResponseEntity<List<HealthEducationBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // The spinner is also stopped on failure; otherwise it would keep spinning
                        // after a pulled refresh fails.
                        refreshLayout.setRefreshing(false);
                        ToastUtil.showLongToast("网络异常，请您稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<HealthEducationBean>> response, RequestCall requestCall) {
                        refreshLayout.setRefreshing(false);
                        // On a server error the previous list stays on screen unchanged.
                        if (!response.isOK()) {
                            ToastUtil.showLongToast(response.getErrorMsg());
                            return;
                        }
                        // Replacing instead of appending keeps repeated refreshes from duplicating
                        // rows; for example, two pulls of 5 articles still show 5.
                        articles.clear();
                        articles.addAll(response.getRstData());
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                        // The empty container is toggled by hand here, because it isn't attached
                        // to the RecyclerView as an empty view.
                        emptyViewLinear.setVisibility(articles.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
