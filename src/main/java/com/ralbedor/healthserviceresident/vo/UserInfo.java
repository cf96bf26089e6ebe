/*
 * Holds one user's profile as a value object mapped by Gson, and builds address text from it. The
 * String getters fall into two groups: most of them turn null into an empty string, so callers can
 * concatenate or compare without a check. The signing, organisation, policy, record-id and list
 * getters return whatever is stored, null included. The address helpers read the residence fields
 * directly and join only the non-empty ones. The real-name check reads the integer status field.
 */
package com.ralbedor.healthserviceresident.vo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ralbedor.healthserviceresident.vo.yuanyousign.CrowdCategory;

import java.util.List;

public class UserInfo {

    private String GrdaId;
    private String IdCard;
    private String Name;
    private String UID;
    private String Gender;
    private String BirthDay;
    private String Mobile;
    /**
     * Read by isRealNameAuth, where only the value 1 counts; an int left unset stays 0 and so
     * reads as not confirmed.
     */
    private int Confirmed;
    private boolean IsExistYYUser;
    private String Im_guid;
    private String Im_token;
    /**
     * 居住地_省
     */
    private String JzdShe;
    /**
     * The fields ending in "bm" have getters and setters but take no part in the address helpers,
     * which join only the name fields.
     */
    private String JzdShebm;
    /**
     * 居住地_市
     */
    private String JzdShi;
    private String JzdShibm;
    /**
     * 居住地_区县
     */
    private String JzdXia;
    private String JzdXiabm;
    /**
     * 居住地_乡镇街道
     */
    private String JzdXng;
    private String JzdXngbm;
    /**
     * 居住地_村
     */
    private String JzdCun;
    /**
     * JzdCun, JzdNong, JzdLh, JzdMph and JzdJw are stored and exposed but left out of
     * getMainAddress and getAllAddress, so setting them changes neither address string.
     */
    private String JzdNong;
    private String JzdLh;
    private String JzdMph;
    /**
     * 居住地_居委
     */
    private String JzdJw;
    private String JzdJwbm;
    /**
     * 居住地_住址
     */
    private String Jzdz;
    /**
     * 居住地行政区划编码
     */
    private String JzdXzqh;
    /**
     * 用户系统ID
     */
    private String UserSysId;

    private String Whcdbm;

    private String Zylbbm;
    /**
     * Unlike the String fields, this list and labels come back from their getters as stored, so a
     * missing value reaches callers as null rather than an empty list.
     */
    private List<String> Tags;

    /**
     * Gson would otherwise match the lowercase field name; the annotation binds it to the
     * capitalised key, as the Labels annotation below does for labels.
     */
    @SerializedName("Zjlx")
    private String zjlx;

    @SerializedName("Labels")
    private List<CrowdCategory> labels;

    /**
     * 签约标志
     */
    private String Qybz;
    /**
     * Qytddm through Jdjgmc have plain getters with no null default, so callers must handle null
     * themselves; only the Qybz getter substitutes an empty string.
     */
    private String Qytddm;
    private String Qytdmc;
    private String Qyysbm;
    private String Qyysxm;

    private String Jdjgdm;
    private String Jdjgmc;

    /**
     * 是否有新的隐私政策
     */
    private boolean HasNewPrimacyPolicy;
    /**
     * 隐私政策地址
     */
    private String PrimacyPolicyUrl;
    /**
     * 隐私政策版本
     */
    private int PrimacyPolicyVersion;

    /**
     * 业务管理机构代码
     */
    private String Ywgljgdm;
    /**
     * 业务管理机构名称
     */
    private String Ywgljgmc;

    /**
     * Null-to-empty getter pattern repeated below: a field that was never set reads as "", but the
     * matching setter still stores null when given null, so the field itself can become null
     * again.
     */
    public String getZylbbm() {
        return Zylbbm == null ? "" : Zylbbm;
    }

    public void setZylbbm(String zylbbm) {
        Zylbbm = zylbbm;
    }

    public String getWhcdbm() {
        return Whcdbm == null ? "" : Whcdbm;
    }

    public void setWhcdbm(String whcdbm) {
        Whcdbm = whcdbm;
    }

    public String getJzdXzqh() {
        return JzdXzqh == null ? "" : JzdXzqh;
    }

    public void setJzdXzqh(String jzdXzqh) {
        JzdXzqh = jzdXzqh;
    }

    public String getJzdShebm() {
        return JzdShebm == null ? "" : JzdShebm;
    }

