/*
 * RecyclerView adapter that draws each SignOrderBean as a listitem_signinfo row showing its title,
 * submit time, price and payment state. The state text is red when the order can still be paid and
 * grey otherwise. A tap on the row passes that row's order to the IOrderInfoInterface set through
 * setiOrderInfo. The list is kept by reference, so callers change it and then notify the adapter.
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
import com.ralbedor.healthserviceresident.vo.SignOrderBean;

import java.util.List;

/**
 * Rows of the resident's sign orders (SignOrderBean), as OrderInforDetailAdapter shows the orders of
 * one record; a tap hands the row's order to the listener.
 */
public class OrderInfoAdapter extends RecyclerView.Adapter<OrderInfoAdapter.MyViewHolder> {

    private final Context mContext;
    private final List<SignOrderBean> arrayList;
    /**
     * Optional; it stays null until setiOrderInfo is called, and taps do nothing while it is null.
     */
    private IOrderInfoInterface infoInterface;

    public OrderInfoAdapter(Context context, List<SignOrderBean> dataList) {
        mContext = context;
        arrayList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_signinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final SignOrderBean order = arrayList.get(position);
        holder.tv_sign_info.setText(order.getT_TITLE());
        holder.tv_sign_time.setText(order.getT_DT_SUBMIT());
        holder.tv_sign_money.setText(order.getPrice());
        // Payable needs state "0" and overTime of zero or more. State "0" with overTime 0 shows
        // red, while state "0" with overTime -1 shows grey. getT_STATE() must not return null
        // here.
        boolean payable = order.getT_STATE().equals("0") && order.getOverTime() >= 0;
        holder.tv_sign_pay_state.setTextColor(mContext.getResources().getColor(payable ? R.color.red_item : R.color.color_gray_999999));
        holder.tv_sign_pay_state.setText(order.getPayState());
        // The listener is set again on every bind and captures this position's order, so a
        // recycled row always reports the order it currently shows.
        holder.ll_sign_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setting it after rows are bound still
                // takes effect.
                if (infoInterface != null) {
                    infoInterface.itemClick(order);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding only sets values.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_sign_info;
        TextView tv_sign_info, tv_sign_time, tv_sign_money, tv_sign_pay_state;

        MyViewHolder(View itemView) {
            super(itemView);
            ll_sign_info = (LinearLayout) itemView.findViewById(R.id.ll_sign_info);
            tv_sign_info = (TextView) itemView.findViewById(R.id.tv_sign_info);
            tv_sign_time = (TextView) itemView.findViewById(R.id.tv_sign_time);
            tv_sign_money = (TextView) itemView.findViewById(R.id.tv_sign_money);
            tv_sign_pay_state = (TextView) itemView.findViewById(R.id.tv_sign_pay_state);
        }
    }

    public interface IOrderInfoInterface {
        void itemClick(SignOrderBean signOrderBean);
    }

    public void setiOrderInfo(IOrderInfoInterface iOrderInfo) {
        this.infoInterface = iOrderInfo;
    }
}
