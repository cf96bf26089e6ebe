/*
 * Shows the signing application history fetched from the server as a list. loadUserApplications
 * fetches all records. filterData keeps only the records with a non-empty getQytdbh, and
 * SortDataOrderByDateDesc puts them newest first. The screen then shows either the list or an
 * empty-state message. Tapping a row stores its index in selectPosition, fetches that record's
 * detail by its getLsh and opens SignApplyHistoryDetailActivity for a result, whose returned
 * operation overwrites that row's status. The static isAlreadyPaid flag lets other screens force a
 * reload the next time this one resumes.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignHistoryInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import okhttp3.Call;

/**
 * Description :签约申请历史记录
 */
public class SignApplyhistoryActivity extends BaseCompatActivity {
    /**
     * Request code for the detail screen; onActivityResult applies a returned status only when the
     * result carries this code.
     */
    private static final int REQUEST_CODE = 0x0;
    @BindView(R.id.activity_sign_applyhistory)
    LinearLayout activitySignApplyhistory;
    @BindView(R.id.lv_signhistory)
    ListView lvSignhistory;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Backing list shared by the adapter and by the click, sort and result handlers. Rows are
     * addressed by their index here, so it must hold exactly what the list view shows.
     */
    private ArrayList<SignHistoryInfo> datas = new ArrayList<>();
    private SignHistoryInfoAdapter applyHistoryAdapter;
    /**
     * Index of the last tapped row, read later in onActivityResult to pick which record receives
     * the returned status.
     */
    private int selectPosition = 0;
    /**
     * Static, so it can be set without a reference to this screen. onResume reloads the list once
     * when it is true and then clears it.
     */
    public static boolean isAlreadyPaid;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SignApplyhistoryActivity.class);
        // With SINGLE_TOP, starting this screen while it is already on top reuses that instance
        // instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_applyhistory);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.sign_history);
        lvSignhistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saved before the request because the detail screen's result arrives later and
                // carries no other way to name the row.
                selectPosition = position;
                //查询签约详情
                listServiceItemsBySID(datas.get(position).getLsh());
            }
        });
        // The adapter is given datas itself, so filling datas and calling notifyDataSetChanged is
        // enough to refresh the list.
        applyHistoryAdapter = new SignHistoryInfoAdapter(this, datas);
        lvSignhistory.setAdapter(applyHistoryAdapter);
        // The first load runs here; later loads happen only through onResume when isAlreadyPaid is
        // set.
        loadUserApplications();

    }


    private void loadUserApplications() {
        // The dialog is dismissed at the start of both callbacks, so it closes whether the request
        // succeeds, is rejected or fails.
        showProgressDialog("处理中", null, null);
        final RequestEntity<String> requestEntity = new RequestEntity<>();
        String url = Contants.APIURL.GET_SIGNED_GETALLSIGNLIST.getUrl();
        OkHttpUtils.get().url(url)
                .headers(requestEntity.getHeader())
                .build().execute(new JsonCallBack<ResponseEntity<ArrayList<SignHistoryInfo>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<SignHistoryInfo>> arrayListResponseEntity, RequestCall requestCall) {
                dismissProgressDialog();
                // Filtering comes before sorting and before the emptiness check. A server list
                // whose entries all have an empty getQytdbh leaves datas empty, and the empty
                // message is shown.
                if (arrayListResponseEntity.isOK()) {
                    //过滤
                    filterData(arrayListResponseEntity.getRstData());
                    //排序,降序排序
                    SortDataOrderByDateDesc(datas);
                    if (datas == null || datas.size() == 0) {
                        lvSignhistory.setVisibility(View.INVISIBLE);
                        emptyView.setText(R.string.empty_sign_apply_history);
                        emptyViewLinear.setVisibility(View.VISIBLE);
                    } else {
                        lvSignhistory.setVisibility(View.VISIBLE);
                        emptyViewLinear.setVisibility(View.INVISIBLE);
                        applyHistoryAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On a rejected response the empty message appears only when the response also
                    // carried no records; otherwise the list keeps what it showed before.
                    ArrayList<SignHistoryInfo> rstData = arrayListResponseEntity.getRstData();
                    if(rstData==null||rstData.size()==0){
                        lvSignhistory.setVisibility(View.INVISIBLE);
                        emptyView.setText(R.string.empty_sign_apply_history);
                        emptyViewLinear.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds datas from the server result. Clearing first means a null or empty result leaves an
     * empty list rather than stale rows; for example, three records where one has an empty
     * getQytdbh leave two rows.
     */
    private void filterData(ArrayList<SignHistoryInfo> rstData) {
        datas.clear();
        if(rstData==null||rstData.size()==0){
            return;
        }
        for(SignHistoryInfo data:rstData){
            if(!TextUtils.isEmpty(data.getQytdbh())){
                datas.add(data);
            }
        }
    }

    /**
     * 降序排序
     */
    private void SortDataOrderByDateDesc(ArrayList<SignHistoryInfo> tmp) {
        // Parses getQysj as yyyy-MM-dd HH:mm:ss, so later sign times come first: if o1 is an hour
        // before o2, o2 is placed above it. Equal times answer 0, and a time that can't be read
        // counts as the earliest.
        Collections.sort(tmp, new Comparator<SignHistoryInfo>() {
            @Override
            public int compare(SignHistoryInfo o1, SignHistoryInfo o2) {
                // Long.compare is used rather than subtraction because an unreadable time yields
                // Long.MIN_VALUE, and subtracting from it would overflow and flip the order.
                return Long.compare(signTime(o2), signTime(o1));
            }

            private long signTime(SignHistoryInfo info) {
                try {
                    return DateUtil.stringToDate(info.getQysj(), "yyyy-MM-dd HH:mm:ss").getTime();
                } catch (Exception ex) {
                    return Long.MIN_VALUE;
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so a cancelled detail screen changes
        // nothing.
        if (requestCode == REQUEST_CODE && RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            // The returned operation becomes the row's new getQyzt, which getView then maps to a
            // status text and colour; the list is not reloaded from the server.
            String operation = data.getStringExtra(SignApplyHistoryDetailActivity.EXTRA_KEY_OPERATION);
            SignHistoryInfo info = datas.get(selectPosition);
            info.setQyzt(operation);
            datas.set(selectPosition, info);
            applyHistoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared after the reload is started, so a later resume without a new payment does not
        // fetch again.
        if (isAlreadyPaid) {
            loadUserApplications();
            isAlreadyPaid = false;
        }
    }

    /**
     * Description: 根据流水号查询签约信息
     */
    private void listServiceItemsBySID(String sqdh) {
        showProgressDialog("处理中", null, null);
        final RequestEntity<ArrayList<SignHistoryInfo>> requestEntity = new RequestEntity<>();
        String url = Contants.APIURL.GET_SIGNINFOBYLSH.getUrl();
        // The endpoint template holds a {lsh} placeholder that is replaced with the tapped
        // record's serial number.
        url = url.replace("{lsh}", sqdh);
        OkHttpUtils.get().url(url)
                .headers(requestEntity.getHeader())
                .build().execute(new JsonCallBack<ResponseEntity<SignHistoryInfo>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showShortToast("服务器繁忙，请您稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<SignHistoryInfo> responseEntity, RequestCall requestCall) {
                dismissProgressDialog();
                if (responseEntity.isOK()) {
                    // A successful response with no record opens nothing and shows no message.
                    if (responseEntity.getRstData() != null) {
                        // Opens the detail screen with REQUEST_CODE so its result comes back to
                        // onActivityResult.
                        SignApplyHistoryDetailActivity.startForResult(SignApplyhistoryActivity.this, responseEntity.getRstData(), REQUEST_CODE);
                    }
                } else {
                    ToastUtil.showShortToast(responseEntity.getErrorMsg());
                }
            }
        });

    }

    private class SignHistoryInfoAdapter extends BaseAdapter {
        Context mContext;

        public SignHistoryInfoAdapter(Context context, ArrayList<SignHistoryInfo> datas) {
            mContext = context;
            // Assigns the passed list to the activity's datas field. Since onCreate passes datas
            // itself, the adapter and the activity keep sharing the same list.
            SignApplyhistoryActivity.this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Inflates a row only when no recycled view is available, and caches its text views in
            // a ViewHolder tag so reused rows skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.sign_agree_history_item, null);
                holder = new ViewHolder();
                holder.tvGroupName = (TextView) convertView.findViewById(R.id.tv_group_name);
                holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
                holder.tvGroupAddress = (TextView) convertView.findViewById(R.id.tv_group_address);
                holder.tvState = (TextView) convertView.findViewById(R.id.tv_state);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SignHistoryInfo info = datas.get(position);
            holder.tvGroupName.setText(info.getQytdmc());

            //显示接受、请求
            holder.tvDate.setText(info.getQysj());
            // The status colour follows getQyzt: 请求, 撤销, 拒绝, 执行 and 请求终止 show red, 接受 shows green,
            // and anything else shows grey.
            String operation = info.getQyzt();
            holder.tvState.setText(operation);
            if (operation.equals("请求") || operation.equals("撤销") || operation.equals("拒绝") || operation.equals("执行") || operation.equals("请求终止")) {
                holder.tvState.setTextColor(getResources().getColor(R.color.red_item));
            } else if (operation.equals("接受")) {
                holder.tvState.setTextColor(getResources().getColor(R.color.green_item));
            } else {
                holder.tvState.setTextColor(getResources().getColor(R.color.gray_item));
            }
            // Runs after the colour choice, so it overrides it. A 签约 record with PAYSTATE "0"
            // shows 签约-待付款 in red, one with "1" shows 签约-已付款 in grey, and any other PAYSTATE keeps
            // 签约 in grey from the branch above.
            if (operation.equals("签约") && info.getPAYSTATE().equals("0")) {
                holder.tvState.setText("签约-待付款");
                holder.tvState.setTextColor(getResources().getColor(R.color.red_item));
            } else if (operation.equals("签约") && info.getPAYSTATE().equals("1")) {
                holder.tvState.setText("签约-已付款");
                holder.tvState.setTextColor(getResources().getColor(R.color.gray_item));
            }

            return convertView;
        }

        private class ViewHolder {
            TextView tvGroupName;
            TextView tvDate;
            TextView tvGroupAddress;
            TextView tvState;
        }

    }
}
