/*
 * Lists hospitals fetched once from the server, with a second list that holds name-search results.
 * onCreate gives each RecyclerView its own backing list and then requests the hospitals. The
 * response fills hospitals. The search widget's callbacks move the screen between the two lists:
 * viewClick shows the search list, onTextChanged refills found from hospitals, and onClick
 * (cancel) goes back to the full list. Each adapter holds its list object itself, so both lists
 * are changed in place and then announced with notifyDataSetChanged; they are never reassigned.
 */
package com.ralbedor.healthserviceresident.activity;

import android.os.Bundle;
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
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.HospitalBean;
import com.ralbedor.healthserviceresident.widget.SearchEditText;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import okhttp3.Call;

/**
 * 医院信息：医院列表，可按名称搜索。
 */
public class HospitalListActivity extends BaseCompatActivity implements SearchEditText.OnSearchClickListener {

    TextView toolbarTitle;
    SearchEditText et_searchText;
    TextView tvCancel;
    RecyclerView mRecyclerView;
    RecyclerView mRecyclerViewSearch;
    TextView emptyView;
    LinearLayout emptyViewLinear;

    /**
     * Full server result; mRecyclerView's adapter reads this same list object, which is why it is
     * final and only filled by addAll.
     */
    private final List<HospitalBean> hospitals = new ArrayList<>();
    /**
     * Current search matches, shown by mRecyclerViewSearch; rebuilt from hospitals on every text
     * change.
     */
    private final List<HospitalBean> found = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_list);
        // Must run before any view field below is used, since these fields are not looked up
        // anywhere else.
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("医院信息");
        emptyView.setText("暂无医院信息");
        // After this point a change to either list reaches the screen only through its adapter's
        // notifyDataSetChanged.
        setupList(mRecyclerView, hospitals);
        setupList(mRecyclerViewSearch, found);
        et_searchText.setOnSearchClickListener(this);
        // Sent once per onCreate with the default request header; an error only shows a toast and
        // nothing retries.
        OkHttpUtils.get().url(Contants.APIURL.GET_HOSPITALLIST.getUrl()).headers(new RequestEntity<String>().getHeader()).build()
                .execute(new JsonCallBack<ResponseEntity<List<HospitalBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        ToastUtil.showLongToast("网络异常，请您稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<HospitalBean>> response, RequestCall requestCall) {
                        if (!response.isOK()) {
                            ToastUtil.showLongToast(response.getErrorMsg());
                            return;
                        }
                        // Appends to a list that starts empty, because the request runs only once
                        // per onCreate.
                        hospitals.addAll(response.getRstData());
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                        // The empty view is updated only on a successful response; after an error
                        // or a failed status it keeps its layout state.
                        emptyViewLinear.setVisibility(hospitals.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void setupList(RecyclerView recyclerView, List<HospitalBean> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CommonAdapter<HospitalBean>(this, R.layout.listitem_hospital, list) {
            @Override
            protected void convert(ViewHolder holder, HospitalBean hospital, int position) {
                holder.setText(R.id.tv_name, hospital.getName());
                holder.setText(R.id.tv_grade, hospital.getGradeDesc());
                holder.setText(R.id.tv_address, hospital.getAddress());
            }
        });
    }

    /**
     * Cancel leaves found as it is, so the old matches are still in the search list the next time
     * it is shown.
     */
    void onClick(View v) {
        // 取消：退出搜索
        et_searchText.setDefault();
        tvCancel.setVisibility(View.GONE);
        mRecyclerViewSearch.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTextChanged(String text) {
        // Cleared first so that each call rebuilds the matches from scratch rather than adding to
        // the previous ones.
        found.clear();
        for (HospitalBean hospital : hospitals) {
            // Blank or whitespace-only text matches nothing, which empties the search list;
            // otherwise the name must contain the trimmed text, e.g. "人民" matches "市人民医院", and "
            // 人民 " matches it too.
            if (!text.trim().isEmpty() && hospital.getName().contains(text.trim())) {
                found.add(hospital);
            }
        }
        mRecyclerViewSearch.getAdapter().notifyDataSetChanged();
    }

    /**
     * Entering search mode shows the cancel button and swaps the visible list; onClick undoes
     * these three steps.
     */
    @Override
    public void viewClick() {
        tvCancel.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mRecyclerViewSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Empty because filtering already happens in onTextChanged; required by the listener
     * interface, like the two below.
     */
    @Override
    public void onSearchClick(View view) {
    }

    @Override
    public void beforeTextChanged(String text) {
    }

    @Override
    public void afterTextChanged(String text) {
    }
}