    public void setJzdShebm(String jzdShebm) {
        JzdShebm = jzdShebm;
    }

    public String getJzdShe() {
        return JzdShe == null ? "" : JzdShe;
    }

    public void setJzdShe(String jzdShe) {
        JzdShe = jzdShe;
    }

    public String getJzdShibm() {
        return JzdShibm == null ? "" : JzdShibm;
    }

    public void setJzdShibm(String jzdShibm) {
        JzdShibm = jzdShibm;
    }

    public String getJzdShi() {
        return JzdShi == null ? "" : JzdShi;
    }

    public void setJzdShi(String jzdShi) {
        JzdShi = jzdShi;
    }

    public String getJzdXiabm() {
        return JzdXiabm == null ? "" : JzdXiabm;
    }

    public void setJzdXiabm(String jzdXiabm) {
        JzdXiabm = jzdXiabm;
    }

    public String getJzdXia() {
        return JzdXia == null ? "" : JzdXia;
    }

    public void setJzdXia(String jzdXia) {
        JzdXia = jzdXia;
    }

    public String getJzdXngbm() {
        return JzdXngbm == null ? "" : JzdXngbm;
    }

    public void setJzdXngbm(String jzdXngbm) {
        JzdXngbm = jzdXngbm;
    }

    public String getJzdXng() {
        return JzdXng == null ? "" : JzdXng;
    }

    public void setJzdXng(String jzdXng) {
        JzdXng = jzdXng;
    }

    public String getJzdCun() {
        return JzdCun == null ? "" : JzdCun;
    }

    public void setJzdCun(String jzdCun) {
        JzdCun = jzdCun;
    }

    public String getJzdNong() {
        return JzdNong == null ? "" : JzdNong;
    }

    public void setJzdNong(String jzdNong) {
        JzdNong = jzdNong;
    }

    public String getJzdLh() {
        return JzdLh == null ? "" : JzdLh;
    }

    public void setJzdLh(String jzdLh) {
        JzdLh = jzdLh;
    }

    public String getJzdMph() {
        return JzdMph == null ? "" : JzdMph;
    }

    public void setJzdMph(String jzdMph) {
        JzdMph = jzdMph;
    }

    public String getJzdJwbm() {
        return JzdJwbm == null ? "" : JzdJwbm;
    }

    public void setJzdJwbm(String jzdJwbm) {
        JzdJwbm = jzdJwbm;
    }

    public String getJzdJw() {
        return JzdJw == null ? "" : JzdJw;
    }

    public void setJzdJw(String jzdJw) {
        JzdJw = jzdJw;
    }

    public String getJzdz() {
        return Jzdz == null ? "" : Jzdz;
    }

    public void setJzdz(String jzdz) {
        Jzdz = jzdz;
    }

