/*
 * Part of the backend stand-in (see Backend): real-name certification against the health
 * archives, the temporary archive, the resident's name and ID number, and the resident's doctor
 * teams.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

class CertificationApi {

    static void register(Backend b) {
        // The archives with the name and ID number: none, several, or one whose phone the app
        // compares with the login mobile. A certified resident is answered as certified, for his
        // own name and ID number only. The chosen health tags are kept whatever the outcome.
        b.secured("POST", "api/Certification/VerificationByHealthNoCode", c -> {
            JsonObject body = c.json();
            String name = Backend.str(body, "UserName");
            String identity = Backend.str(body, "Identity");
            if (name.isEmpty() || identity.isEmpty()) {
                c.fail("姓名和身份证号不能为空");
                return;
            }
            boolean confirmed = c.resident.get("Confirmed").getAsInt() == 1;
            if (confirmed && !(name.equals(Backend.str(c.resident, "Name")) && identity.equalsIgnoreCase(Backend.str(c.resident, "IdCard")))) {
                c.fail("您已实名认证，姓名和身份证号不能修改");
                return;
            }
            if (body.has("Tags") && body.get("Tags").isJsonArray()) {
                c.resident.add("Tags", body.get("Tags"));
            }
            JsonArray records = new JsonArray();
            for (JsonElement e : b.array("archives")) {
                JsonObject archive = e.getAsJsonObject();
                if (Backend.str(archive, "Xm").equals(name) && Backend.str(archive, "Zjhm").equalsIgnoreCase(identity)) {
                    records.add(archive);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("Confirmed", confirmed);
            answer.add("RData", confirmed || records.size() == 0 ? null : records);
            c.ok(answer);
        });
        b.secured("POST", "api/Certification/GetHospitalDetailsById", c -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement id : c.json().getAsJsonArray("HospitalIds")) ids.add(id.getAsString());
            JsonArray hospitals = new JsonArray();
            for (String id : ids) {
                JsonObject hospital = b.find("certification", "Id", id);
                if (hospital != null) hospitals.add(hospital);
            }
            c.ok(hospitals);
        });
        // There is no SMS service: the code is stored for the archive's phone (and printed).
        b.secured("GET", "api/Certification/SendGrdaCode/{GrdaID}", c -> {
            JsonObject archive = b.find("archives", "Grdaid", c.param("GrdaID"));
            if (archive == null) {
                c.fail("未找到该个人档案");
                return;
            }
            String code = SignApi.newCode(b, Backend.str(archive, "Dhhm"), "Grda");
            c.ok(code, "IsDisplay");
        });
        // The right code for an archive with the resident's phone certifies him as its person.
        b.secured("POST", "api/Certification/ConfirmGrdaCode", c -> {
            JsonObject archive = b.find("archives", "Grdaid", c.field("GrdaId"));
            if (archive == null || !Backend.str(archive, "Dhhm").equals(Backend.str(c.resident, "Mobile"))) {
                c.fail("未找到预留您手机号码的个人档案");
                return;
            }
            if (!SignApi.checkCode(b, Backend.str(archive, "Dhhm"), "Grda", c.field("Code"))) {
                c.fail("验证码错误");
                return;
            }
            setIdentity(c.resident, Backend.str(archive, "Xm"), Backend.str(archive, "Zjhm"));
            c.resident.addProperty("Confirmed", 1);
            c.resident.addProperty("IsExistYYUser", true);
            c.resident.addProperty("GrdaId", Backend.str(archive, "Grdaid"));
            c.resident.addProperty("Jdjgdm", Backend.str(archive, "Jdjgdm"));
            c.resident.addProperty("Jdjgmc", Backend.str(archive, "Jdjgmc"));
            c.ok(null);
        });
        // A temporary archive held by the resident's institution; the phone is the resident's.
        b.secured("POST", "api/Certification/AddPersonalRecord", c -> {
            JsonObject record = c.json();
            if (Backend.str(record, "Xm").isEmpty() || Backend.str(record, "Zjhm").isEmpty()) {
                c.fail("姓名和身份证号不能为空");
                return;
            }
            if (b.find("archives", "Zjhm", Backend.str(record, "Zjhm")) != null) {
                c.fail("该身份证号已建有个人档案");
                return;
            }
            JsonObject archive = new JsonObject();
            archive.addProperty("Grdaid", "L" + Backend.str(record, "Zjhm"));
            archive.addProperty("Xm", Backend.str(record, "Xm"));
            archive.addProperty("Zjhm", Backend.str(record, "Zjhm"));
            archive.addProperty("Dhhm", Backend.str(c.resident, "Mobile"));
            archive.addProperty("Jdjgdm", Backend.str(c.resident, "Jdjgdm"));
            archive.addProperty("Jdjgmc", Backend.str(c.resident, "Jdjgmc"));
            archive.addProperty("Temporary", true);
            b.array("archives").add(archive);
            c.ok(Backend.str(archive, "Grdaid"));
        });
        b.secured("POST", "api/Accounts/UpdateNameAndId", c -> {
            if (c.resident.get("Confirmed").getAsInt() == 1) {
                c.fail("您已实名认证，姓名和身份证号不能修改");
                return;
            }
            if (c.field("Name").isEmpty() || c.field("IdCard").isEmpty()) {
                c.fail("姓名和身份证号不能为空");
                return;
            }
            setIdentity(c.resident, c.field("Name"), c.field("IdCard"));
            c.ok(null);
        });
        // The teams of the resident's signings in force; without one, the teams of his street.
        b.secured("GET", "api/Signed/GetMyDoctorTeams", c -> {
            Set<String> signed = new HashSet<>();
            for (JsonObject app : b.findAll("signApplications", "UID", Backend.str(c.resident, "UID"))) {
                if (Backend.str(app, "qyzt").equals("签约")) signed.add(Backend.str(app, "qytdbh"));
            }
            JsonArray teams = new JsonArray();
            for (JsonElement e : b.array("signTeams")) {
                JsonObject team = e.getAsJsonObject();
                String streetId = Backend.str(team, "StreetId");
                if (signed.isEmpty() ? !streetId.isEmpty() && Backend.str(c.resident, "JzdXngbm").startsWith(streetId)
                        : signed.contains(Backend.str(team, "Id"))) {
                    JsonObject doctorTeam = new JsonObject();
                    doctorTeam.add("ServiceGroup", team);
                    doctorTeam.add("Doctors", team.get("Members"));
                    teams.add(doctorTeam);
                }
            }
            c.ok(teams);
        });
    }

    /** The name and 18-digit ID number, with the gender and birthday they give. */
    static void setIdentity(JsonObject resident, String name, String idCard) {
        resident.addProperty("Name", name);
        resident.addProperty("IdCard", idCard);
        resident.addProperty("Zjlx", "01");
        if (idCard.length() == 18) {
            resident.addProperty("Gender", (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            resident.addProperty("BirthDay", idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14));
        }
    }
}
