/*
 * Footer view for paged lists that shows a spinner and a message, or hides itself, according to
 * one of four states. setState is the only place where the children's visibility and text change,
 * which keeps the view in step with the stored state.
 */
package com.ralbedor.healthserviceresident.recyclerviewloadmore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The row below a paged list: nothing, a spinner while the next page loads, the end of the list,
 * or a network error (tap to retry).
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    private State state = State.Normal;
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // RecyclerView.LayoutParams let the view act as a RecyclerView row that spans the full
        // width.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 12 dp in pixels: at density 2.0 this gives 24 px, used above and below the content and
        // between the spinner and the text.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        addView(progressBar);
        addView(textView);
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        // Normal hides the whole footer so it takes no space; the spinner shows only while
        // Loading.
        setVisibility(state == State.Normal ? GONE : VISIBLE);
        progressBar.setVisibility(state == State.Loading ? VISIBLE : GONE);
        // Normal and NetWorkError share the last text, but it is only seen in NetWorkError, since
        // Normal hides the footer.
        textView.setText(state == State.Loading ? "加载中..." : state == State.TheEnd ? "没有更多了" : "网络不给力，点击重试");
    }
}
