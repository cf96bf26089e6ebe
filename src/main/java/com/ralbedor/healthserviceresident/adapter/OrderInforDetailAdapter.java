/*
 * Shows order records in a RecyclerView, one row per ORDERSBean, filling the title, submit time,
 * price and payment-state text from the bean's order info. A tap on a row's container passes that
 * row's bean to an optional IOrderInfoInterface listener. The listener is read only when a click
 * happens, so it can be set at any time.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.vo.ORDERSBean;

import java.util.ArrayList;
import java.util.List;

public class OrderInforDetailAdapter extends RecyclerView.Adapter<OrderInforDetailAdapter.MyViewHolder> {

    private Context mContext;

    /**
     * The constructor replaces this with the caller's list, so the adapter reads that list object
     * directly, and changes to it appear only after a notify call.
     */
    private List<ORDERSBean> arrayList = new ArrayList<>();

    private IOrderInfoInterface infoInterface;


    public OrderInforDetailAdapter(Context context, List<ORDERSBean> dataList) {
        mContext = context;
        arrayList = dataList;
    }

    @Override
    public OrderInforDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_signinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderInforDetailAdapter.MyViewHolder holder, int position) {
        ORDERSBean ordersBean = arrayList.get(position);
        holder.tv_sign_info.setText(ordersBean.getOrderinfo().getT_TITLE());
        holder.tv_sign_time.setText(ordersBean.getOrderinfo().getT_DT_SUBMIT());
        holder.tv_sign_money.setText(ordersBean.getOrderinfo().getPrice());
        // State "0" with overTime below zero shows gray, state "0" otherwise shows red, and any
        // other state shows gray; e.g. state "0" with overTime -5 is gray, and with overTime 10 it
        // is red.
        if (ordersBean.getOrderinfo().getT_STATE().equals("0") && ordersBean.getOrderinfo().getOverTime()<0) {
            holder.tv_sign_pay_state.setTextColor(mContext.getResources().getColor(R.color.color_gray_999999));
        }else if(ordersBean.getOrderinfo().getT_STATE().equals("0")){
            holder.tv_sign_pay_state.setTextColor(mContext.getResources().getColor(R.color.red_item));
        }else{
            holder.tv_sign_pay_state.setTextColor(mContext.getResources().getColor(R.color.color_gray_999999));
        }
        holder.tv_sign_pay_state.setText(ordersBean.getOrderinfo().getPayState());


        // The listener captures the bean bound here, and a recycled holder gets a new listener on
        // its next bind.
        holder.ll_sign_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoInterface != null) {
                    infoInterface.itemClick(ordersBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_sign_info;

        TextView tv_sign_info, tv_sign_time, tv_sign_money, tv_sign_pay_state;

        public MyViewHolder(View itemView) {
            super(itemView);

            ll_sign_info = (LinearLayout) itemView.findViewById(R.id.ll_sign_info);
            tv_sign_info = (TextView) itemView.findViewById(R.id.tv_sign_info);
            tv_sign_time = (TextView) itemView.findViewById(R.id.tv_sign_time);
            tv_sign_money = (TextView) itemView.findViewById(R.id.tv_sign_money);
            tv_sign_pay_state = (TextView) itemView.findViewById(R.id.tv_sign_pay_state);
        }
    }


    /**
     * Callback for a tap on a row, receiving that row's ORDERSBean.
     */
    public interface IOrderInfoInterface {
        void itemClick(ORDERSBean ordersBean);
    }

    public void setiOrderInfo(IOrderInfoInterface iOrderInfo) {
        this.infoInterface = iOrderInfo;
    }
}
