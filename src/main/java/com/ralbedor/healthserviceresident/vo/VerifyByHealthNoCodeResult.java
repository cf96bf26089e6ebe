/*
 * Holds a result made of one boolean flag and a list of nested records, each record a flat set of
 * independent properties that are mostly String. No method computes anything: each accessor stores
 * or returns its field reference unchanged, so values come in through setters and go out through
 * getters exactly as given. The outer object and its records share no state except the list
 * reference held in RData. No call order is required, but until a setter runs the flag reads false
 * and every reference field reads null.
 */
package com.ralbedor.healthserviceresident.vo;

import java.util.List;

/**
 * Mutable bean with an implicit public no-argument constructor, the form that reflection-based
 * mappers need so they can create an instance before calling setters. It does not override equals,
 * hashCode or toString, so two instances with identical values are equal only when they are the
 * same object, and logging one prints the default type-and-hash text.
 */
public class VerifyByHealthNoCodeResult {

    /**
     * A primitive boolean can never be null, so a fresh instance reports false until setConfirmed
     * is called. An unset flag therefore cannot be told apart from one explicitly set to false.
     */
    private boolean Confirmed;
    /**
     * Starts as null, not as an empty list, so callers looping over getRData must check for null
     * first. The list may also be empty or hold null elements, because setRData accepts any list
     * it is given.
     */
    private List<RDataBean> RData;

    /**
     * Uses the is prefix, which the JavaBeans convention allows only for primitive boolean
     * getters. A tool following that convention derives the property name confirmed, while a tool
     * that reads fields directly sees Confirmed, so the two kinds of mapping disagree on the key.
     */
    public boolean isConfirmed() {
        return Confirmed;
    }

