/*
 * Renders blood-pressure and ECG abnormal alerts in a shared layout of three unit/value rows. The
 * title is the first line of the message text in red; the time and every reading field are
 * blanked, then filled from the parameter map according to which of the two types the message has.
 * A row gets its label only when its reading is present, and the level icon and selection checkbox
 * are applied last.
 */
package com.ralbedor.healthserviceresident.adapter.notification;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToolsUtils;
import com.ralbedor.healthserviceresident.vo.NotificationMessage;

import java.util.Map;

public class NotificationBPAbnormal implements ItemViewDelegate<NotificationMessage<Map<String, Object>>> {

    @Override
    public boolean isForViewType(NotificationMessage<Map<String, Object>> item, int position) {
        // Both types share this layout; convert branches on the same two strings.
        return "notify_sys_bp_abnormal".equals(item.getType()) || "notify_sys_heart_abnormal".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, NotificationMessage<Map<String, Object>> item, int position) {
        holder.setTextColorRes(R.id.tv_title, R.color.red);
        // Splitting on a newline keeps only the first line as the title; text without a newline is
        // used whole.
        holder.setText(R.id.tv_title, item.getText().split("\\n")[0]);
        // The unit and value blocks are made visible on every bind, so a row never depends on the
        // state a recycled view was left in.
        holder.setVisibleOrGone(R.id.llty_unit, true);
        holder.setVisibleOrGone(R.id.llty_value, true);
        holder.setVisibleOrGone(R.id.tv_info, false);
        // A recycled row must not keep the previous message's time and readings.
        for (int id : new int[]{R.id.tv_time, R.id.tv_unit1, R.id.tv_value1, R.id.tv_unit2, R.id.tv_value2, R.id.tv_unit3, R.id.tv_value3}) {
            holder.setText(id, "");
        }
        // The test time is optional; when absent, the time field stays blank.
        Object timeObj = getParamsFromKey("TestTime", item);
        if (timeObj != null) {
            holder.setText(R.id.tv_time, "检测时间:" + timeObj);
        }

        if ("notify_sys_bp_abnormal".equals(item.getType())) {//血压异常
            Object bp_high = getParamsFromKey("bp_high", item);
            Object bp_low = getParamsFromKey("bp_low", item);
            Object bp_heartRate = getParamsFromKey("bp_heartRate", item);
            if (bp_high != null) {
                holder.setText(R.id.tv_unit1, setBPValues("高压(mmHg):"));
                holder.setText(R.id.tv_value1, bp_high.toString());
            }
            if (bp_low != null) {
                holder.setText(R.id.tv_unit2, setBPValues("低压(mmHg):"));
                holder.setText(R.id.tv_value2, bp_low.toString());
            }
            if (bp_heartRate != null) {
                holder.setText(R.id.tv_unit3, setBPValues("心率(次/分):"));
                // A heart rate whose text is "0" is shown with the not-measured label instead of
                // the number.
                holder.setText(R.id.tv_value3, bp_heartRate.toString().equals("0") ? "未测量" : bp_heartRate.toString());
            }
            ToolsUtils.setLevelIcon(holder, item);
        } else if ("notify_sys_heart_abnormal".equals(item.getType())) {//心电异常
            Object ecgI1 = getParamsFromKey("HeartI1", item);
            Object ecgI2 = getParamsFromKey("HeartI2", item);
            Object ecgI3 = getParamsFromKey("HeartI3", item);
            if (ecgI1 != null) {
                // The ECG readings reuse the same three slots with plain labels, without the size
                // span used for the blood-pressure labels.
                holder.setText(R.id.tv_unit1, "心率噪点:");
                holder.setText(R.id.tv_value1, ecgI1.toString());
            }
            if (ecgI2 != null) {
                holder.setText(R.id.tv_unit2, "瓣膜噪点:");
                holder.setText(R.id.tv_value2, ecgI2.toString());
            }
            if (ecgI3 != null) {
                holder.setText(R.id.tv_unit3, "冠状噪点:");
                holder.setText(R.id.tv_value3, ecgI3.toString());
            }
            ToolsUtils.setLevelIcon(holder, item);
        }
        if (item.isShowCheckBox()) {
            holder.setVisibleOrGone(R.id.ch_state, true);
            holder.setBackgroundRes(R.id.ch_state, item.isChecked() ? R.drawable.ic_checkbox_on_rect : R.drawable.ic_checkbox_off_rect);
        } else {
            holder.setVisibleOrGone(R.id.ch_state, false);
        }
    }

    /**
     * Shrinks the parenthesised unit to 12 dp, counting the closing parenthesis. For "高压(mmHg):",
     * "(" is at index 2 and ")" at 7, so the span is [2, 8) and the trailing colon keeps the row's
     * size. The label must contain both parentheses, or indexOf returns -1 and setSpan fails.
     */
    private SpannableStringBuilder setBPValues(String str) {
        SpannableStringBuilder sp = new SpannableStringBuilder(str);
        AbsoluteSizeSpan dbgSpan = new AbsoluteSizeSpan(12, true);
        sp.setSpan(dbgSpan, sp.toString().indexOf("("), sp.toString().indexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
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
        return R.layout.item_notify_bp_abnormal;
    }
}
