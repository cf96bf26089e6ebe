/*
 * Binds a parent service bag row: a check marker, the name, a price line and the intro.
 * isForViewType claims only ServiceBagBean items whose isParentBag is true. SubServiceBagAdapter
 * takes non-parent bags and service items, and SignInfoDividerAdapter takes ExpandFoldFlag items,
 * so the three delegates can share one Object-typed list. convert casts without checking, relying
 * on isForViewType having matched first.
 */
package com.ralbedor.healthserviceresident.adapter.sign;

import android.widget.CheckBox;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ServiceBagBean;

/**
 * 原有服务包或项目适配器
 */

public class ServiceBagAdapter implements ItemViewDelegate<Object> {

    @Override
    public boolean isForViewType(Object item, int position) {
        if (item instanceof ServiceBagBean) {
            if (((ServiceBagBean) item).isParentBag()){
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_sign_service_bag_intro_withcheck;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {

        // This cast relies on isForViewType having accepted only ServiceBagBean items.
        ServiceBagBean serviceBagBean = (ServiceBagBean) item;
        CheckBox checkBox = holder.getView(R.id.cb_signService);
        // History rows show a fixed green circle and hide the count text. Other rows show the
        // bean's check flag and the count. Both branches set both views so that recycled rows are
        // reset.
        if (serviceBagBean.isShowForHistory()) {
            checkBox.setBackgroundResource(R.drawable.bg_circle_green);
            holder.setVisible(R.id.tv_check_count_info, false);
        } else {
            checkBox.setBackgroundResource(serviceBagBean.isCheck() ? R.drawable.ic_checkbox_on : R.drawable.ic_checkbox_off);
            holder.setVisible(R.id.tv_check_count_info, true);
        }

        //已选择的项目个数，仅供参考
        holder.setText(R.id.tv_check_count_info,"已选1/3项");

        //设置服务包名称
        TextView tvServiceName = holder.getView(R.id.tv_service_bag_name);
        tvServiceName.setText(serviceBagBean.getName());

        //展开显示详细内容
        if (serviceBagBean.isExpandView()) {
            // An expanded bag shows its full name and a collapsed one clips the name to two lines;
            // setting it in both branches keeps recycled rows correct.
            tvServiceName.setMaxLines(Integer.MAX_VALUE);
        } else {
            tvServiceName.setMaxLines(2);
        }
        //设置服务包价格
        holder.setText(R.id.tv_service_bag_price,"整包价格："+serviceBagBean.getTotalPrice()+"元"+"  现价："+serviceBagBean.getDiscountAmount()+"元");

        //设置服务包简介
        holder.setText(R.id.tv_service_bag_intro,serviceBagBean.getIntro());

    }

}
