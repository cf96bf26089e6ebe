/*
 * Binds the expand/collapse divider row for ExpandFoldFlag items: it shows the flag's title and
 * turns the arrow icon to match that title.
 */
package com.ralbedor.healthserviceresident.adapter.sign;

import android.widget.ImageView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ExpandFoldFlag;

public class SignInfoDividerAdapter implements ItemViewDelegate<Object> {

    @Override
    public boolean isForViewType(Object item, int position) {
        // Any ExpandFoldFlag is accepted, whatever its title.
        if (item instanceof ExpandFoldFlag) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_service_bag_divider;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {

        ExpandFoldFlag flag = (ExpandFoldFlag) item;

        holder.setText(R.id.tv_loadMore,flag.getTitle());

        ImageView imageView = (ImageView)holder.getView(R.id.iv_jiantou);
        //如果title为“展开详情”，则将shape旋转180度
        if (flag.getTitle().contains("展开")) {
            //将shape旋转180度
            imageView.setRotation(180);
        } else {
            imageView.setRotation(0);
        }
    }
}
