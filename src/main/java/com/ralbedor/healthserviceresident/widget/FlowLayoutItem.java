/*
 * Inflates one tappable text item for a flow-style layout. Each call to getItemView makes a new
 * view with the given title. Every view made by one instance forwards its click to the same
 * viewInterface callback, if one is set.
 */
package com.ralbedor.healthserviceresident.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;

public class FlowLayoutItem {
    Context context;
    /**
     * Read at click time, not when the view is built, so a callback set after getItemView still
     * receives clicks.
     */
    private viewInterface mViewInterface;

    public void setmViewInterface(viewInterface mViewInterface) {
        this.mViewInterface = mViewInterface;
    }

    public interface viewInterface {
        void viewOnClick();
    }

    public FlowLayoutItem(Context context) {
        this.context = context;

    }

    /**
     * Inflated with a null parent, so the item's root layout parameters are dropped until a
     * container adds the view with its own.
     */
    public View getItemView(String title) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.text, null);

        TextView textView = itemView.findViewById(R.id.tv_flow);
        textView.setText(title);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewInterface != null) {
                    mViewInterface.viewOnClick();
                }
            }
        });
        return itemView;
    }
}
