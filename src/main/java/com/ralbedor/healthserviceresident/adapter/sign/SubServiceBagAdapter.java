/*
 * Binds the child rows under a parent service bag, either a non-parent ServiceBagBean or a
 * ServiceItemBean, in one shared layout. convert gathers the name, price text, intro, check flag
 * and history flag from whichever type arrives, then writes them to the views in a single pass.
 * Each bean's isExpandView flag collapses or restores the whole row through setVisibility, so
 * folded children are hidden without being removed from the list. A sub-bag with its own items or
 * sub-bags shows a detail link that opens ServiceBagIntroActivity for the bean stored as that
 * link's tag.
 */
package com.ralbedor.healthserviceresident.adapter.sign;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.doctorsign.ServiceBagIntroActivity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ServiceBagBean;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ServiceItemBean;

/**
 * 可折叠的原有服务项目适配器
 */

public class SubServiceBagAdapter implements ItemViewDelegate<Object> {

    @Override
    public boolean isForViewType(Object item, int position) {
        // Non-parent bags and all service items come here; parent bags fail this test and go to
        // ServiceBagAdapter.
        if (item instanceof ServiceBagBean) {
            if (!((ServiceBagBean) item).isParentBag()){
                return true;
            }
        }else if(item instanceof ServiceItemBean){
            return true;
        }
        return false;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sub_item_sign_service_bag_intro_withcheck;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {

        CheckBox checkBox = holder.getView(R.id.cb_signService);
        // These defaults would apply only if neither branch below matched, which isForViewType
        // rules out.
        String serviceName = "";
        String servicePrice = "";
        String serviceIntro = "";
        boolean check = false;
        boolean showForHistory = false;

        if (item instanceof  ServiceBagBean){

            ServiceBagBean serviceBagBean = (ServiceBagBean)item;

            // Folding is applied on every bind, so a changed isExpandView flag takes effect when
            // the row is next bound.
            setVisibility(holder.getConvertView(),serviceBagBean.isExpandView());

            showForHistory = serviceBagBean.isShowForHistory();
            check = serviceBagBean.isCheck();

            serviceName = serviceBagBean.getName();
            servicePrice = "价格已包含在父服务包中";
            serviceIntro = serviceBagBean.getIntro();

            // The bean is stored as the tag of the detail link so that the click listener can read
            // it back from the clicked view.
            holder.setTag(R.id.tv_sign_info_item, serviceBagBean);
            // The link shows only when the sub-bag has at least one item or sub-bag; a null list
            // and an empty list both hide it.
            if ((serviceBagBean.getItems()!=null && serviceBagBean.getItems().size()>0) || (serviceBagBean.getSubBags()!=null && serviceBagBean.getSubBags().size()>0)) {
                holder.setVisibleOrGone(R.id.tv_sign_info_item, true);
            } else {
                holder.setVisibleOrGone(R.id.tv_sign_info_item, false);
            }

        }else if (item instanceof  ServiceItemBean){

            ServiceItemBean serviceItemBean = (ServiceItemBean)item;

            setVisibility(holder.getConvertView(),serviceItemBean.isExpandView());

            showForHistory = serviceItemBean.isShowForHistory();
            check = serviceItemBean.isCheck();

            // getItem() must be non-null, because the name, price and intro are all read from it.
            serviceName = serviceItemBean.getItem().getName();
            servicePrice = "价格："+serviceItemBean.getItem().getPrice()+"元 (单独服务项没有优惠)";
            serviceIntro = serviceItemBean.getItem().getIntro();

            holder.setVisibleOrGone(R.id.iv_service_bag,false);
            // Service items have no detail page, so the link is hidden for them.
            holder.setVisibleOrGone(R.id.tv_sign_info_item,false);

        }
        // The bag icon is hidden for both kinds of child row.
        holder.setVisibleOrGone(R.id.iv_service_bag,false);

        // History rows get a fixed green circle; otherwise the background shows the check flag
        // taken from either bean type.
        if (showForHistory) {
            checkBox.setBackgroundResource(R.drawable.bg_circle_green);
        } else {
            checkBox.setBackgroundResource(check ? R.drawable.ic_checkbox_on : R.drawable.ic_checkbox_off);
        }

        holder.setText(R.id.tv_service_bag_name,serviceName);
        holder.setText(R.id.tv_service_bag_price,servicePrice);
        holder.setText(R.id.tv_service_bag_intro,serviceIntro);

        // The listener is set again on every bind and reads the bean from the view's tag at click
        // time instead of capturing the item. A null tag makes the click do nothing.
        holder.setOnClickListener(R.id.tv_sign_info_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ServiceBagBean serviceBagBean = (ServiceBagBean) view.getTag();

                if (serviceBagBean != null) {
                    ServiceBagIntroActivity.startActivity(holder.getContext(), serviceBagBean);
                }
            }
        });
    }

    /**
     * Hides or shows a row through both its visibility and its size: a hidden row gets zero width
     * and height, and a shown row returns to wrap-content height and match-parent width. The
     * view's LayoutParams must be RecyclerView.LayoutParams, or the cast throws.
     */
    public  void setVisibility(View view, boolean show) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (show) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        // The changed params are set back on the view so that the new size is applied in the next
        // layout pass.
        view.setLayoutParams(param);
    }

}
