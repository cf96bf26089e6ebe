/*
 * Holds one group of departments for appointment scheduling: a group code and name plus a list of
 * SubDepartment entries, each carrying its own department code, names, dates and a numeric sort
 * value, and repeating the group code and name. Both classes hold data only. The sole logic is
 * SubDepartment's STYPE getter. Nothing here checks that a child's SDEPT_CODE matches its
 * parent's.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * renaming fields makes earlier serialized copies fail to load.
 */
public class ScheduleDepartment implements Serializable {

    private String SDEPT_CODE;  //科室类型CODE
    private String SDEPT_NAME;  //科室类型名称
    /**
     * Getter and setter pass the list reference straight through with no copy or null default, so
     * callers can get null and see each other's edits.
     */
    private List<SubDepartment> Children;

    public String getSDEPT_CODE() {
        return SDEPT_CODE;
    }

    public void setSDEPT_CODE(String SDEPT_CODE) {
        this.SDEPT_CODE = SDEPT_CODE;
    }

    public String getSDEPT_NAME() {
        return SDEPT_NAME;
    }

    public void setSDEPT_NAME(String SDEPT_NAME) {
        this.SDEPT_NAME = SDEPT_NAME;
    }

    public List<SubDepartment> getChildren() {
        return Children;
    }

    public void setChildren(List<SubDepartment> children) {
        Children = children;
    }

    /**
     * Static nested, so it holds no link to an outer ScheduleDepartment and can stand alone; it
     * must stay Serializable for the parent's list to serialize.
     */
    public static class SubDepartment implements Serializable {
        private String DEPT_CODE;        //科室CODE
        private String SDEPT_CODE;        //科室类型CODE
        private String DEPT_NAME;       //科室名称
        private String DEPT_ENAME;      //科室英文名称
        private String DEPT_PY;        //科室拼音
        private String STYPE;
        private String Icon;
        private String Type;
        private String SDEPT_NAME;
        private String startDate;
        private String endDate;
        /**
         * Defaults to 0.0 when never set, so all unset entries tie when sorted on this value.
         */
        private double hotdeptsort;


        public String getDEPT_CODE() {
            return DEPT_CODE;
        }

        public void setDEPT_CODE(String DEPT_CODE) {
            this.DEPT_CODE = DEPT_CODE;
        }

        public String getDEPT_ENAME() {
            return DEPT_ENAME;
        }

        public void setDEPT_ENAME(String DEPT_ENAME) {
            this.DEPT_ENAME = DEPT_ENAME;
        }

        public String getDEPT_NAME() {
            return DEPT_NAME;
        }

        public void setDEPT_NAME(String DEPT_NAME) {
            this.DEPT_NAME = DEPT_NAME;
        }

        public String getDEPT_PY() {
            return DEPT_PY;
        }

        public void setDEPT_PY(String DEPT_PY) {
            this.DEPT_PY = DEPT_PY;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String icon) {
            Icon = icon;
        }

        public String getSDEPT_CODE() {
            return SDEPT_CODE;
        }

        public void setSDEPT_CODE(String SDEPT_CODE) {
            this.SDEPT_CODE = SDEPT_CODE;
        }

        public String getSDEPT_NAME() {
            return SDEPT_NAME;
        }

        public void setSDEPT_NAME(String SDEPT_NAME) {
            this.SDEPT_NAME = SDEPT_NAME;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public double getHotdeptsort() {
            return hotdeptsort;
        }

        public void setHotdeptsort(double hotdeptsort) {
            this.hotdeptsort = hotdeptsort;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getSTYPE() {
            // Null becomes "" and is written back, so reading changes the field and a later
            // serialization writes "" instead of null.
            if (STYPE == null) STYPE = "";
            return STYPE;
        }

        public void setSTYPE(String STYPE) {
            this.STYPE = STYPE;
        }
    }

}
