/*
 * Request body for a sign application. It gathers the chosen team and doctor, the resident's
 * identity, the agreement and the signature, together with the bag, bag-item and single-item
 * choices. The three selection lists have the same element types as those in GetSignPriceBean, so
 * the selection that was priced can be passed on unchanged. The object is Serializable, including
 * its BagItem and CrowdCategory lists, so it can be kept as one value.
 */
package com.ralbedor.healthserviceresident.vo.yuanyousign;

import java.io.Serializable;
import java.util.List;

/**
 * A sign application: group (QYTD), doctor (QYYS), start date, the resident, the chosen bags and
 * items, the agreement (QYXY, XYBH) and the signature.
 */
public class ApplySignForPersonParams implements Serializable {

    private String QYTDBH;
    private String QYTDMC;
    private String QYYSBM;
    private String QYYSXM;
    private String XYYXRQ;
    private String ZJHM;
    private String XM;
    private String Zjlx;
    private String OrgId;
    private String QYXY;
    private String XYBH;
    private String SignImg;
    /**
     * The list setters keep the caller's references without copying, so changing a list after it
     * is set also changes this request.
     */
    private List<String> ServiceBagIds;
    /**
     * Each BagItem pairs a chosen bag's id with the id of an item or sub-bag inside it.
     */
    private List<GetSignPriceBean.BagItem> ServiceBagItems;
    private List<String> ServiceItems;
    /**
     * Labels carries whole CrowdCategory objects, each with its code and name, not just the codes.
     */
    private List<CrowdCategory> Labels;

    public void setQYTDBH(String QYTDBH) {
        this.QYTDBH = QYTDBH;
    }

    public void setQYTDMC(String QYTDMC) {
        this.QYTDMC = QYTDMC;
    }

    public void setQYYSBM(String QYYSBM) {
        this.QYYSBM = QYYSBM;
    }

    public void setQYYSXM(String QYYSXM) {
        this.QYYSXM = QYYSXM;
    }

    public void setXYYXRQ(String XYYXRQ) {
        this.XYYXRQ = XYYXRQ;
    }

    public void setZJHM(String ZJHM) {
        this.ZJHM = ZJHM;
    }

    public void setXM(String XM) {
        this.XM = XM;
    }

    public void setZjlx(String zjlx) {
        Zjlx = zjlx;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public void setQYXY(String QYXY) {
        this.QYXY = QYXY;
    }

    public void setXYBH(String XYBH) {
        this.XYBH = XYBH;
    }

    public void setSignImg(String signImg) {
        SignImg = signImg;
    }

    public void setServiceBagIds(List<String> serviceBagIds) {
        ServiceBagIds = serviceBagIds;
    }

    public void setServiceBagItems(List<GetSignPriceBean.BagItem> serviceBagItems) {
        ServiceBagItems = serviceBagItems;
    }

    public void setServiceItems(List<String> serviceItems) {
        ServiceItems = serviceItems;
    }

    public void setLabels(List<CrowdCategory> labels) {
        Labels = labels;
    }
}
