/*
 * Renders sign-up result, family-group invitation and sign-order notifications in one layout.
 * convert sets a fixed title for each type and a time line read from "ApplyTime" for the first two
 * types or "SubmitDate" for orders, hiding the line when that key is absent. It then shows the
 * full message text as the info line and applies the level icon and the selection checkbox.
 */
package com.ralbedor.healthserviceresident.adapter.notification;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToolsUtils;
import com.ralbedor.healthserviceresident.vo.NotificationMessage;

import java.util.Map;

public class NotificationDoctorSignAdFamilyInvitation implements ItemViewDelegate<NotificationMessage<Map<String, Object>>> {

    @Override
    public boolean isForViewType(NotificationMessage<Map<String, Object>> item, int position) {
        return "notify_sys_sign_result".equals(item.getType()) || "notify_sys_in_family".equals(item.getType()) || "notify_sys_sign_order".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, NotificationMessage<Map<String, Object>> item, int position) {
        // The time line is made visible first, so a row recycled from a message without a time
        // gets it back; each branch hides it again when its own key is missing.
        holder.setVisibleOrGone(R.id.tv_time, true);
        if ("notify_sys_sign_result".equals(item.getType())) {
            holder.setText(R.id.tv_title, "签约申请");
            Object date = getParamsFromKey("ApplyTime", item);
            if (date != null) {
                holder.setText(R.id.tv_time, "申请时间:" + date);
            } else {
                holder.setVisibleOrGone(R.id.tv_time, false);
            }
        } else if ("notify_sys_in_family".equals(item.getType())) {
            holder.setText(R.id.tv_title, "家庭组邀请");
            Object date = getParamsFromKey("ApplyTime", item);
            if (date != null) {
                holder.setText(R.id.tv_time, "申请时间:" + date);
            } else {
                holder.setVisibleOrGone(R.id.tv_time, false);
            }
        } else if ("notify_sys_sign_order".equals(item.getType())) {
            holder.setText(R.id.tv_title, "签约订单通知");
            Object date = getParamsFromKey("SubmitDate", item);
            if (date != null) {
                holder.setText(R.id.tv_time, "订单提交时间:" + date);
            } else {
                holder.setVisibleOrGone(R.id.tv_time, false);
            }
        }
        holder.setVisibleOrGone(R.id.tv_info, true);
        // The whole text is shown here, not only its first line as in the abnormal-alert cards.
        holder.setText(R.id.tv_info, item.getText());
        ToolsUtils.setLevelIcon(holder, item);
        if (item.isShowCheckBox()) {
            holder.setVisibleOrGone(R.id.ch_state, true);
            holder.setBackgroundRes(R.id.ch_state, item.isChecked() ? R.drawable.ic_checkbox_on_rect : R.drawable.ic_checkbox_off_rect);
        } else {
            holder.setVisibleOrGone(R.id.ch_state, false);
        }
    }

    /**
     * Returns null when the message, its map or the key is absent.
     */
    private Object getParamsFromKey(String key, NotificationMessage<Map<String, Object>> message) {
        if (message != null && message.getParams() != null) {
            return message.getParams().get(key);
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_notify_doc_sign;
    }
}
