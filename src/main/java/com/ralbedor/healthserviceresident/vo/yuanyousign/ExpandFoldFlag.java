package com.ralbedor.healthserviceresident.vo.yuanyousign;

/**
 * The expand/fold row of a bag in the flat bag list.
 */
public class ExpandFoldFlag {

    private String title;

    public String getTitle() {
        return title;
    }
}
