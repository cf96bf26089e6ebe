/*
 * Stand-in for the messaging SDK's avatar view: an ImageView that shows the placeholder avatar,
 * since there is no messaging service to load one from.
 */
package com.netease.nim.demo.rts.common.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.hechuan.mandala.healthserviceresident.R;

public class HeadImageView extends ImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadBuddyAvatar(String account) {
        setImageResource(R.drawable.avatar_def_doctor);
    }
}
