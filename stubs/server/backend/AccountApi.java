/*
 * Part of the backend stand-in (see Backend): the resident's account.
 */
package backend;

import com.google.gson.JsonObject;

class AccountApi {

    static void register(Backend b) {
        b.open("POST", "api/Accounts/LoginByPassword", c -> {
            JsonObject resident = b.find("residents", "Mobile", c.field("Mobile"));
            if (resident == null || !passwordMatches(resident, c.field("Password"))) {
                c.fail("手机号或密码错误");
                return;
            }
            c.ok(login(b, resident));
        });
        b.secured("GET", "api/Accounts/UserInfo", c -> c.ok(userInfo(b, c.resident)));
        // Code login: the name must be the resident's, the code the last one sent for "LoginOrRegister".
        b.open("POST", "api/Accounts/LoginByCode", c -> {
            JsonObject resident = b.find("residents", "Mobile", c.field("Mobile"));
            if (resident == null) {
                c.fail("该手机号尚未注册，请先注册");
            } else if (!Backend.str(resident, "Name").equals(c.field("Name"))) {
                c.fail("姓名与手机号不一致");
            } else if (!SignApi.checkCode(b, c.field("Mobile"), "LoginOrRegister", c.field("Code"))) {
                c.fail("验证码错误或已失效");
            } else {
                c.ok(login(b, resident));
            }
        });
        // A new resident, without password, archive or certification; logged in at once.
        b.open("POST", "api/Accounts/Register", c -> {
            if (b.find("residents", "Mobile", c.field("Mobile")) != null) {
                c.fail("该手机号已注册，请直接登录");
                return;
            }
            if (!SignApi.checkCode(b, c.field("Mobile"), "LoginOrRegister", c.field("Code"))) {
                c.fail("验证码错误或已失效");
                return;
            }
            String uid = "u" + (1001 + b.array("residents").size());
            JsonObject resident = Backend.GSON.fromJson("{\"Password\": \"\", \"Confirmed\": 0, \"IsExistYYUser\": false, "
                    + "\"Qybz\": \"0\", \"Tags\": [], \"Labels\": []}", JsonObject.class);
            resident.addProperty("UID", uid);
            resident.addProperty("Im_guid", "im_" + uid);
            resident.addProperty("Name", c.field("Name"));
            resident.addProperty("Mobile", c.field("Mobile"));
            // registering agrees to the policy in force (see the login screen's login_agree)
            MeApi.agreeToNewestPolicy(b, resident);
            b.array("residents").add(resident);
            c.ok(login(b, resident));
        });
        b.open("POST", "api/Accounts/SetPassword", c -> {
            JsonObject resident = b.find("residents", "Mobile", c.field("Mobile"));
            if (resident == null) {
                c.fail("该手机号尚未注册，请先注册");
            } else if (c.field("Password").length() < 6) {
                c.fail("密码至少6位");
            } else if (!SignApi.checkCode(b, c.field("Mobile"), "FindPassword", c.field("Code"))) {
                c.fail("验证码错误或已失效");
            } else {
                resident.addProperty("Password", c.field("Password"));
                c.ok(null);
            }
        });
    }

    /** Whether the password is the resident's; a resident without a password has none that matches. */
    static boolean passwordMatches(JsonObject resident, String password) {
        return !Backend.str(resident, "Password").isEmpty() && Backend.str(resident, "Password").equals(password);
    }

    /** The login answer: the token, and whether the resident has a password. */
    static JsonObject login(Backend b, JsonObject resident) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Token", b.issueToken(resident));
        answer.addProperty("HasPassword", !Backend.str(resident, "Password").isEmpty());
        return answer;
    }

    /**
     * The resident as the app's UserInfo reads it, without the password; HasNewPrimacyPolicy when
     * the newest privacy policy is newer than the one he agreed to, with that policy's page.
     */
    static JsonObject userInfo(Backend b, JsonObject resident) {
        JsonObject info = resident.deepCopy();
        info.remove("Password");
        JsonObject policy = MeApi.latest(b, "privacyPolicies", "Version");
        int agreed = resident.has("PrimacyPolicyVersion") ? resident.get("PrimacyPolicyVersion").getAsInt() : 0;
        info.addProperty("HasNewPrimacyPolicy", policy != null && policy.get("Version").getAsInt() > agreed);
        if (policy != null) {
            info.addProperty("PrimacyPolicyUrl", MeApi.policyPage(b, policy));
        }
        return info;
    }
}
