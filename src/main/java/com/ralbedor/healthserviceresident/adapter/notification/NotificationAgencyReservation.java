/*
 * Renders proxy-appointment notifications as a card with a fixed title and details read from the
 * message's parameter map. convert first blanks every detail field, then fills hospital,
 * department, doctor, date and time from whichever keys are present, and finally applies the level
 * icon and the selection checkbox.
 */
package com.ralbedor.healthserviceresident.adapter.notification;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToolsUtils;
import com.ralbedor.healthserviceresident.vo.NotificationMessage;

import java.util.Map;

/**
 * 描述：代理预约推送
 */
public class NotificationAgencyReservation implements ItemViewDelegate<NotificationMessage<Map<String, Object>>> {

    @Override
    public boolean isForViewType(NotificationMessage<Map<String, Object>> item, int position) {
        // The literal is the receiver of equals, so a null type simply does not match.
        return "notify_sys_proxy_appointment".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, NotificationMessage<Map<String, Object>> item, int position) {
        holder.setText(R.id.tv_title, "代理预约挂号成功");
        // This card never uses the info line.
        holder.setVisibleOrGone(R.id.tv_info, false);
        // A recycled row must not keep the previous message's appointment details.
        for (int id : new int[]{R.id.tv_time, R.id.tv_value0, R.id.tv_value1, R.id.tv_value2, R.id.tv_value3, R.id.tv_value4}) {
            holder.setText(id, "");
        }
        Object date = getParamsFromKey("AppointmentDate", item);
        Object time = getParamsFromKey("AppointmentTime", item);
        // Date and time are shown only as a pair; if either key is absent, the combined time line
        // and both value fields stay blank from the loop above.
        if (date != null && time != null) {
            holder.setText(R.id.tv_time, date + " " + time);
            // Concatenating with an empty string turns any value type, such as a number, into its
            // text.
            holder.setText(R.id.tv_value3, "" + date);
            holder.setText(R.id.tv_value4, "" + time);
        }
        Object Hospital = getParamsFromKey("Hospital", item);
        if (Hospital != null) {
            holder.setText(R.id.tv_value0, "" + Hospital);
        }
        Object Department = getParamsFromKey("Department", item);
        if (Department != null) {
            holder.setText(R.id.tv_value1, "" + Department);
        }
        Object name = getParamsFromKey("DocName", item);
        if (name != null) {
            holder.setText(R.id.tv_value2, "" + name);
        }
        ToolsUtils.setLevelIcon(holder, item);
        // The checkbox appears only in selection mode, its background following the checked flag;
        // otherwise it is removed from layout.
        if (item.isShowCheckBox()) {
            holder.setVisibleOrGone(R.id.ch_state, true);
            holder.setBackgroundRes(R.id.ch_state, item.isChecked() ? R.drawable.ic_checkbox_on_rect : R.drawable.ic_checkbox_off_rect);
        } else {
            holder.setVisibleOrGone(R.id.ch_state, false);
        }
    }

    /**
     * Returns null when the message, its map or the key is absent, so callers need only one null
     * check.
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
        return R.layout.item_notify_agency_reservation;
    }
}
