/*
 * Reuses ChooseCardWindow's layout with an empty option list and fills in the rows itself, one per
 * TimePeriod, under a title showing the date text. It has its own listener type and field
 * alongside the base class's, so the base setOnItemClickListener has no rows to serve. Taps go to
 * this class's listener with the period and update currentItem.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.vo.appointment.TimePeriod;

import java.util.ArrayList;
import java.util.List;

/**
 * The time periods of one schedule with their fee and places left, under the schedule's date;
 * the selected one is highlighted.
 */
public class TimeIntervalWindow extends ChooseCardWindow {

    private int currentItem;
    private OnItemClickListener onItemClickListener;

    public TimeIntervalWindow(Activity activity, final List<TimePeriod> periods, int selectedIndex, String dateWeekNoon) {
        // Passes an empty list so the base constructor adds no rows; it still wires up cancel and
        // the undim on dismiss.
        super(activity, new ArrayList<String>());
        currentItem = selectedIndex;
        TextView tvTitle = (TextView) getContentView().findViewById(R.id.tv_title);
        tvTitle.setText(dateWeekNoon);
        tvTitle.setVisibility(View.VISIBLE);
        LinearLayout llItems = (LinearLayout) getContentView().findViewById(R.id.ll_items);
        for (int i = 0; i < periods.size(); i++) {
            final int index = i;
            TimePeriod period = periods.get(i);
            TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.listitem_popup_option, llItems, false);
            // A period with fee 10 and 3 places left reads: name, 挂号费10元, 余3个号. With no places
            // left, the count is replaced by 已约满.
            tv.setText(period.getPeriodName() + "  挂号费" + period.getGHFY() + "元  "
                    + (period.getRemain() > 0 ? "余" + period.getRemain() + "个号" : "已约满"));
            // Highlights the row passed as selected at construction.
            tv.setSelected(i == selectedIndex);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentItem = index;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(periods.get(index));
                    }
                }
            });
            llItems.addView(tv);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Index of the last tapped row, or the selectedIndex given at construction if no row has been
     * tapped.
     */
    public int getCurrentItem() {
        return currentItem;
    }

    public interface OnItemClickListener {
        void onItemClick(TimePeriod timePeriod);
    }
}
