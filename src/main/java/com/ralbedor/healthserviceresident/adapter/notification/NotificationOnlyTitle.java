/*
 * Binds text-only notifications and the blood-pressure and blood-sugar no-update reminders as a
 * title-and-time row, with the level icon and, in selection mode, a checkbox that follows the
 * checked flag.
 */
package com.ralbedor.healthserviceresident.adapter.notification;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToolsUtils;
import com.ralbedor.healthserviceresident.vo.NotificationMessage;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.util.Map;

public class NotificationOnlyTitle implements ItemViewDelegate<NotificationMessage<Map<String, Object>>> {

    @Override
    public boolean isForViewType(NotificationMessage<Map<String, Object>> item, int position) {
        // Matches three types: plain text and the two no-update reminders.
        return "notify_text_only".equals(item.getType()) || "notify_sys_bp_no_update".equals(item.getType()) || "notify_sys_bs_no_update".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, NotificationMessage<Map<String, Object>> item, int position) {
        holder.setText(R.id.tv_title, item.getText());
        // The time is taken from the wrapped notification object, not from the message's parameter
        // map.
        holder.setText(R.id.tv_time, TimeUtil.getTimeShowString(item.getNotification().getTime(), true));
        ToolsUtils.setLevelIcon(holder, item);
        // Outside selection mode the checkbox is removed from layout rather than just hidden.
        if (item.isShowCheckBox()) {
            holder.setVisibleOrGone(R.id.ch_state, true);
            holder.setBackgroundRes(R.id.ch_state, item.isChecked() ? R.drawable.ic_checkbox_on_rect : R.drawable.ic_checkbox_off_rect);
        } else {
            holder.setVisibleOrGone(R.id.ch_state, false);
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_notify_only_title;
    }
}
