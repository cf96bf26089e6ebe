/*
 * Shows every signed service team fetched from the server in a list grouped under
 * region-plus-street headers, and lets the user filter it by Chinese text or pinyin. On create the
 * request starts, and its result is given header names and pinyin keys, sorted, and written into
 * list_datas, the list the adapter was built with. Tapping the search box caches the full list and
 * empties the view. Each text change then filters that cache into list_datas, and Cancel restores
 * the cache. Tapping a row opens the contract screen for that team, and the scan icon opens the
 * scan screen.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.pinyin.CharacterParser;
import com.ralbedor.healthserviceresident.utils.pinyin.ServiceGrouptPinyinComparator;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroup;
import com.ralbedor.healthserviceresident.widget.SearchEditText;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;
import com.netease.nim.demo.rts.common.imageview.HeadImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 *  全部服务团队列表
 */
public class AllDoctorGroupListActivity extends BaseCompatActivity implements MultiItemTypeAdapter.OnItemClickListener, SearchEditText.OnSearchClickListener{

    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.recyclerview_doctors_team)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;

    @BindView(R.id.et_searchText)
    SearchEditText et_searchText;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    //根据拼音来排列RecyclerView里面的数据类
    private ServiceGrouptPinyinComparator pinyinComparator;
    /**
     * Shared parser that turns each group's header text into the pinyin stored as its sort
     * letters.
     */
    private CharacterParser characterParser;

    /**
     * Rows currently shown; the adapter is built over this list, and every change to it here is
     * followed by notifyDataSetChanged.
     */
    private List<SignServiceGroup> list_datas = new ArrayList<>();
    /**
     * Scratch list that each search rebuilds before its hits are copied into list_datas.
     */
    private List<SignServiceGroup> list_searchDatas = new ArrayList<>();
    /**
     * Snapshot of the full team list, taken when search mode starts; searching reads only from
     * here and Cancel copies it back.
     */
    private List<SignServiceGroup> list_AllDatasCache = new ArrayList<>();

    private CommonAdapter adapter;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking a second copy.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context, AllDoctorGroupListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_doctor_group_list);
        ButterKnife.bind(this);

        setToolBar(R.id.toolbar, true);

        // Order matters: handling the response calls adapter.notifyDataSetChanged, so the adapter
        // must exist by the time the reply is processed.
        initView();
        initAdapter();
    }

    private void initView() {
        toolbarTitle.setText(R.string.doctorsteam_list);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.drawable.scan_icon);

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new ServiceGrouptPinyinComparator();

        et_searchText.setOnSearchClickListener(this);

        processListAllServiceGroups(); //获取全部签约服务团队
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Vertical divider 0.5dp thick, converted to pixels for this screen's density, drawn in a
        // light gray.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 0.5f), getResources().getColor(R.color.color_gray_eeeeee)));
        adapter = new MyCommonAdapter(this, R.layout.listitem_doctorteam, list_datas);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_right, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_right: //扫一扫二维码，获取服务团队信息
                GetDoctorGroupByScanActivity.startActivity(this);
                break;
            case R.id.tv_cancel:
                // Cancel ends search mode: it puts back the cached full list, drops the search
                // hits, hides itself and closes the keyboard before resetting the search box.
                list_datas.clear();
                list_datas.addAll(list_AllDatasCache);
                adapter.notifyDataSetChanged();
                list_searchDatas.clear();
                tvCancel.setVisibility(View.GONE);
                SystemUtils.hideSoftInputFromWindow(et_searchText, this);
                et_searchText.setDefault();
                break;
            default: break;
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes list_datas, so after a search it picks from the filtered hits, not
        // the full list.
        FamilyDoctorSignContactActivity.startActivity(this,  list_datas.get(position), true, "");
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    @Override
    public void onSearchClick(View view) {

    }
    @Override
    public void beforeTextChanged(String s) {

    }

    @Override
    public void afterTextChanged(String s) {

    }

    @Override
    public void onTextChanged(String s) {
        // Any non-empty text keeps search mode on and refilters; the text is trimmed, so leading
        // or trailing spaces don't affect matching.
        if(!TextUtils.isEmpty(s)){
            tvCancel.setVisibility(View.VISIBLE);

            searchProcess(s.trim());
        }else{ //搜索内容为空时，清空列表，等待用户继续输入搜索内容
            // The rows are cleared only while in search mode (Cancel visible), so an empty box
            // outside search leaves the full list untouched.
            if(tvCancel.getVisibility() == View.VISIBLE){
                list_datas.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void viewClick() {
        // Acts only on the first tap of a search session, which is marked by Cancel becoming
        // visible.
        if(tvCancel.getVisibility() != View.VISIBLE){
            tvCancel.setVisibility(View.VISIBLE);

            // The size check keeps an empty current list from wiping a cache that was filled
            // earlier.
            if(list_datas.size() > 0){
                list_AllDatasCache.clear();
                list_AllDatasCache.addAll(list_datas);
            }

            list_datas.clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void searchProcess(String inputtext){
        list_searchDatas.clear();

        // Under Android's default UTF-8 any non-ASCII character takes more than one byte, so a
        // byte count above the character count means the input holds Chinese; for example "ab"
        // gives 2 bytes and 2 characters and goes to the pinyin branch.
        if(inputtext.getBytes().length != inputtext.length()){  //含有汉字
            for (SignServiceGroup group : list_AllDatasCache) {
                String groupName = group.getName();
                // Chinese input matches anywhere in the team name, not only at the start.
                if (groupName.contains(inputtext)) {
                    list_searchDatas.add(group);
                }
            }

        }else{ //不含汉字
            CharacterParser parser = CharacterParser.getInstance();
            for (SignServiceGroup group : list_AllDatasCache) {

                String sortString = parser.getSelling(group.getName());//将汉字转换成拼音
                String areaSortString = parser.getAllAlpha(sortString);
                String simplePingYin = sortString.replace(" ", "").toLowerCase();//拼音中的空格去除，转为小写

                // Three case-insensitive prefix tests: the raw name, the getAllAlpha form of the
                // pinyin, and the full pinyin with spaces removed. Because they are chained with
                // else-if, each team is added at most once.
                if (group.getName().toLowerCase().startsWith(inputtext.toLowerCase())) {
                    list_searchDatas.add(group);
                }else if (areaSortString.toLowerCase().startsWith(inputtext.toLowerCase())) {
                    list_searchDatas.add(group);
                }else if (simplePingYin.startsWith(inputtext.toLowerCase())) {
                    list_searchDatas.add(group);
                }
            }
        }

        // The hits replace the shown rows but leave list_AllDatasCache untouched, so the next
        // keystroke filters the full set again.
        list_datas.clear();
        list_datas.addAll(list_searchDatas);
        adapter.notifyDataSetChanged();
    }

    /**
     * 调用新接口，获取全部的签约服务团队
     */
    private void processListAllServiceGroups() {
        showProgressDialog("加载中", null, null);
        RequestEntity<String> requestEntity = new RequestEntity<>();

        // GET request whose headers come from a RequestEntity that has no request data set.
        GetBuilder getBuilder = OkHttpUtils.get().url(Contants.APIURL.GET_SIGNED_GETALLSERVICEGROUP.getUrl());
        getBuilder.headers(requestEntity.getHeader()).build().execute(new JsonCallBack<ResponseEntity<ArrayList<SignServiceGroup>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                // On failure the spinner closes and a toast appears; the list keeps whatever it
                // showed.
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<SignServiceGroup>> entity, RequestCall requestCall) {
                dismissProgressDialog();
                // A successful reply with a list is processed first. After that, a null or empty
                // list swaps the RecyclerView for the empty message; otherwise the list is shown.
                if (entity.isOK()) {
                    if(entity != null && entity.getRstData() != null){
                        processDataByGroup(entity.getRstData());
                    }
                    if (entity.getRstData() == null || entity.getRstData().size() == 0) {
                        mRecyclerView.setVisibility(View.GONE);
                        emptyViewLinear.setVisibility(View.VISIBLE);
                        emptyView.setText(R.string.empty_doctor_group);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyViewLinear.setVisibility(View.GONE);
                    }
                }else{
                    ToastUtil.showLongToast(entity.getErrorMsg());
                    // When the server reports an error, the list is made INVISIBLE rather than
                    // GONE and the empty message is shown.
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    emptyViewLinear.setVisibility(View.VISIBLE);
                    emptyView.setText(R.string.empty_doctor_group);
                }
            }
        });
    }
    /**對数据按地区归类
     */
    private void processDataByGroup(ArrayList<SignServiceGroup> tmpArrayList) {
        list_datas.clear();

        for (SignServiceGroup group : tmpArrayList) {
            // The header text is the region name followed by the street name, so region "R" and
            // street "S" give "RS"; its pinyin becomes the sort letters used for grouping.
            String groupName = group.getRegionName() + group.getStreetName();
            String pinyin = characterParser.getSelling(groupName);
            group.setGroupName(groupName);
            group.setSortLetters(pinyin);
        }

        // Sorting happens on the response list before it is copied into list_datas, so the adapter
        // only sees the ordered rows.
        Collections.sort(tmpArrayList, pinyinComparator); //根据a-z进行排序源数据
        list_datas.addAll(tmpArrayList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 自定义服务团队列表的适配器
     */
    class MyCommonAdapter extends CommonAdapter<SignServiceGroup>{
        public MyCommonAdapter(Context context, int layoutId, List<SignServiceGroup> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SignServiceGroup signGroupTeam, int position) {
            // The first row always gets a header.
            if(position == 0){
                holder.setVisibleOrGone(R.id.rlty_group_name, true);
                holder.setText(R.id.tv_group_name, signGroupTeam.getGroupName());
            }else{
                //与上一项的分类不同时显示分组标题
                if(list_datas.get(position).getSortLetters() != null && !list_datas.get(position).getSortLetters()
                        .equals(list_datas.get(position-1).getSortLetters())){
                    holder.setVisibleOrGone(R.id.rlty_group_name, true);
                    holder.setText(R.id.tv_group_name, signGroupTeam.getGroupName());
                }else{
                    // Rows whose sort letters match the previous row hide the header, and since
                    // rows are recycled it must be hidden explicitly. With keys x, x, y the
                    // headers appear on rows 0 and 2, so rows sharing a key must be adjacent to
                    // get one header.
                    holder.setVisibleOrGone(R.id.rlty_group_name, false);
                }
            }

            HeadImageView iv_head = (HeadImageView) holder.getView(R.id.iv_head);
            // The avatar is looked up by the leader id with its hyphens removed.
            iv_head.loadBuddyAvatar(signGroupTeam.getLeaderId().replace("-",""));
            holder.setText(R.id.tv_team_name, signGroupTeam.getName());

            // The resource text holds the literal placeholders value1 and value2, which are
            // replaced by the leader label and the sign count, then rendered as HTML; a count of
            // 12 puts "12" in place of value2.
            String orgStr = getResources().getString(R.string.doctor_team_item_info);
            String value1 = orgStr.replace("value1", "负责人：" + signGroupTeam.getLeaderName());
            String value2 = value1.replace("value2", signGroupTeam.getSignCount() + "");
            holder.setText(R.id.tv_team_area, Html.fromHtml(value2));
        }
    }

    @Override
    protected String getMobclickPageName() {
        return super.getMobclickPageName();
    }
}
