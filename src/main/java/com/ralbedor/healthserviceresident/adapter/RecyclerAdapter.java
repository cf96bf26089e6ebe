/*
 * Backs a draggable, swipeable list of ArticleBean names whose first row is pinned: onMove ignores
 * any move to or from it, and it gets no delete icon in edit mode. A selected index marks the row
 * drawn in red, and onMove and onSwiped shift it so it keeps pointing at the same row. The drag
 * callback calls onMove and onSwiped on the shared results list. doEditMode switches icons and
 * colours on rows already on screen, and onBindViewHolder applies the same rules to rows bound
 * later. Taps on the icon or the name go to an optional adapterInterface.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.vo.ArticleBean;
import com.ralbedor.healthserviceresident.widget.MyItemTouchCallback;

import java.util.Collections;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> implements MyItemTouchCallback.ItemTouchAdapter {
    private List<ArticleBean> results;
    private boolean isShowImage = false;
    /**
     * Layout resource id inflated for every row; that layout must contain tv_drag, iv_x and
     * fragment views.
     */
    private int src;
    /**
     * Index in results of the row drawn in red, kept in step with moves and swipes by onMove and
     * onSwiped.
     */
    private int selectPosition = 0;
    private Context context;

    private adapterInterface mAdapterInterface;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout fragment;
        public TextView textView;
        public ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_drag);
            imageView = (ImageView) view.findViewById(R.id.iv_x);
            fragment = (FrameLayout) view.findViewById(R.id.fragment);
        }
    }


    public RecyclerAdapter(int src, List<ArticleBean> results, boolean showState, Context mContext, int selectPosition) {
        this.results = results;
        this.src = src;
        this.isShowImage = showState;
        this.context = mContext;
        this.selectPosition = selectPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's; doEditMode later uses it to look
        // up colours.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(src, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Only stores the index; rows already bound keep their colours until they are rebound or
     * doEditMode runs.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.textView.setText(results.get(position).getName());
        // The selected row only has its text colour changed here, while every other row also gets
        // the gray rounded background.
        if (position == selectPosition) {
            holder.textView.setTextColor(Color.RED);
        } else {
            holder.textView.setBackgroundResource(R.drawable.rect_solid_and_stroke_gray2_corner_5dp);
            holder.textView.setTextColor(Color.BLACK);
        }

        // In edit mode the pinned first row gets no delete icon, as in doEditMode.
        if (isShowImage && position != 0) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.INVISIBLE);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapterInterface != null) {
                    mAdapterInterface.imageViewClick();
                }
            }
        });

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapterInterface != null) {
                    // The row's current index: a move or a swipe does not rebind this row.
                    mAdapterInterface.itemViewClick(holder.getAdapterPosition());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onMove(int srcPosition, int targetPosition) {
        // Any move touching index 0 is ignored, leaving both the list and the selection unchanged.
        if (srcPosition == 0 || targetPosition == 0) {
            return;
        }
        // Adjacent swaps carry the dragged item one step at a time; e.g. a move from 1 to 3 swaps
        // (1,2) and then (2,3), so the item ends at 3 and the items that were at 2 and 3 move to 1
        // and 2.
        if (srcPosition < targetPosition) {
            for (int i = srcPosition; i < targetPosition; i++) {
                Collections.swap(results, i, i + 1);
            }
        } else {
            for (int i = srcPosition; i > targetPosition; i--) {
                Collections.swap(results, i, i - 1);
            }
        }
        notifyItemMoved(srcPosition, targetPosition);

        // selectPosition follows the selected row, whether it was dragged or shifted by the swaps.
        if (srcPosition == selectPosition) {
            selectPosition = targetPosition;
        } else if (srcPosition < selectPosition && targetPosition >= selectPosition) {
            // e.g. with the selection at 2, a move from 1 to 3 passes over it, so the selection
            // drops to 1.
            selectPosition--;
        } else if (srcPosition > selectPosition && targetPosition <= selectPosition) {
            // e.g. with the selection at 2, a move from 4 to 1 pushes the selected row down the
            // list, so the selection becomes 3.
            selectPosition++;
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public void onSwiped(int position) {

        // Removes the item from the caller's list as well, since results is the list passed into
        // the constructor.
        results.remove(position);
        notifyItemRemoved(position);
        // The selection follows its row; when that row goes, the pinned first row is selected.
        if (position < selectPosition) {
            // e.g. with the selection at 3, swiping row 1 moves the selected row up to index 2.
            selectPosition--;
        } else if (position == selectPosition) {
            selectPosition = 0;
        }
    }

    public boolean isShowImage() {
        return isShowImage;
    }

    public void setShowImage(boolean showImage) {
        this.isShowImage = showImage;
    }

    /**
     * Recolours and toggles the icon only on the child views currently attached, without rebinding
     * them, and stores showImage so rows bound later follow the same mode.
     */
    public void doEditMode(RecyclerView mSlipRecyclerView, boolean showImage) {
        int count = mSlipRecyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = mSlipRecyclerView.getChildAt(i);
            // The child's index among the attached views is not its adapter position once scrolled.
            int position = mSlipRecyclerView.getChildAdapterPosition(view);
            ImageView ivX = (ImageView) view.findViewById(R.id.iv_x);
            TextView tv = (TextView) view.findViewById(R.id.tv_drag);
            // Assigned inside the loop, so when no children are attached the stored mode stays as
            // it was.
            isShowImage = showImage;
            if (isShowImage) {
                // In edit mode the pinned first row gets no delete icon and gray text.
                if (position == 0) {
                    ivX.setVisibility(View.INVISIBLE);
                    tv.setTextColor(context.getResources().getColor(R.color.color_gray_999999));
                } else {
                    ivX.setVisibility(View.VISIBLE);
                }
            } else {
                ivX.setVisibility(View.INVISIBLE);
            }
            // The colour set here is applied after the edit-mode colour above, except on the pinned
            // row in edit mode, which stays gray.
            if (isShowImage && position == 0) {
                continue;
            }
            if (position == selectPosition) {
                tv.setTextColor(Color.RED);
            } else {
                tv.setBackgroundResource(R.drawable.rect_solid_and_stroke_gray2_corner_5dp);
                tv.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Callbacks for a tap on a row's delete icon and on its name; the name callback gets the row's
     * current adapter position.
     */
    public interface adapterInterface {
        void imageViewClick();

        void itemViewClick(int selectPosition);
    }

    public void setmAdapterInterface(adapterInterface mAdapterInterface) {
        this.mAdapterInterface = mAdapterInterface;
    }
}
