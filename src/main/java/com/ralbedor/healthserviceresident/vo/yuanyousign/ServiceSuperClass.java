/*
 * Base class for ServiceBagBean and ServiceItemBean, holding the per-row flags that list code
 * changes through the setters. All four flags start false, so a new row is unchecked, not clicked,
 * collapsed and not read-only.
 */
package com.ralbedor.healthserviceresident.vo.yuanyousign;

import java.io.Serializable;

/**
 * What bags and items share in a list: checked, clicked, expanded, and shown read-only.
 */
public class ServiceSuperClass implements Serializable {

    /**
     * Because the class is Serializable, the flags travel with a bag or item whenever it is
     * serialized.
     */
    private boolean check;
    private boolean click;
    private boolean expandView;
    private boolean showForHistory;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isExpandView() {
        return expandView;
    }

    public void setExpandView(boolean expandView) {
        this.expandView = expandView;
    }

    public boolean isShowForHistory() {
        return showForHistory;
    }

    public void setShowForHistory(boolean showForHistory) {
        this.showForHistory = showForHistory;
    }
}
