/*
 * One member of a service team, read through getters only. Info starts as "", while the other
 * Strings stay null until filled. It is Serializable, so it can be serialized along with
 * SignServiceGroup.
 */
package com.ralbedor.healthserviceresident.vo.yuanyousign;

import java.io.Serializable;

/**
 * A member (doctor, nurse...) of a service group.
 */
public class SignServiceGroupMember implements Serializable {

    private String Id;
    private String MemberId;
    private String MemberName;
    private String MemberRole;
    private String Info = "";
    private String Imid;

    public String getId() {
        return Id;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public String getMemberRole() {
        return MemberRole;
    }

    public String getInfo() {
        return Info;
    }

    public String getImid() {
        return Imid;
    }
}
