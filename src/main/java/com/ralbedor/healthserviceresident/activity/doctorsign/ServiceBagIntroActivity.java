/*
 * Shows one service bag: its name, whole-bag and current price, introduction, and a list of what
 * it contains. initView reads the bean from the intent and fills dataList with the bag's service
 * items followed by its sub-bags. initAdapter then renders that mixed list and picks the row
 * content by each element's type. A sub-bag row with contents shows a link that opens this same
 * activity for that sub-bag, so nested bags are browsed one level per screen.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ServiceBagBean;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ServiceItemBean;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ServiceBagIntroActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_service_bag_name)
    TextView tvServiceBagName;
    @BindView(R.id.iv_service_bag)
    ImageView ivServiceBag;
    @BindView(R.id.tv_sign_info_item)
    TextView tvSignInfoItem;
    @BindView(R.id.tv_service_bag_price)
    TextView tvServiceBagPrice;
    @BindView(R.id.tv_service_bag_intro)
    TextView tvServiceBagIntro;
    @BindView(R.id.recyclerview_service_bag)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;

    /**
     * Set only from the intent. It stays null when there is no intent or no "data" extra, and then
     * the list stays empty.
     */
    private ServiceBagBean serviceBagBean;
    private CommonAdapter adapter;
    /**
     * Holds both ServiceItemBean and ServiceBagBean elements, which is why the list and the
     * adapter are typed as Object.
     */
    private List<Object> dataList = new ArrayList<>();

    public static void startActivity(Context act, ServiceBagBean serviceBagBean) {
        Intent intent = new Intent(act, ServiceBagIntroActivity.class);
        intent.putExtra("data", serviceBagBean);
        act.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_bag_intro);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        // initView must run before initAdapter so dataList already holds the rows when the adapter
        // is built; nothing notifies the adapter afterwards.
        initView();
        initAdapter();
    }

    private void initView() {
        emptyView.setText(R.string.empty_service_bag_data);


        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        serviceBagBean = (ServiceBagBean) intent.getSerializableExtra("data");
        if (serviceBagBean != null) {
            toolbarTitle.setText(serviceBagBean.getName());
            tvServiceBagName.setText(serviceBagBean.getName());

            ivServiceBag.setVisibility(View.GONE);
            tvSignInfoItem.setVisibility(View.GONE);

            // For example, a bag with total price 200 and discount amount 150 shows 整包价格：200元
            // 现价：150元, with the discount amount shown as the current price.
            String price_text = "整包价格：" + serviceBagBean.getTotalPrice() + "元  现价：" + serviceBagBean.getDiscountAmount() + "元";
            tvServiceBagPrice.setText(price_text);
            tvServiceBagIntro.setText(serviceBagBean.getIntro());
            // Items are added before sub-bags, so all single services come first; a null or empty
            // collection adds nothing.
            if (serviceBagBean.getItems() != null && serviceBagBean.getItems().size() > 0) {
                dataList.addAll(serviceBagBean.getItems());
            }
            if (serviceBagBean.getSubBags() != null && serviceBagBean.getSubBags().size() > 0) {
                dataList.addAll(serviceBagBean.getSubBags());
            }

        }

    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));

        adapter = new CommonAdapter<Object>(this, R.layout.item_sign_service_bag_intro, dataList) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {

                // A service item row has no drill-down link or image and shows the item's own
                // price with a note that single items get no discount. getItem must be non-null
                // for these rows.
                if (o instanceof ServiceItemBean) {
                    ServiceItemBean serviceItemBean = (ServiceItemBean) o;
                    holder.setText(R.id.tv_service_bag_name, serviceItemBean.getItem().getName());
                    holder.setVisibleOrGone(R.id.iv_service_bag, false);
                    holder.setVisibleOrGone(R.id.tv_sign_info_item, false);

                    holder.setText(R.id.tv_service_bag_price, "价格：" + serviceItemBean.getItem().getPrice() + "元(单独服务项没有优惠)");
                    holder.setText(R.id.tv_service_bag_intro, serviceItemBean.getItem().getIntro());

                } else if (o instanceof ServiceBagBean) {
                    ServiceBagBean subServiceBagBean = (ServiceBagBean) o;
                    holder.setText(R.id.tv_service_bag_name, subServiceBagBean.getName());

                    // The link is hidden only when both items and sub-bags are null; an empty but
                    // non-null list still shows it.
                    if (subServiceBagBean.getItems() == null && subServiceBagBean.getSubBags() == null) {
                        holder.setVisibleOrGone(R.id.tv_sign_info_item, false);
                    } else {
                        holder.setVisibleOrGone(R.id.tv_sign_info_item, true);
                    }

                    // The sub-bag is stored on the link view's tag so the shared click listener
                    // can tell which bag to open; a recycled row gets the tag of its current bag.
                    holder.setTag(R.id.tv_sign_info_item, subServiceBagBean);
                    String price_text = "整包价格：" + subServiceBagBean.getTotalPrice() + "元  现价：" + subServiceBagBean.getDiscountAmount() + "元";
                    holder.setText(R.id.tv_service_bag_price, price_text);
                    holder.setText(R.id.tv_service_bag_intro, subServiceBagBean.getIntro());

                }

                // Runs for both row types, so the image is always hidden.
                holder.setVisibleOrGone(R.id.iv_service_bag, false);

                holder.setOnClickListener(R.id.tv_sign_info_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is set only on sub-bag rows; item rows keep this link hidden, so
                        // their taps never get here.
                        ServiceBagBean serviceBagBean = (ServiceBagBean) v.getTag();
                        ServiceBagIntroActivity.startActivity(ServiceBagIntroActivity.this, serviceBagBean);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(adapter);
    }
}
