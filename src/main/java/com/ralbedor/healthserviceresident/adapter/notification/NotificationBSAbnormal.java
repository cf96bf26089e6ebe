/*
 * Renders blood-sugar, temperature and heart-rate abnormal alerts, each a single reading under a
 * two-line label. The title is the first line of the message text in red; the test time and the
 * reading come from the "TestTime" and "Value" keys of the parameter map, and the message type
 * picks the label. The level icon and selection checkbox are applied last.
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

public class NotificationBSAbnormal implements ItemViewDelegate<NotificationMessage<Map<String, Object>>> {

    @Override
    public boolean isForViewType(NotificationMessage<Map<String, Object>> item, int position) {
        // Three types share this layout, and convert branches on the same strings.
        return "notify_sys_bs_abnormal".equals(item.getType()) || "notify_sys_temp_abnormal".equals(item.getType()) || "notify_sys_hr_abnormal".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, NotificationMessage<Map<String, Object>> item, int position) {
        holder.setTextColorRes(R.id.tv_title, R.color.red);
        holder.setText(R.id.tv_title, item.getText().split("\\n")[0]);
        holder.setVisibleOrGone(R.id.tv_info, false);

        Object timeObj = getParamsFromKey("TestTime", item);
        if (timeObj != null) {
            holder.setText(R.id.tv_time, "检测时间:" + timeObj);
        }

        // All three branches read the same "Value" key and differ only in the label text.
        if ("notify_sys_bs_abnormal".equals(item.getType())) {//血糖异常
            Object Value = getParamsFromKey("Value", item);

            if (Value != null) {
                // The newline puts the parenthesised unit on its own line, which setBPValues then
                // shrinks.
                holder.setText(R.id.tv_unit, setBPValues("血糖:\n(单位:mmol/L)"));
                holder.setText(R.id.tv_value, Value.toString());
            }
            ToolsUtils.setLevelIcon(holder, item);
        } else if ("notify_sys_temp_abnormal".equals(item.getType())) {//体温异常
            Object Value = getParamsFromKey("Value", item);
            if (Value != null) {
                holder.setText(R.id.tv_unit, setBPValues("体温:\n(单位:摄氏度)"));
                holder.setText(R.id.tv_value, Value.toString());
            }
            ToolsUtils.setLevelIcon(holder, item);
        } else if ("notify_sys_hr_abnormal".equals(item.getType())) {//心率异常
            Object Value = getParamsFromKey("Value", item);

            if (Value != null) {
                holder.setText(R.id.tv_unit, setBPValues("心率:\n(单位:次/分钟)"));
                holder.setText(R.id.tv_value, Value.toString());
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
     * Unlike the blood-pressure delegate, the span runs from "(" to the end of the string. For
     * "血糖:\n(单位:mmol/L)", "(" is at index 4, so the whole second line is shrunk to 12 dp; the
     * label must contain "(", or the start index is -1 and setSpan fails.
     */
    private SpannableStringBuilder setBPValues(String str) {
        SpannableStringBuilder sp = new SpannableStringBuilder(str);
        AbsoluteSizeSpan dbgSpan = new AbsoluteSizeSpan(12, true);
        sp.setSpan(dbgSpan, sp.toString().indexOf("("), sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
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
        return R.layout.item_notify_bs_abnormal;
    }
}
