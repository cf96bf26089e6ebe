/*
 * Part of the backend stand-in (see Backend): the resident's account.
 */
package backend;

import com.google.gson.JsonObject;

class AccountApi {

    static void register(Backend b) {
        b.open("POST", "api/Accounts/LoginByPassword", c -> {
            JsonObject resident = b.find("residents", "Mobile", c.field("Mobile"));
            if (resident == null || Backend.str(resident, "Password").isEmpty()
                    || !Backend.str(resident, "Password").equals(c.field("Password"))) {
                c.fail("手机号或密码错误");
                return;
            }
            c.ok(login(b, resident));
        });
        b.secured("GET", "api/Accounts/UserInfo", c -> c.ok(userInfo(c.resident)));
    }

    /** The login answer: the token, and whether the resident has a password. */
    static JsonObject login(Backend b, JsonObject resident) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Token", b.issueToken(resident));
        answer.addProperty("HasPassword", !Backend.str(resident, "Password").isEmpty());
        return answer;
    }

    /** The resident as the app's UserInfo reads it, without the password. */
    static JsonObject userInfo(JsonObject resident) {
        JsonObject info = resident.deepCopy();
        info.remove("Password");
        return info;
    }
}
