/*
 * Delegate that claims SignServiceGroupMember items in a mixed-type list and binds the member's
 * name and role to the ordinary contact row.
 */
package com.ralbedor.healthserviceresident.adapter.contact;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroupMember;

public class ContactItemDelagate implements ItemViewDelegate<Object> {

    @Override
    public boolean isForViewType(Object item, int position) {
        if (item instanceof SignServiceGroupMember) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        SignServiceGroupMember member = (SignServiceGroupMember) item;
        holder.setText(R.id.tv_name, member.getMemberName());
        // The role is wrapped in parentheses by string concatenation, so a null role appears as
        // "(null)".
        holder.setText(R.id.tv_duty, "(" + member.getMemberRole() + ")");
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.listitem_contacts_nor;
    }

}
