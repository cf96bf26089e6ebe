/*
 * Delegate for a mixed-type list that claims DoctorTeam items and binds them to the group row,
 * showing the service group's name and street plus an optional section-letter header.
 */
package com.ralbedor.healthserviceresident.adapter.contact;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.DoctorTeam;

public class ContactGroupItemDelagate implements ItemViewDelegate<Object> {


    @Override
    public boolean isForViewType(Object item, int position) {
        // Matching goes by runtime type alone; the position is ignored.
        if (item instanceof DoctorTeam)
            return true;
        return false;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        DoctorTeam group = (DoctorTeam) item;
        holder.setText(R.id.tv_group_name, group.getServiceGroup().getName());
        holder.setText(R.id.tv_group_area, group.getServiceGroup().getStreetName());
        //群组按字母排序显示
        if (group.isShowLetter()) {
            holder.setVisible(R.id.rlty_group_letter, true);
            holder.setText(R.id.tv_group_letter, group.getSortLetter());
        } else {
            // The header is hidden explicitly so a row recycled from an item that showed a letter
            // loses it.
            holder.setVisible(R.id.rlty_group_letter, false);
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.listitem_contacts_group;
    }
}
