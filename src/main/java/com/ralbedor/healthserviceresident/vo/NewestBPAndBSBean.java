package com.ralbedor.healthserviceresident.vo;

import com.ralbedor.healthserviceresident.vo.healthdata.BPData;
import com.ralbedor.healthserviceresident.vo.healthdata.BSData;

import java.util.ArrayList;
import java.util.List;

/**
 * The resident's newest blood sugar and blood pressure readings, newest first.
 */
public class NewestBPAndBSBean {

    private List<BSData> BSList = new ArrayList<>();
    private List<BPData> BPList = new ArrayList<>();

    public List<BSData> getBSList() {
        return BSList;
    }

    public List<BPData> getBPList() {
        return BPList;
    }
}
