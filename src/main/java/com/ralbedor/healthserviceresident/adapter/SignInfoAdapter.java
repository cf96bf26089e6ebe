/*
 * Lists service bags for signing: each top-level ServiceBagBean is a row with a check box, price
 * line, intro and a collapsible block holding one inflated child row per item and per sub-bag.
 * Check state lives in the beans. The row's box pushes its state into each child box, and each
 * child change writes back to its bean, refreshes the "已选x/y项" counter and reports isCheckAll to
 * the optional ISignInfoAdapterInterface. The expand flag also lives in the bean, so binding
 * restores a recycled row's expansion through isExpandLoadMoreView. checkAllOrNoItems, isCheckAll
 * and the price sums walk the whole dataList.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.activity.doctorsign.ServiceBagIntroActivity;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ServiceBagBean;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ServiceItemBean;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ServiceSuperClass;

import java.util.List;

public class SignInfoAdapter extends RecyclerView.Adapter<SignInfoAdapter.MyViewHolder> {

    private LayoutInflater layoutInflater;
    private List<ServiceBagBean> dataList;
    private Activity context;
    /**
     * When false, rows are read-only and binding forces each bag's check flag to true.
     */
    private boolean isCanCheck = true;

    public SignInfoAdapter(Activity context, List<ServiceBagBean> dataList, boolean isCanCheck) {
        this.context = context;
        this.dataList = dataList;
        this.isCanCheck = isCanCheck;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_sign_info, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final ServiceBagBean serviceBagBean = dataList.get(position);
        holder.cbSignService.setChecked(serviceBagBean.isCheck());
        holder.tvSignBag.setText(serviceBagBean.getName());
        // The price line joins the whole-bag price and the current price in one text.
        String real_price = "现价：" + serviceBagBean.getDiscountAmount() + "元";
        String package_price = "整包价格：" + serviceBagBean.getTotalPrice() + "元  " + real_price;
        holder.tvBagPrice.setText(package_price);
        holder.tvSignContent.setText(serviceBagBean.getIntro());
        // The intro must be non-null because equals is called on it; an empty intro hides the text
        // view.
        holder.tvSignContent.setVisibility(serviceBagBean.getIntro().equals("") ? View.GONE : View.VISIBLE);

        if (!isCanCheck) {
            holder.cbSignService.setEnabled(false);
            // Writes into the bean during binding, so itemCheckCount and isCheckAll see read-only
            // bags as checked.
            serviceBagBean.setCheck(true);
            holder.cbSignService.setButtonDrawable(null);
            holder.cbSignService.setBackgroundResource(R.drawable.bg_circle_green);
            holder.tvCheckCount.setVisibility(View.INVISIBLE);

        }
        //初始化页面

        if (serviceBagBean.isExpandView()) {
            setVisibility(true, holder.llSignInfo);
        } else {
            setVisibility(false, holder.llSignInfo);
        }

        //初始化Item布局
        holder.llSignInfo.removeAllViews();
        for (ServiceItemBean bean : serviceBagBean.getItems()) {
            addAndHandleChildViews(bean, holder, serviceBagBean);
        }
        //初始化
        for (ServiceBagBean bean : serviceBagBean.getSubBags()) {
            addAndHandleChildViews(bean, holder, serviceBagBean);
        }
        if (isCanCheck) {
            if (serviceBagBean.getSubBags().size() == 0 && serviceBagBean.getItems().size() == 0) {
                holder.tvCheckCount.setVisibility(View.INVISIBLE);
            } else {
                holder.tvCheckCount.setVisibility(View.VISIBLE);
            }
        }
        // The numerator counts the bag itself plus its checked children, while the denominator
        // counts only the children; e.g. a checked bag with 2 of 3 children checked shows
        // "已选3/3项".
        holder.tvCheckCount.setText("已选" + itemCheckCount(serviceBagBean) + "/" + (serviceBagBean.getSubBags().size() + serviceBagBean.getItems().size()) + "项");

        holder.tvCheckCount.setVisibility(View.INVISIBLE);

        holder.cbSignService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is updated before isCheckAll is asked below, so the answer includes
                // this change.
                serviceBagBean.setCheck(holder.cbSignService.isChecked());

                // A bag with no child rows reports isCheckAll here; with children, each child
                // whose state changes in the loop below fires its own change listener, which
                // reports it instead.
                if (holder.llSignInfo.getChildCount() == 0) {
                    if (iSignInfoAdapterInterface != null) {
                        iSignInfoAdapterInterface.isCheckAll(isCheckAll());
                    }
                }
                for (int i = 0; i < holder.llSignInfo.getChildCount(); i++) {
                    CheckBox item = holder.llSignInfo.getChildAt(i).findViewById(R.id.cb_signService_item);
                    item.setChecked(holder.cbSignService.isChecked());
                }

            }
        });

        holder.loadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode, a collapsed bag whose items list or sub-bag list is empty is
                // handed to loadMoreButtonClick, and only the bean's expand flag is flipped,
                // leaving the views to a later bind; all other cases expand or collapse in place.
                // Without a listener the click does nothing in that case.
                if (isCanCheck) {//可编辑模式
                    if (!serviceBagBean.isExpandView()) {
                        if (serviceBagBean.getItems().size() == 0 || serviceBagBean.getSubBags().size() == 0) {
                            if (iSignInfoAdapterInterface != null) {
                                iSignInfoAdapterInterface.loadMoreButtonClick(position, serviceBagBean);
                                serviceBagBean.setExpandView(!serviceBagBean.isExpandView());
                            }
                        } else {
                            isExpandLoadMoreView(position, !serviceBagBean.isExpandView(), holder, serviceBagBean);
                        }
                    } else {
                        isExpandLoadMoreView(position, !serviceBagBean.isExpandView(), holder, serviceBagBean);
                    }
                } else {
                    isExpandLoadMoreView(position, !serviceBagBean.isExpandView(), holder, serviceBagBean);
                }
            }
        });
        // Applies the bean's stored expand state, which also sets the arrow rotation, the button
        // text and the intro line limit.
        isExpandLoadMoreView(position, serviceBagBean.isExpandView(), holder, serviceBagBean);
        Log.e("onBindViewHolder", "onBindViewHolder");
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 初始化Item布局,并设置监听事件
     */
    private void addAndHandleChildViews(final ServiceSuperClass bean, final MyViewHolder holder, final ServiceBagBean serviceBagBean) {

        // Inflated with no parent, so the layout_ attributes on the XML root are not applied.
        LinearLayout signLayout = (LinearLayout) layoutInflater.inflate(R.layout.item_sign_info_item, null);
        final CheckBox cbSignServiceItem = (CheckBox) signLayout.findViewById(R.id.cb_signService_item);
        TextView tvSignBagItem = (TextView) signLayout.findViewById(R.id.tv_sign_bag_item);
        TextView tvSignInfoItem = (TextView) signLayout.findViewById(R.id.tv_sign_info_item);
        TextView tvBagPriceItem = (TextView) signLayout.findViewById(R.id.tv_bag_price_item);
        TextView tvSignContentItem = (TextView) signLayout.findViewById(R.id.tv_signContent_item);

        // The tag records the child's kind, and the click handler below uses it to tell item boxes
        // from sub-bag boxes; only sub-bag children show the info link.
        if (bean instanceof ServiceItemBean) {
            cbSignServiceItem.setTag("ServiceItem");
            tvSignInfoItem.setVisibility(View.GONE);
        } else if (bean instanceof ServiceBagBean) {
            cbSignServiceItem.setTag("ServiceBag");
            tvSignInfoItem.setVisibility(View.VISIBLE);
        }

        holder.tvCheckCount.setVisibility(View.INVISIBLE);
        // Child boxes cannot be toggled by touch; they change only through setChecked, called from
        // the parent box or from the bean state below.
        cbSignServiceItem.setEnabled(false);
        cbSignServiceItem.setClickable(false);
        cbSignServiceItem.setButtonDrawable(null);
        cbSignServiceItem.setBackgroundResource(R.drawable.bg_circle_green);

        cbSignServiceItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Runs on both user and programmatic changes; isPressed tells the two apart, and
                // the result is stored as the bean's click flag.
                bean.setCheck(cbSignServiceItem.isChecked());
                if (buttonView.isPressed()) {
                    bean.setClick(true);
                } else {
                    bean.setClick(false);
                }
                holder.tvCheckCount.setText("已选" + itemCheckCount(serviceBagBean) + "/" + (serviceBagBean.getSubBags().size() + serviceBagBean.getItems().size()) + "项");
                if (iSignInfoAdapterInterface != null) {
                    iSignInfoAdapterInterface.isCheckAll(isCheckAll());
                }
            }
        });

        cbSignServiceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tvCheckCount.setText("已选" + itemCheckCount(serviceBagBean) + "/" + (serviceBagBean.getSubBags().size() + serviceBagBean.getItems().size()) + "项");
                if (iSignInfoAdapterInterface != null) {
                    iSignInfoAdapterInterface.isCheckAll(isCheckAll());
                }
                // The parent box follows the count: any checked entry, including the bag itself,
                // leaves it checked, and zero unchecks it.
                if (itemCheckCount(serviceBagBean) == 0) {
                    holder.cbSignService.setChecked(false);
                } else {
                    holder.cbSignService.setChecked(true);
                }
                // Unchecking an item by hand unchecks every sub-bag box, then unchecks the parent
                // unless some item box is still checked.
                if (bean instanceof ServiceItemBean) {
                    if (bean.isClick() && !bean.isCheck()) {
                        boolean checked = false;
                        for (int i = 0; i < holder.llSignInfo.getChildCount(); i++) {
                            CheckBox serviceItem = holder.llSignInfo.getChildAt(i).findViewById(R.id.cb_signService_item);

                            if (serviceItem.getTag().toString().equals("ServiceBag")) {
                                serviceItem.setChecked(false);
                            } else if (serviceItem.getTag().toString().equals("ServiceItem") && serviceItem.isChecked()) {
                                checked = true;
                            }
                        }
                        if (!checked) {
                            holder.cbSignService.setChecked(false);
                        }
                    }

                }
                // Checking a sub-bag by hand checks every child box in this row.
                if (bean instanceof ServiceBagBean) {
                    if (bean.isClick() && bean.isCheck()) {
                        for (int i = 0; i < holder.llSignInfo.getChildCount(); i++) {
                            CheckBox serviceItem = holder.llSignInfo.getChildAt(i).findViewById(R.id.cb_signService_item);
                            serviceItem.setChecked(true);
                        }
                    }
                }
            }
        });
        tvSignInfoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast holds because the info link is visible only on ServiceBagBean children.
                ServiceBagIntroActivity.startActivity(context, (ServiceBagBean) bean);
            }
        });

        // Runs after the change listener is attached, so a checked bean fires that listener once
        // during bind, clearing its click flag, refreshing the counter and reporting isCheckAll.
        cbSignServiceItem.setChecked(bean.isCheck());
        if (bean instanceof ServiceItemBean) {
            ServiceItemBean item = (ServiceItemBean) bean;
            tvSignBagItem.setText(item.getItem().getName());
            tvSignBagItem.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvBagPriceItem.setText("价格：" + item.getItem().getPrice() + "元 (单独服务项没有优惠)");
            tvSignContentItem.setText(item.getItem().getIntro());
        }

        if (bean instanceof ServiceBagBean) {
            ServiceBagBean item = (ServiceBagBean) bean;
            tvSignBagItem.setText(item.getName());
            tvBagPriceItem.setText("价格已包含在父服务包中");
            tvSignContentItem.setText(item.getIntro());
            // When the package name contains "cq.", the sub-bag price note is hidden.
            if (MyApplication.getInstance().getPackageName().contains("cq.")) {
                tvBagPriceItem.setVisibility(View.GONE);
            }
        }

        // Children are appended in call order, which is the order the parent's click loops walk.
        holder.llSignInfo.addView(signLayout);
    }

    /**
     * @param setOrOpen true: 就是直接进行操作
     *                  false: 就是直接折叠操作
     */
    public void setVisibility(boolean setOrOpen, View view) {
        // The view's params must be LinearLayout.LayoutParams; collapsing sets zero size as well
        // as INVISIBLE, so the block takes no space.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (setOrOpen) {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
            params.height = 0;
            params.width = 0;
        }
        view.setLayoutParams(params);
    }


    /**
     * Counts the bag itself plus its checked direct items and sub-bags, without descending into
     * the sub-bags' own children; e.g. a checked bag with 1 of 2 items and 0 of 1 sub-bag checked
     * gives 2.
     */
    private int itemCheckCount(ServiceBagBean serviceBagBean) {
        int count = 0;
        if (serviceBagBean.isCheck()) {
            count++;
        }

        for (ServiceItemBean itemBean : serviceBagBean.getItems()) {
            if (itemBean.isCheck()) {
                count++;
            }
        }

        for (ServiceBagBean bagBean : serviceBagBean.getSubBags()) {
            if (bagBean.isCheck()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 一键全选与全不选item
     */
    public void checkAllOrNoItems(boolean isCheck) {
        // Sets the flag on top-level bags and their direct children only, then rebinds every row
        // so the boxes show the new flags.
        for (ServiceBagBean serviceBagBean : dataList) {
            serviceBagBean.setCheck(isCheck);
            for (ServiceBagBean bagBean : serviceBagBean.getSubBags()) {
                bagBean.setCheck(isCheck);
            }
            for (ServiceItemBean itemBean : serviceBagBean.getItems()) {
                itemBean.setCheck(isCheck);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 判断是否全部选中
     */
    public boolean isCheckAll() {
        boolean isAll = true;
        int countAll = 0;
        int countCheck = 0;
        for (ServiceBagBean serviceBagBean : dataList) {
            // Each bag contributes itself plus its direct children, matched against
            // itemCheckCount; e.g. a bag with 2 items and 1 sub-bag adds 4, so all four must be
            // checked. An empty dataList gives 0 == 0 and returns true.
            countAll += serviceBagBean.getSubBags().size() + serviceBagBean.getItems().size() + 1;
            countCheck += itemCheckCount(serviceBagBean);

        }
        if (countAll != countCheck) {
            isAll = false;
        }
        return isAll;
    }

    /**
     * Sums over every top-level bag, whether checked or not.
     */
    public double getBagTotalPrice() {
        double total_price = 0;
        for (ServiceBagBean serviceBagBean : dataList) {
            total_price += serviceBagBean.getTotalPrice();
        }
        return total_price;
    }

    public double getBagDiscountAmount() {
        double discount_amount = 0;
        for (ServiceBagBean serviceBagBean : dataList) {
            discount_amount += serviceBagBean.getDiscountAmount();
        }
        return discount_amount;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llSignInfo;
        private ImageView ivJiantou;
        private TextView tvSignContent;
        private TextView loadMore;
        private CheckBox cbSignService;
        private TextView tvSignBag;
        private TextView tvCheckCount;
        private TextView tvBagPrice;

        MyViewHolder(View itemView) {
            super(itemView);
            llSignInfo = (LinearLayout) itemView.findViewById(R.id.ll_sign_info);
            // Starts GONE; setVisibility later switches it to VISIBLE, or to INVISIBLE with zero
            // size.
            llSignInfo.setVisibility(View.GONE);
            ivJiantou = itemView.findViewById(R.id.iv_jiantou);
            tvSignContent = (TextView) itemView.findViewById(R.id.tv_signContent);
            loadMore = (TextView) itemView.findViewById(R.id.tv_loadMore);
            cbSignService = (CheckBox) itemView.findViewById(R.id.cb_signService);
            tvSignBag = (TextView) itemView.findViewById(R.id.tv_sign_bag);
            tvCheckCount = (TextView) itemView.findViewById(R.id.tv_check_count);
            tvBagPrice = (TextView) itemView.findViewById(R.id.tv_bag_price);
        }
    }

    /**
     * Stores the new state in the bean so a rebind shows the same thing; expanded shows the full
     * intro with the arrow at 0°, and collapsed limits the intro to two lines with the arrow
     * turned 180°.
     */
    private void isExpandLoadMoreView(int position, boolean isExpand, MyViewHolder myViewHolder, ServiceBagBean serviceBagBean) {
        if (isExpand) {
            myViewHolder.tvSignContent.setMaxLines(Integer.MAX_VALUE);
            setVisibility(true, myViewHolder.llSignInfo);
            myViewHolder.loadMore.setText("折叠详情信息");
            myViewHolder.ivJiantou.setRotation(0);
            serviceBagBean.setExpandView(true);
        } else {
            myViewHolder.tvSignContent.setMaxLines(2);
            setVisibility(false, myViewHolder.llSignInfo);
            myViewHolder.loadMore.setText("展开查看详情");
            myViewHolder.ivJiantou.setRotation(180);
            serviceBagBean.setExpandView(false);
        }
    }

    public void setiSignInfoAdapterInterface(ISignInfoAdapterInterface iSignInfoAdapterInterface) {
        this.iSignInfoAdapterInterface = iSignInfoAdapterInterface;
    }

    /**
     * Optional listener; every call site checks it for null.
     */
    private ISignInfoAdapterInterface iSignInfoAdapterInterface;

    public interface ISignInfoAdapterInterface {

        void loadMoreButtonClick(int position, ServiceBagBean item);

        void isCheckAll(boolean isAll);
    }
}