    public String getUID() {
        return UID == null ? "" : UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getName() {
        return Name == null ? "" : Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobile() {
        return Mobile == null ? "" : Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getIm_guid() {
        return Im_guid == null ? "" : Im_guid;
    }

    public void setIm_guid(String im_guid) {
        Im_guid = im_guid;
    }

    public String getIm_token() {
        return Im_token == null ? "" : Im_token;
    }

    public void setIm_token(String im_token) {
        Im_token = im_token;
    }

    public String getGender() {
        return Gender == null ? "" : Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getBirthDay() {
        return BirthDay == null ? "" : BirthDay;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }

    public String getIdCard() {
        return IdCard == null ? "" : IdCard;
    }

    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

    public int getConfirmed() {
        return Confirmed;
    }

    public void setConfirmed(int confirmed) {
        Confirmed = confirmed;
    }

    public String getUserSysId() {
        return UserSysId == null ? "" : UserSysId;
    }

    public void setUserSysId(String userSysId) {
        UserSysId = userSysId;
    }

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }

    /**
     * 获取全地址
     *
     * @return 返回完整地址
     */
    public String getAllAddress() {

        // Starts from the joined JzdShe-to-JzdXng text, so the result is that prefix followed by
        // the street part; when every part is empty or null the result is "".
        String address = getMainAddress();

        // Reads the field directly rather than through getSubAddress; TextUtils.isEmpty rejects
        // both null and "", so the text "null" is never appended.
        if (!TextUtils.isEmpty(Jzdz)) {
            address += Jzdz;
        }
        return address;
    }

    /**
     * 获取主干道地址(省，市，镇。。。。)
     *
     * @return 主干道地址
     */
    public String getMainAddress() {

        // Starting from "" instead of null keeps the += steps from producing a leading "null".
        String address = "";

        // Parts are appended in the fixed order JzdShe, JzdShi, JzdXia, JzdXng, with no separator
        // and skipping empty ones. For example, JzdShe "A", JzdShi null, JzdXia "B" and JzdXng ""
        // give "AB".
        if (!TextUtils.isEmpty(JzdShe)) {
            address += JzdShe;
        }

        if (!TextUtils.isEmpty(JzdShi)) {
            address += JzdShi;
        }

        if (!TextUtils.isEmpty(JzdXia)) {
            address += JzdXia;
        }


        if (!TextUtils.isEmpty(JzdXng)) {
            address += JzdXng;
        }

        return address;
    }

    /**
     * 获取支路地址（住址后面的）
     */
    public String getSubAddress() {

        // Same value as getJzdz; getAllAddress appends this text after getMainAddress.
        return Jzdz == null ? "" : Jzdz;
    }

    /**
     * 是否已经实名验证
     */
    public boolean isRealNameAuth() {
        // Exact comparison with 1: 0, negative numbers or any other code all count as not
        // verified.
        return Confirmed == 1;
    }

    public boolean isExistYYUser() {
        return IsExistYYUser;
    }

    public void setExistYYUser(boolean existYYUser) {
        IsExistYYUser = existYYUser;
    }

    public String getZjlx() {
        return zjlx == null ? "" : zjlx;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public List<CrowdCategory> getLabels() {
        return labels;
    }

    public void setLabels(List<CrowdCategory> labels) {
        this.labels = labels;
    }

    public String getQybz() {
        // Unlike the other getters, this one writes "" back into the field on a null read, so a
        // getter call changes the object's state and later reads of Qybz see "" too.
        if (Qybz == null) {
            Qybz = "";
        }
        return Qybz;
    }

    public void setQybz(String qybz) {
        Qybz = qybz;
    }

    public String getQytddm() {
        return Qytddm;
    }

    public void setQytddm(String qytddm) {
        Qytddm = qytddm;
    }

    public String getQytdmc() {
        return Qytdmc;
    }

    public void setQytdmc(String qytdmc) {
        Qytdmc = qytdmc;
    }

    public String getQyysbm() {
        return Qyysbm;
    }

    public void setQyysbm(String qyysbm) {
        Qyysbm = qyysbm;
    }

    public String getQyysxm() {
        return Qyysxm;
    }

    public void setQyysxm(String qyysxm) {
        Qyysxm = qyysxm;
    }

    public String getJdjgdm() {
        return Jdjgdm;
    }

    public void setJdjgdm(String jdjgdm) {
        Jdjgdm = jdjgdm;
    }

    public String getJdjgmc() {
        return Jdjgmc;
    }

    public void setJdjgmc(String jdjgmc) {
        Jdjgmc = jdjgmc;
    }

    /**
     * Returned unchanged and possibly null, unlike the identity getters above such as getIdCard.
     */
    public String getGrdaId() {
        return GrdaId;
    }

    public void setGrdaId(String grdaId) {
        GrdaId = grdaId;
    }

    public boolean isHasNewPrimacyPolicy() {
        return HasNewPrimacyPolicy;
    }

    public void setHasNewPrimacyPolicy(boolean hasNewPrimacyPolicy) {
        HasNewPrimacyPolicy = hasNewPrimacyPolicy;
    }

    /**
     * No empty-string default here, so callers must check for null before using it.
     */
    public String getPrimacyPolicyUrl() {
        return PrimacyPolicyUrl;
    }

    public void setPrimacyPolicyUrl(String primacyPolicyUrl) {
        PrimacyPolicyUrl = primacyPolicyUrl;
    }

    /**
     * An int field cannot be null, so this reads 0 when the value was never set.
     */
    public int getPrimacyPolicyVersion() {
        return PrimacyPolicyVersion;
    }

    public void setPrimacyPolicyVersion(int primacyPolicyVersion) {
        PrimacyPolicyVersion = primacyPolicyVersion;
    }

    public String getYwgljgdm() {
        return Ywgljgdm;
    }

    public void setYwgljgdm(String ywgljgdm) {
        Ywgljgdm = ywgljgdm;
    }

    public String getYwgljgmc() {
        return Ywgljgmc;
    }

    public void setYwgljgmc(String ywgljgmc) {
        Ywgljgmc = ywgljgmc;
    }
}
