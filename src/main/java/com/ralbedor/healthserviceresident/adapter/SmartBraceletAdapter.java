/*
 * Feeds a swipe-menu list with one row per bracelet from the list handed to the constructor, which
 * the adapter stores by reference rather than copying. getView inflates a row only when no
 * recycled view is passed in, and a ViewHolder stored as the view's tag caches the child views so
 * later binds skip the lookups. Each bind writes every text, colour and icon of the row, so a
 * recycled row never shows a previous bracelet's values.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.BaseSwipListAdapter;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.vo.SmartBracelet;

import java.util.ArrayList;
import java.util.List;

public class SmartBraceletAdapter extends BaseSwipListAdapter {
    private Context mContext;
    /**
     * The empty list is replaced by the constructor argument, so the adapter shows whatever that
     * caller's list holds; the argument must not be null, since getCount calls size on it.
     */
    private List<SmartBracelet> deviceList = new ArrayList<>();

    public SmartBraceletAdapter(Context mContext, List<SmartBracelet> deviceList) {
        this.mContext = mContext;
        this.deviceList = deviceList;
    }

    @Override
    public int getCount() {
        return deviceList.size();
    }

    @Override
    public SmartBracelet getItem(int position) {
        return deviceList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are inserted or removed ahead of a
        // row.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.listitem_smartbracelet, null);
            // The holder constructor stores itself as the view's tag, which the getTag cast in the
            // else branch relies on.
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SmartBracelet item = deviceList.get(position);
        // A null custom name is shown as "unknown"; the device code is shown as it is.
        holder.tv_deviceName.setText(item.getCustomName()==null?"unknown":item.getCustomName());
        holder.tv_deviceID.setText(item.getDeviceCode());
        // The online flag picks the state label here and, below, the label colour and the coloured
        // dot drawable.
        holder.tv_deviceState.setText(item.isIsOnline()?"在线":"离线");
        // A missing bind time writes an empty string rather than skipping the call, so a recycled
        // row does not keep an older time.
        holder.tv_deviceTime.setText(item.getBindTime()!=null?item.getBindTime().toString():"");
        if (item.isIsOnline()){
            holder.tv_deviceState.setTextColor(mContext.getResources().getColor(R.color.lightgreen2));
            holder.iv_check.setImageResource(R.drawable.shape_dian_green);
        }else {
            holder.tv_deviceState.setTextColor(mContext.getResources().getColor(R.color.gray_item));
            holder.iv_check.setImageResource(R.drawable.shape_dian_gray);
        }
        return convertView;
    }


    /**
     * Inner class holding the five child views looked up once per inflated row.
     */
    class ViewHolder {
        TextView tv_deviceName;
        TextView tv_deviceID;
        TextView tv_deviceState;
        TextView tv_deviceTime;
        ImageView iv_check;

        public ViewHolder(View itemView) {
            tv_deviceName = (TextView) itemView.findViewById(R.id.tv_deviceName);
            tv_deviceID = (TextView) itemView.findViewById(R.id.tv_deviceID);
            tv_deviceState = (TextView) itemView.findViewById(R.id.tv_deviceState);
            tv_deviceTime = (TextView) itemView.findViewById(R.id.tv_deviceTime);
            iv_check = (ImageView) itemView.findViewById(R.id.iv_check);
            itemView.setTag(this);
        }
    }

}
