/*
 * Binds the blood-pressure and blood-sugar no-update reminders as a plain row: the full message
 * text as the title, the underlying notification's time formatted for display, and the level icon.
 * It has no checkbox handling.
 */
package com.ralbedor.healthserviceresident.adapter.notification;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToolsUtils;
import com.ralbedor.healthserviceresident.vo.NotificationMessage;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.util.Map;

/**
 * 描述：一般通知消息
 */
public class NotificationNorItemDelegate implements ItemViewDelegate<NotificationMessage<Map<String, Object>>> {
    @Override
    public boolean isForViewType(NotificationMessage<Map<String, Object>> item, int position) {
        // Only these two reminder types are matched.
        return "notify_sys_bp_no_update".equals(item.getType()) || "notify_sys_bs_no_update".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, NotificationMessage<Map<String, Object>> item, int position) {
        holder.setText(R.id.tv_title, item.getText());
        // The time comes from the wrapped notification object, not from the parameter map used by
        // the detailed cards.
        holder.setText(R.id.tv_time, TimeUtil.getTimeShowString(item.getNotification().getTime(), true));
        ToolsUtils.setLevelIcon(holder, item);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.listitem_notification_nor;
    }
}
