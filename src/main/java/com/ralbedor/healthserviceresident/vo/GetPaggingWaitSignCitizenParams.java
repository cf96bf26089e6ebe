/*
 * Gathers the values for a paged lookup into one mutable holder: hospital, identity and name
 * filters, label codes, committee code and name, a group ID and a doctor ID, plus page index and
 * size. Each field starts as null, or zero for the two page numbers, until its setter is called,
 * and nothing here checks the values or their combination.
 */
package com.ralbedor.healthserviceresident.vo;

public class GetPaggingWaitSignCitizenParams {
    private String HospitalId;
    private String HospitalName;
    private String IdentityNo;
    private String Name;
    private String Zjlx;
    private String LabelCodes;
    /**
     * PageIndex and PageSize are primitive ints, so an unset page reads as 0 rather than null, and
     * callers cannot tell an unset value from an explicit zero.
     */
    private int PageIndex;
    private int PageSize;
    /**
     * The triple m in CommmitteeCode and CommmitteeName carries into their getter and setter
     * names, so callers must use that exact spelling.
     */
    private String CommmitteeCode;
    private String CommmitteeName;

    /**
     * 趸交/月缴 随访标记分组ID
     */
    private String GroupId;
    /**
     * 当前登录人ID
     */
    private String DoctorId;



  public String getHospitalId() {
    return HospitalId;
  }

  public void setHospitalId(String hospitalId) {
    HospitalId = hospitalId;
  }

  public String getHospitalName() {
    return HospitalName;
  }

  public void setHospitalName(String hospitalName) {
    HospitalName = hospitalName;
  }

  public String getIdentityNo() {
    return IdentityNo;
  }

  public void setIdentityNo(String identityNo) {
    IdentityNo = identityNo;
  }

  public String getName() {
    return Name;
  }

  public void setName(String name) {
    Name = name;
  }

  public String getZjlx() {
    return Zjlx;
  }

  public void setZjlx(String zjlx) {
    Zjlx = zjlx;
  }

  public String getLabelCodes() {
    return LabelCodes;
  }

  public void setLabelCodes(String labelCodes) {
    LabelCodes = labelCodes;
  }

  public int getPageIndex() {
    return PageIndex;
  }

  public void setPageIndex(int pageIndex) {
    PageIndex = pageIndex;
  }

  public int getPageSize() {
    return PageSize;
  }

  public void setPageSize(int pageSize) {
    PageSize = pageSize;
  }

  public String getCommmitteeCode() {
    return CommmitteeCode;
  }

  public void setCommmitteeCode(String commmitteeCode) {
    CommmitteeCode = commmitteeCode;
  }

  public String getCommmitteeName() {
    return CommmitteeName;
  }

  public void setCommmitteeName(String commmitteeName) {
    CommmitteeName = commmitteeName;
  }

  public String getGroupId() {
    return GroupId;
  }

  public void setGroupId(String groupId) {
    GroupId = groupId;
  }

  public String getDoctorId() {
    return DoctorId;
  }

  public void setDoctorId(String doctorId) {
    DoctorId = doctorId;
  }


}