    /**
     * Overwrites only the flag and leaves RData alone. The two can be set in either order and can
     * disagree, for example true alongside a null list.
     */
    public void setConfirmed(boolean Confirmed) {
        this.Confirmed = Confirmed;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's contents. Under the JavaBeans rule, a name whose first two letters are uppercase is
     * kept as written, so the derived property name is RData, not rData.
     */
    public List<RDataBean> getRData() {
        return RData;
    }

    /**
     * Keeps the caller's reference rather than a copy, so later changes the caller makes to that
     * list stay visible here. Passing null clears the records.
     */
    public void setRData(List<RDataBean> RData) {
        this.RData = RData;
    }

    /**
     * Declared static, so an instance can be created without an enclosing
     * VerifyByHealthNoCodeResult, which lets reflection-based code build list elements on their
     * own. Each accessor reads or writes only its own field, so no property is derived from
     * another.
     */
    public static class RDataBean {

        /**
         * Field names start with an uppercase letter, so property names derived from getters
         * differ from the field names. Under the JavaBeans rule, getGrdaid yields grdaid and
         * getJzdXzqh yields jzdXzqh, while getMPI keeps MPI because its first two letters are
         * uppercase.
         */
        private String Grdaid;
        private String Jkdabh;
        private String Xm;
        private String Xb;
        private String Csrq;
        private String Zjlx;
        private String Zjhm;
        private String Hj;
        private String Hzlxbm;
        private String Gj;
        private String Mzbm;
        private String Whcdbm;
        private String Zylbbm;
        private String Xxbm;
        private String Rhxxbm;
        private String Hyzk;
        /**
         * This field and the next one differ only in their last two letters, a pattern repeated in
         * several later pairs. The class does not link the members of any pair, so setting one
         * leaves the other unchanged, and the two can drift apart.
         */
        private String Ylfyzfdm;
        private String Ylfyzfmc;
        private String Sbkh;
        private String Ybkh;
        private String Dzyjdz;
        private String Gzdwyb;
        private String Gzdwmc;
        private String Gzdwdz;
        private String Sjhm;
        private String Dhhm;
        private String Czlx;
        /**
         * From here through JzdJw, several names appear both with and without the suffix bm.
         * Nothing in the class keeps those two in step, because each setter writes only its own
         * field.
         */
        private String JzdXzqh;
        private String JzdShebm;
        private String JzdShe;
        private String JzdShibm;
        private String JzdShi;
        private String JzdXiabm;
        private String JzdXia;
        private String JzdXngbm;
        private String JzdXng;
        private String JzdCun;
        private String JzdNong;
        private String JzdLh;
        private String JzdMph;
        private String JzdJwbm;
        private String JzdJw;
        /**
         * Stored separately from the Jzd-prefixed parts above. No accessor builds it from those
         * parts or splits it into them, so after a setter changes one side the two can disagree.
         */
        private String Jzdz;
        /**
         * This block repeats the Jzd-prefixed suffixes one for one, Xzqh through Jw, under the Hjd
         * prefix. The two blocks are separate storage, so setting a field in one never copies into
         * its counterpart in the other.
         */
        private String HjdXzqh;
        private String HjdShebm;
        private String HjdShe;
        private String HjdShibm;
        private String HjdShi;
        private String HjdXiabm;
        private String HjdXia;
        private String HjdXngbm;
        private String HjdXng;
        private String HjdCun;
        private String HjdNong;
        private String HjdLh;
        private String HjdMph;
        private String HjdJwbm;
        private String HjdJw;
        /**
         * Like Jzdz above, this standalone string is independent of the Hjd-prefixed parts;
         * nothing recomputes it when those parts change.
         */
        private String Hkdz;
        private String Hkdzyb;
        private String Lxrxm;
        private String Lxrgx;
        private String Lxrgxmc;
        private String Lxrdz;
        private String Lxrdw;
        private String Lxryb;
        private String Lxrdh;
        private String Ywgmsbz;
        private String Ywgmdm;
        private String Ywgmmc;
        private String Blsbz;
        private String Blsdm;
        private String Blsmc;
        private String Blhxp;
        private String Bldw;
        private String Blsx;
        /**
         * Another run of dm and mc pairs, independent like the earlier ones. A caller replacing
         * one of a pair has to set the other too if it wants them to match.
         */
        private String Fqbsdm;
        private String Fqbsmc;
        private String Mqbsdm;
        private String Mqbsmc;
        private String Tbbsdm;
        private String Tbbsmc;
        private String Znbsdm;
        private String Znbsmc;
        private String Ycbs;
        private String Ycbm;
        private String Cjdm;
        private String Cjmc;
        private String Cfpfssmc;
        private String Rllxdm;
        private String Rllxmc;
        private String Ysmc;
        private String Csmc;
        private String Qxlmc;
        private String Jbsbz;
        private String Sssbz;
        private String Wasbz;
        private String Sxsbz;
        private String Dawsbz;
        private String Zrysbm;
        private String Zrysxm;
        private String Jdrq;
        private String Jdysbm;
        private String Jdysxm;
        private String Jdjgdm;
        private String Jdjgmc;
        private String Shbz;
        private String Shrq;
        private String Shysbm;
        private String Shysxm;
        private String Zxbz;
        private String Zxyy;
        private String Zxrq;
        private String Swbz;
        private String Swrq;
        private String Swyy;
        private String Ywgljgdm;
        private String Ywgljgmc;
        private String Gxtddm;
        private String Gxtdmc;
        private String Qybz;
        private String Qytddm;
        private String Qytdmc;
        private String Qyysbm;
        private String Qyysxm;
        /**
         * From here on, the names are fully uppercase or mixed. The JavaBeans rule keeps MPI, RQFL
         * and LSH unchanged as property names, but turns Labels into labels. A mapper that matches
         * keys by property name treats each spelling literally.
         */
        private String MPI;
        /**
         * Typed Object, so the setter accepts any value, such as a string, a number, a map or a
         * list. Code reading it must check the runtime type before casting, or the cast throws
         * ClassCastException.
         */
        private Object RQFL;
        private Object LSH;
        /**
         * Separate from Grdaid. The two fields have no link, and setting one never fills the
         * other.
         */
        private String OTHERGRDAID;
        private String VENDOR_CODE;
        /**
         * This and the following uppercase names ending in QT are ordinary independent String
         * fields. None of them is read or written by any accessor except its own.
         */
        private String YLFYZFQT;
        private String YWGMQT;
        private String BLSQT;
        private String FQBSQT;
        private String MQBSQT;
        private String TBBSQT;
        private String ZNBSQT;
        private String CJQT;
        private String SFYY;
        private String QCSM;
        /**
         * Object-typed like RQFL, so its contents have no fixed shape here. Readers must inspect
         * the runtime type, and null is the starting value.
         */
        private Object LABELNAMES;
        private String QYZT;
        /**
         * Differs from LABELNAMES in both spelling and derived property name: labels versus
         * LABELNAMES. The two are unrelated storage.
         */
        private Object Labels;
        /**
         * Differs from the String field Qybz only by letter case and type. getQybz derives the
         * property qybz and getQYBZ derives QYBZ, so they are two separate properties, and setting
         * one leaves the other as it was.
         */
        private Object QYBZ;
        private Object JTDAID;
        private String DAZT;
        /**
         * These four fields use the unbounded wildcard List<?>. Elements read from them come out
         * as Object, and only null can be added through such a reference. Code that fills them
         * must build a list of a concrete element type and pass it to the setter. Each starts as
         * null.
         */
        private List<?> JWJBS;
        private List<?> JWSSS;
        private List<?> JWWSS;
        private List<?> JWSXS;

        /**
         * Returns the stored Object as is, with no copy. If it holds a mutable structure, changes
         * made through the returned reference show up in this record.
         */
        public Object getLabels() {
            return Labels;
        }

        public void setLabels(Object Labels) {
            this.Labels = Labels;
        }

        /**
         * Returns the Object field, not the String from getQybz. A caller who picks the wrong one
         * of these two case-variant getters gets a different value, which is possibly null.
         */
        public Object getQYBZ() {
            return QYBZ;
        }

        public void setQYBZ(Object QYBZ) {
            this.QYBZ = QYBZ;
        }

        /**
         * Plain pass-through of a String. No accessor in this record trims, validates or converts
         * text, so empty or blank strings come back exactly as stored.
         */
        public String getQYZT() {
            return QYZT;
        }

        public void setQYZT(String QYZT) {
            this.QYZT = QYZT;
        }

        /**
         * Object-typed, so a caller that expects a specific type must check it with instanceof
         * first. Null comes back until the setter runs.
         */
        public Object getJTDAID() {
            return JTDAID;
        }

        public void setJTDAID(Object JTDAID) {
            this.JTDAID = JTDAID;
        }

        /**
         * Returns null until setGrdaid runs. The getter never falls back to OTHERGRDAID or any
         * other field when this one is empty.
         */
        public String getGrdaid() {
            return Grdaid;
        }

        public void setGrdaid(String Grdaid) {
            this.Grdaid = Grdaid;
        }

        public String getJkdabh() {
            return Jkdabh;
        }

        public void setJkdabh(String Jkdabh) {
            this.Jkdabh = Jkdabh;
        }

        public String getXm() {
            return Xm;
        }

        public void setXm(String Xm) {
            this.Xm = Xm;
        }

        public String getXb() {
            return Xb;
        }

        public void setXb(String Xb) {
            this.Xb = Xb;
        }

        public String getCsrq() {
            return Csrq;
        }

        public void setCsrq(String Csrq) {
            this.Csrq = Csrq;
        }

        public String getZjlx() {
            return Zjlx;
        }

        public void setZjlx(String Zjlx) {
            this.Zjlx = Zjlx;
        }

        public String getZjhm() {
            return Zjhm;
        }

        public void setZjhm(String Zjhm) {
            this.Zjhm = Zjhm;
        }

        public String getHj() {
            return Hj;
        }

        public void setHj(String Hj) {
            this.Hj = Hj;
        }

        public String getHzlxbm() {
            return Hzlxbm;
        }

        public void setHzlxbm(String Hzlxbm) {
            this.Hzlxbm = Hzlxbm;
        }

        public String getGj() {
            return Gj;
        }

        public void setGj(String Gj) {
            this.Gj = Gj;
        }

        public String getMzbm() {
            return Mzbm;
        }

        public void setMzbm(String Mzbm) {
            this.Mzbm = Mzbm;
        }

        public String getWhcdbm() {
            return Whcdbm;
        }

        public void setWhcdbm(String Whcdbm) {
            this.Whcdbm = Whcdbm;
        }

        public String getZylbbm() {
            return Zylbbm;
        }

        public void setZylbbm(String Zylbbm) {
            this.Zylbbm = Zylbbm;
        }

        public String getXxbm() {
            return Xxbm;
        }

        public void setXxbm(String Xxbm) {
            this.Xxbm = Xxbm;
        }

        public String getRhxxbm() {
            return Rhxxbm;
        }

        public void setRhxxbm(String Rhxxbm) {
            this.Rhxxbm = Rhxxbm;
        }

        public String getHyzk() {
            return Hyzk;
        }

        public void setHyzk(String Hyzk) {
            this.Hyzk = Hyzk;
        }

        public String getYlfyzfdm() {
            return Ylfyzfdm;
        }

        public void setYlfyzfdm(String Ylfyzfdm) {
            this.Ylfyzfdm = Ylfyzfdm;
        }

        public String getYlfyzfmc() {
            return Ylfyzfmc;
        }

        public void setYlfyzfmc(String Ylfyzfmc) {
            this.Ylfyzfmc = Ylfyzfmc;
        }

        public String getSbkh() {
            return Sbkh;
        }

        public void setSbkh(String Sbkh) {
            this.Sbkh = Sbkh;
        }

        /**
         * Like every accessor here, it has no side effects. Calling getters in any order, any
         * number of times, returns the same stored reference.
         */
        public String getYbkh() {
            return Ybkh;
        }

        public void setYbkh(String Ybkh) {
            this.Ybkh = Ybkh;
        }

        public String getDzyjdz() {
            return Dzyjdz;
        }

        public void setDzyjdz(String Dzyjdz) {
            this.Dzyjdz = Dzyjdz;
        }

        public String getGzdwyb() {
            return Gzdwyb;
        }

        public void setGzdwyb(String Gzdwyb) {
            this.Gzdwyb = Gzdwyb;
        }

        public String getGzdwmc() {
            return Gzdwmc;
        }

        public void setGzdwmc(String Gzdwmc) {
            this.Gzdwmc = Gzdwmc;
        }

        public String getGzdwdz() {
            return Gzdwdz;
        }

        public void setGzdwdz(String Gzdwdz) {
            this.Gzdwdz = Gzdwdz;
        }

        public String getSjhm() {
            return Sjhm;
        }

        public void setSjhm(String Sjhm) {
            this.Sjhm = Sjhm;
        }

        public String getDhhm() {
            return Dhhm;
        }

        public void setDhhm(String Dhhm) {
            this.Dhhm = Dhhm;
        }

        public String getCzlx() {
            return Czlx;
        }

        public void setCzlx(String Czlx) {
            this.Czlx = Czlx;
        }

        public String getJzdXzqh() {
            return JzdXzqh;
        }

        public void setJzdXzqh(String JzdXzqh) {
            this.JzdXzqh = JzdXzqh;
        }

        public String getJzdShebm() {
            return JzdShebm;
        }

        public void setJzdShebm(String JzdShebm) {
            this.JzdShebm = JzdShebm;
        }

        public String getJzdShe() {
            return JzdShe;
        }

        public void setJzdShe(String JzdShe) {
            this.JzdShe = JzdShe;
        }

        public String getJzdShibm() {
            return JzdShibm;
        }

        public void setJzdShibm(String JzdShibm) {
            this.JzdShibm = JzdShibm;
        }

        public String getJzdShi() {
            return JzdShi;
        }

        public void setJzdShi(String JzdShi) {
            this.JzdShi = JzdShi;
        }

        public String getJzdXiabm() {
            return JzdXiabm;
        }

        public void setJzdXiabm(String JzdXiabm) {
            this.JzdXiabm = JzdXiabm;
        }

        public String getJzdXia() {
            return JzdXia;
        }

        public void setJzdXia(String JzdXia) {
            this.JzdXia = JzdXia;
        }

        public String getJzdXngbm() {
            return JzdXngbm;
        }

        public void setJzdXngbm(String JzdXngbm) {
            this.JzdXngbm = JzdXngbm;
        }

        public String getJzdXng() {
            return JzdXng;
        }

        public void setJzdXng(String JzdXng) {
            this.JzdXng = JzdXng;
        }

        public String getJzdCun() {
            return JzdCun;
        }

        public void setJzdCun(String JzdCun) {
            this.JzdCun = JzdCun;
        }

        public String getJzdNong() {
            return JzdNong;
        }

        public void setJzdNong(String JzdNong) {
            this.JzdNong = JzdNong;
        }

        public String getJzdLh() {
            return JzdLh;
        }

        public void setJzdLh(String JzdLh) {
            this.JzdLh = JzdLh;
        }

        public String getJzdMph() {
            return JzdMph;
        }

        public void setJzdMph(String JzdMph) {
            this.JzdMph = JzdMph;
        }

        public String getJzdJwbm() {
            return JzdJwbm;
        }

        public void setJzdJwbm(String JzdJwbm) {
            this.JzdJwbm = JzdJwbm;
        }

        public String getJzdJw() {
            return JzdJw;
        }

        public void setJzdJw(String JzdJw) {
            this.JzdJw = JzdJw;
        }

        /**
         * Returns only the stored string. It does not join the Jzd-prefixed parts, so an empty
         * result says nothing about whether those parts are set.
         */
        public String getJzdz() {
            return Jzdz;
        }

        public void setJzdz(String Jzdz) {
            this.Jzdz = Jzdz;
        }

        public String getHjdXzqh() {
            return HjdXzqh;
        }

        public void setHjdXzqh(String HjdXzqh) {
            this.HjdXzqh = HjdXzqh;
        }

        public String getHjdShebm() {
            return HjdShebm;
        }

        public void setHjdShebm(String HjdShebm) {
            this.HjdShebm = HjdShebm;
        }

        public String getHjdShe() {
            return HjdShe;
        }

        public void setHjdShe(String HjdShe) {
            this.HjdShe = HjdShe;
        }

        public String getHjdShibm() {
            return HjdShibm;
        }

        public void setHjdShibm(String HjdShibm) {
            this.HjdShibm = HjdShibm;
        }

        public String getHjdShi() {
            return HjdShi;
        }

        public void setHjdShi(String HjdShi) {
            this.HjdShi = HjdShi;
        }

        public String getHjdXiabm() {
            return HjdXiabm;
        }

        public void setHjdXiabm(String HjdXiabm) {
            this.HjdXiabm = HjdXiabm;
        }

        public String getHjdXia() {
            return HjdXia;
        }

        public void setHjdXia(String HjdXia) {
            this.HjdXia = HjdXia;
        }

        public String getHjdXngbm() {
            return HjdXngbm;
        }

        public void setHjdXngbm(String HjdXngbm) {
            this.HjdXngbm = HjdXngbm;
        }

        public String getHjdXng() {
            return HjdXng;
        }

        public void setHjdXng(String HjdXng) {
            this.HjdXng = HjdXng;
        }

        public String getHjdCun() {
            return HjdCun;
        }

        public void setHjdCun(String HjdCun) {
            this.HjdCun = HjdCun;
        }

        public String getHjdNong() {
            return HjdNong;
        }

        public void setHjdNong(String HjdNong) {
            this.HjdNong = HjdNong;
        }

        public String getHjdLh() {
            return HjdLh;
        }

        public void setHjdLh(String HjdLh) {
            this.HjdLh = HjdLh;
        }

        public String getHjdMph() {
            return HjdMph;
        }

        public void setHjdMph(String HjdMph) {
            this.HjdMph = HjdMph;
        }

        public String getHjdJwbm() {
            return HjdJwbm;
        }

        public void setHjdJwbm(String HjdJwbm) {
            this.HjdJwbm = HjdJwbm;
        }

        public String getHjdJw() {
            return HjdJw;
        }

        public void setHjdJw(String HjdJw) {
            this.HjdJw = HjdJw;
        }

        /**
         * Independent of the Hjd-prefixed getters above; a value here can coexist with nulls in
         * all of those fields.
         */
        public String getHkdz() {
            return Hkdz;
        }

        public void setHkdz(String Hkdz) {
            this.Hkdz = Hkdz;
        }

        public String getHkdzyb() {
            return Hkdzyb;
        }

        public void setHkdzyb(String Hkdzyb) {
            this.Hkdzyb = Hkdzyb;
        }

        public String getLxrxm() {
            return Lxrxm;
        }

        public void setLxrxm(String Lxrxm) {
            this.Lxrxm = Lxrxm;
        }

        public String getLxrgx() {
            return Lxrgx;
        }

        public void setLxrgx(String Lxrgx) {
            this.Lxrgx = Lxrgx;
        }

        public String getLxrgxmc() {
            return Lxrgxmc;
        }

        public void setLxrgxmc(String Lxrgxmc) {
            this.Lxrgxmc = Lxrgxmc;
        }

        public String getLxrdz() {
            return Lxrdz;
        }

        public void setLxrdz(String Lxrdz) {
            this.Lxrdz = Lxrdz;
        }

        public String getLxrdw() {
            return Lxrdw;
        }

        public void setLxrdw(String Lxrdw) {
            this.Lxrdw = Lxrdw;
        }

        public String getLxryb() {
            return Lxryb;
        }

        public void setLxryb(String Lxryb) {
            this.Lxryb = Lxryb;
        }

        public String getLxrdh() {
            return Lxrdh;
        }

        public void setLxrdh(String Lxrdh) {
            this.Lxrdh = Lxrdh;
        }

        public String getYwgmsbz() {
            return Ywgmsbz;
        }

        public void setYwgmsbz(String Ywgmsbz) {
            this.Ywgmsbz = Ywgmsbz;
        }

        public String getYwgmdm() {
            return Ywgmdm;
        }

        public void setYwgmdm(String Ywgmdm) {
            this.Ywgmdm = Ywgmdm;
        }

        public String getYwgmmc() {
            return Ywgmmc;
        }

        public void setYwgmmc(String Ywgmmc) {
            this.Ywgmmc = Ywgmmc;
        }

        public String getBlsbz() {
            return Blsbz;
        }

        public void setBlsbz(String Blsbz) {
            this.Blsbz = Blsbz;
        }

        public String getBlsdm() {
            return Blsdm;
        }

        public void setBlsdm(String Blsdm) {
            this.Blsdm = Blsdm;
        }

        public String getBlsmc() {
            return Blsmc;
        }

        public void setBlsmc(String Blsmc) {
            this.Blsmc = Blsmc;
        }

        public String getBlhxp() {
            return Blhxp;
        }

        public void setBlhxp(String Blhxp) {
            this.Blhxp = Blhxp;
        }

        public String getBldw() {
            return Bldw;
        }

        public void setBldw(String Bldw) {
            this.Bldw = Bldw;
        }

        public String getBlsx() {
            return Blsx;
        }

        public void setBlsx(String Blsx) {
            this.Blsx = Blsx;
        }

        public String getFqbsdm() {
            return Fqbsdm;
        }

        public void setFqbsdm(String Fqbsdm) {
            this.Fqbsdm = Fqbsdm;
        }

        public String getFqbsmc() {
            return Fqbsmc;
        }

        public void setFqbsmc(String Fqbsmc) {
            this.Fqbsmc = Fqbsmc;
        }

        public String getMqbsdm() {
            return Mqbsdm;
        }

        public void setMqbsdm(String Mqbsdm) {
            this.Mqbsdm = Mqbsdm;
        }

        public String getMqbsmc() {
            return Mqbsmc;
        }

        public void setMqbsmc(String Mqbsmc) {
            this.Mqbsmc = Mqbsmc;
        }

        public String getTbbsdm() {
            return Tbbsdm;
        }

        public void setTbbsdm(String Tbbsdm) {
            this.Tbbsdm = Tbbsdm;
        }

        public String getTbbsmc() {
            return Tbbsmc;
        }

        public void setTbbsmc(String Tbbsmc) {
            this.Tbbsmc = Tbbsmc;
        }

        public String getZnbsdm() {
            return Znbsdm;
        }

        public void setZnbsdm(String Znbsdm) {
            this.Znbsdm = Znbsdm;
        }

        public String getZnbsmc() {
            return Znbsmc;
        }

        public void setZnbsmc(String Znbsmc) {
            this.Znbsmc = Znbsmc;
        }

        public String getYcbs() {
            return Ycbs;
        }

        public void setYcbs(String Ycbs) {
            this.Ycbs = Ycbs;
        }

        public String getYcbm() {
            return Ycbm;
        }

        public void setYcbm(String Ycbm) {
            this.Ycbm = Ycbm;
        }

        public String getCjdm() {
            return Cjdm;
        }

        public void setCjdm(String Cjdm) {
            this.Cjdm = Cjdm;
        }

        public String getCjmc() {
            return Cjmc;
        }

        public void setCjmc(String Cjmc) {
            this.Cjmc = Cjmc;
        }

        public String getCfpfssmc() {
            return Cfpfssmc;
        }

        public void setCfpfssmc(String Cfpfssmc) {
            this.Cfpfssmc = Cfpfssmc;
        }

        public String getRllxdm() {
            return Rllxdm;
        }

        public void setRllxdm(String Rllxdm) {
            this.Rllxdm = Rllxdm;
        }

        public String getRllxmc() {
            return Rllxmc;
        }

        public void setRllxmc(String Rllxmc) {
            this.Rllxmc = Rllxmc;
        }

        public String getYsmc() {
            return Ysmc;
        }

        public void setYsmc(String Ysmc) {
            this.Ysmc = Ysmc;
        }

        public String getCsmc() {
            return Csmc;
        }

        public void setCsmc(String Csmc) {
            this.Csmc = Csmc;
        }

        public String getQxlmc() {
            return Qxlmc;
        }

        public void setQxlmc(String Qxlmc) {
            this.Qxlmc = Qxlmc;
        }

        public String getJbsbz() {
            return Jbsbz;
        }

        public void setJbsbz(String Jbsbz) {
            this.Jbsbz = Jbsbz;
        }

        public String getSssbz() {
            return Sssbz;
        }

        public void setSssbz(String Sssbz) {
            this.Sssbz = Sssbz;
        }

        public String getWasbz() {
            return Wasbz;
        }

        public void setWasbz(String Wasbz) {
            this.Wasbz = Wasbz;
        }

        public String getSxsbz() {
            return Sxsbz;
        }

        public void setSxsbz(String Sxsbz) {
            this.Sxsbz = Sxsbz;
        }

        public String getDawsbz() {
            return Dawsbz;
        }

        public void setDawsbz(String Dawsbz) {
            this.Dawsbz = Dawsbz;
        }

        public String getZrysbm() {
            return Zrysbm;
        }

        public void setZrysbm(String Zrysbm) {
            this.Zrysbm = Zrysbm;
        }

        public String getZrysxm() {
            return Zrysxm;
        }

        public void setZrysxm(String Zrysxm) {
            this.Zrysxm = Zrysxm;
        }

        public String getJdrq() {
            return Jdrq;
        }

        public void setJdrq(String Jdrq) {
            this.Jdrq = Jdrq;
        }

        public String getJdysbm() {
            return Jdysbm;
        }

        public void setJdysbm(String Jdysbm) {
            this.Jdysbm = Jdysbm;
        }

        public String getJdysxm() {
            return Jdysxm;
        }

        public void setJdysxm(String Jdysxm) {
            this.Jdysxm = Jdysxm;
        }

        public String getJdjgdm() {
            return Jdjgdm;
        }

        public void setJdjgdm(String Jdjgdm) {
            this.Jdjgdm = Jdjgdm;
        }

        public String getJdjgmc() {
            return Jdjgmc;
        }

        public void setJdjgmc(String Jdjgmc) {
            this.Jdjgmc = Jdjgmc;
        }

        public String getShbz() {
            return Shbz;
        }

        public void setShbz(String Shbz) {
            this.Shbz = Shbz;
        }

        public String getShrq() {
            return Shrq;
        }

        public void setShrq(String Shrq) {
            this.Shrq = Shrq;
        }

        public String getShysbm() {
            return Shysbm;
        }

        public void setShysbm(String Shysbm) {
            this.Shysbm = Shysbm;
        }

        public String getShysxm() {
            return Shysxm;
        }

        public void setShysxm(String Shysxm) {
            this.Shysxm = Shysxm;
        }

        public String getZxbz() {
            return Zxbz;
        }

        public void setZxbz(String Zxbz) {
            this.Zxbz = Zxbz;
        }

        public String getZxyy() {
            return Zxyy;
        }

        public void setZxyy(String Zxyy) {
            this.Zxyy = Zxyy;
        }

        public String getZxrq() {
            return Zxrq;
        }

        public void setZxrq(String Zxrq) {
            this.Zxrq = Zxrq;
        }

        public String getSwbz() {
            return Swbz;
        }

        public void setSwbz(String Swbz) {
            this.Swbz = Swbz;
        }

        public String getSwrq() {
            return Swrq;
        }

        public void setSwrq(String Swrq) {
            this.Swrq = Swrq;
        }

        public String getSwyy() {
            return Swyy;
        }

        public void setSwyy(String Swyy) {
            this.Swyy = Swyy;
        }

        public String getYwgljgdm() {
            return Ywgljgdm;
        }

        public void setYwgljgdm(String Ywgljgdm) {
            this.Ywgljgdm = Ywgljgdm;
        }

        public String getYwgljgmc() {
            return Ywgljgmc;
        }

        public void setYwgljgmc(String Ywgljgmc) {
            this.Ywgljgmc = Ywgljgmc;
        }

        public String getGxtddm() {
            return Gxtddm;
        }

        public void setGxtddm(String Gxtddm) {
            this.Gxtddm = Gxtddm;
        }

        public String getGxtdmc() {
            return Gxtdmc;
        }

        public void setGxtdmc(String Gxtdmc) {
            this.Gxtdmc = Gxtdmc;
        }

        /**
         * Returns the String field. Its property name qybz stays distinct from QYBZ only because
         * the JavaBeans rule lowercases the first letter here but not in getQYBZ.
         */
        public String getQybz() {
            return Qybz;
        }

        public void setQybz(String Qybz) {
            this.Qybz = Qybz;
        }

        public String getQytddm() {
            return Qytddm;
        }

        public void setQytddm(String Qytddm) {
            this.Qytddm = Qytddm;
        }

        public String getQytdmc() {
            return Qytdmc;
        }

        public void setQytdmc(String Qytdmc) {
            this.Qytdmc = Qytdmc;
        }

        public String getQyysbm() {
            return Qyysbm;
        }

        public void setQyysbm(String Qyysbm) {
            this.Qyysbm = Qyysbm;
        }

        public String getQyysxm() {
            return Qyysxm;
        }

        public void setQyysxm(String Qyysxm) {
            this.Qyysxm = Qyysxm;
        }

        /**
         * Both of the first two letters are uppercase, so the derived property name stays MPI. A
         * mapper expecting mpi would not match it.
         */
        public String getMPI() {
            return MPI;
        }

        public void setMPI(String MPI) {
            this.MPI = MPI;
        }

        /**
         * Returns whatever was last stored, of any type. For example, a value set as a Number
         * comes back as that Number, and casting it to String throws.
         */
        public Object getRQFL() {
            return RQFL;
        }

        public void setRQFL(Object RQFL) {
            this.RQFL = RQFL;
        }

        public Object getLSH() {
            return LSH;
        }

        public void setLSH(Object LSH) {
            this.LSH = LSH;
        }

        /**
         * Unrelated to getGrdaid. Each returns only its own field, and either may be null while
         * the other is set.
         */
        public String getOTHERGRDAID() {
            return OTHERGRDAID;
        }

        public void setOTHERGRDAID(String OTHERGRDAID) {
            this.OTHERGRDAID = OTHERGRDAID;
        }

        /**
         * The underscore survives in the derived property name VENDOR_CODE. The JavaBeans rule
         * only strips the get prefix and lowercases the first letter, and it skips even that when
         * the second letter is uppercase.
         */
        public String getVENDOR_CODE() {
            return VENDOR_CODE;
        }

        public void setVENDOR_CODE(String VENDOR_CODE) {
            this.VENDOR_CODE = VENDOR_CODE;
        }

        public String getYLFYZFQT() {
            return YLFYZFQT;
        }

        public void setYLFYZFQT(String YLFYZFQT) {
            this.YLFYZFQT = YLFYZFQT;
        }

        public String getYWGMQT() {
            return YWGMQT;
        }

        public void setYWGMQT(String YWGMQT) {
            this.YWGMQT = YWGMQT;
        }

        public String getBLSQT() {
            return BLSQT;
        }

        public void setBLSQT(String BLSQT) {
            this.BLSQT = BLSQT;
        }

        public String getFQBSQT() {
            return FQBSQT;
        }

        public void setFQBSQT(String FQBSQT) {
            this.FQBSQT = FQBSQT;
        }

        public String getMQBSQT() {
            return MQBSQT;
        }

        public void setMQBSQT(String MQBSQT) {
            this.MQBSQT = MQBSQT;
        }

        public String getTBBSQT() {
            return TBBSQT;
        }

        public void setTBBSQT(String TBBSQT) {
            this.TBBSQT = TBBSQT;
        }

        public String getZNBSQT() {
            return ZNBSQT;
        }

        public void setZNBSQT(String ZNBSQT) {
            this.ZNBSQT = ZNBSQT;
        }

        public String getCJQT() {
            return CJQT;
        }

        public void setCJQT(String CJQT) {
            this.CJQT = CJQT;
        }

        public String getSFYY() {
            return SFYY;
        }

        public void setSFYY(String SFYY) {
            this.SFYY = SFYY;
        }

        public String getQCSM() {
            return QCSM;
        }

        public void setQCSM(String QCSM) {
            this.QCSM = QCSM;
        }

        /**
         * Returns the raw Object with no conversion. A caller that needs text must check whether
         * it is a String, a collection or null before using it.
         */
        public Object getLABELNAMES() {
            return LABELNAMES;
        }

        public void setLABELNAMES(Object LABELNAMES) {
            this.LABELNAMES = LABELNAMES;
        }

        public String getDAZT() {
            return DAZT;
        }

        public void setDAZT(String DAZT) {
            this.DAZT = DAZT;
        }

        /**
         * Returns the stored list reference. Callers can remove elements through it, and the
         * removal shows in this record, but the wildcard type stops them from adding non-null
         * elements.
         */
        public List<?> getJWJBS() {
            return JWJBS;
        }

        /**
         * Stores the given list by reference. Later changes the caller makes to it appear here,
         * and passing null resets the field to its initial state.
         */
        public void setJWJBS(List<?> JWJBS) {
            this.JWJBS = JWJBS;
        }

        public List<?> getJWSSS() {
            return JWSSS;
        }

        public void setJWSSS(List<?> JWSSS) {
            this.JWSSS = JWSSS;
        }

        /**
         * Same contract as the other wildcard getters: reads give Object elements, and a null
         * return means the setter never ran or was passed null.
         */
        public List<?> getJWWSS() {
            return JWWSS;
        }

        public void setJWWSS(List<?> JWWSS) {
            this.JWWSS = JWWSS;
        }

        public List<?> getJWSXS() {
            return JWSXS;
        }

        /**
         * The last accessor in the record. Like the others, it replaces only its own field and
         * leaves the other three wildcard lists untouched.
         */
        public void setJWSXS(List<?> JWSXS) {
            this.JWSXS = JWSXS;
        }
    }
}
