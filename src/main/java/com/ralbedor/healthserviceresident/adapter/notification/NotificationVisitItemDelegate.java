/*
 * Renders notification rows for four system message types into one shared detail layout.
 * isForViewType accepts an item only when its type is one of four string codes. convert picks the
 * title and footer text using the same codes, then fills in the message text and time. It hands
 * the urgency icon and the colors to ToolsUtils, and shows a checkbox drawable for the selection
 * state when the item is in check mode. The codes in both methods must stay in step; otherwise an
 * accepted type would keep the title and footer that its recycled row last showed.
 */
package com.ralbedor.healthserviceresident.adapter.notification;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToolsUtils;
import com.ralbedor.healthserviceresident.vo.NotificationMessage;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.util.Map;

public class NotificationVisitItemDelegate implements ItemViewDelegate<NotificationMessage<Map<String,Object>>> {


    @Override
    public boolean isForViewType(NotificationMessage<Map<String, Object>> item, int position) {
        return "notify_sys_fv_info".equals(item.getType()) || "notify_sys_transfer_treatment".equals(item.getType())
        || "notify_sys_transfer_check".equals(item.getType()) || "notify_sys_health_evaluation".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, final NotificationMessage<Map<String, Object>> item, int position) {
        // The info line is hidden for every type handled here, and it is reset on each bind so
        // that a recycled row does not keep it visible.
        holder.setVisibleOrGone(R.id.tv_info,false);
        if ("notify_sys_fv_info".equals(item.getType())) {
            holder.setText(R.id.tv_foot,"前往评分");
            holder.setText(R.id.tv_title,"随访评价邀请");
        }else if ("notify_sys_transfer_treatment".equals(item.getType())){
            holder.setText(R.id.tv_foot,"查看详情");
            holder.setText(R.id.tv_title,"转诊单");
        }else if ("notify_sys_transfer_check".equals(item.getType())){
            holder.setText(R.id.tv_foot,"查看详情");
            holder.setText(R.id.tv_title,"转检单");
        }else if ("notify_sys_health_evaluation".equals(item.getType())){
            holder.setText(R.id.tv_foot,"查看详情");
            holder.setText(R.id.tv_title,"健康评估");
        }

        holder.setText(R.id.tv_msg, item.getText());
        // The timestamp comes from the nested notification object rather than from the message
        // itself, so each item bound here needs a non-null getNotification().
        holder.setText(R.id.tv_time, TimeUtil.getTimeShowString(item.getNotification().getTime(),true));

        ToolsUtils.setLevelIcon(holder,item);//紧急程度
        ToolsUtils.setForegroundAndBackground(holder,item);

        // Both branches set the visibility so that a recycled row never keeps the checkbox of a
        // previous item; the background drawable reflects isChecked().
        if (item.isShowCheckBox()) {
            holder.setVisibleOrGone(R.id.ch_state, true);
            holder.setBackgroundRes(R.id.ch_state, item.isChecked() ? R.drawable.ic_checkbox_on_rect : R.drawable.ic_checkbox_off_rect);
        } else {
            holder.setVisibleOrGone(R.id.ch_state, false);
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.listitem_notification_detail;
    }
}
