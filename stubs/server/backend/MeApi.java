/*
 * Part of the backend stand-in (see Backend): the me tab's share link, privacy policy and
 * scanned login codes.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

class MeApi {

    static void register(Backend b) {
        b.open("GET", "api/Version/LastestVersionInfo", c -> {
            JsonObject version = latest(b, "appVersions", "VersionCode");
            if (version == null) {
                c.fail("暂无版本信息");
                return;
            }
            JsonObject info = new JsonObject();
            info.addProperty("VersionName", Backend.str(version, "VersionName"));
            String page = Backend.str(version, "SharePage");
            info.addProperty("Share", page.isEmpty() ? null : b.getAddress() + page);
            c.ok(info);
        });
        b.open("GET", "page/download/{code}", c -> {
            JsonObject version = b.find("appVersions", "VersionCode", c.param("code"));
            c.html(version == null ? "<html><body><p>未找到该版本</p></body></html>"
                    : "<html><head><title>下载</title></head><body><h3>居民健康服务</h3><p>版本："
                    + Backend.str(version, "VersionName") + "</p></body></html>");
        });
        b.secured("GET", "api/Accounts/PrimacyPolicyInfo", c -> {
            JsonObject policy = latest(b, "privacyPolicies", "Version");
            if (policy == null) {
                c.fail("暂无隐私协议");
                return;
            }
            JsonObject info = new JsonObject();
            info.addProperty("Url", policyPage(b, policy));
            c.ok(info);
        });
        // The resident agrees to the newest policy, the one that the user-info answer told of.
        b.secured("POST", "api/Accounts/AgreePrimacyPolicy", c -> {
            if (agreeToNewestPolicy(b, c.resident)) {
                c.ok(null);
            } else {
                c.fail("暂无隐私协议");
            }
        });
        b.open("GET", "page/privacy/{version}", c -> {
            JsonObject policy = b.find("privacyPolicies", "Version", c.param("version"));
            c.html(policy == null ? "<html><body><p>未找到隐私协议</p></body></html>"
                    : "<html><head><title>隐私协议</title></head><body><h3>隐私协议</h3><p>"
                    + Backend.str(policy, "Content") + "</p></body></html>");
        });
        b.secured("GET", "api/Accounts/ScanLoginInfo", c -> {
            JsonObject login = unused(c, c.param("code"));
            if (login != null) {
                JsonObject info = new JsonObject();
                info.addProperty("DoctorName", Backend.str(login, "DoctorName"));
                c.ok(info);
            }
        });
        b.secured("POST", "api/Accounts/ScanLoginConfirm", c -> {
            JsonObject login = unused(c, c.field("Code"));
            if (login != null) {
                login.addProperty("ConfirmedBy", Backend.str(c.resident, "UID"));
                c.ok(null);
            }
        });
    }

    /** Records that the resident agrees to the newest policy; false when there is none. */
    static boolean agreeToNewestPolicy(Backend b, JsonObject resident) {
        JsonObject policy = latest(b, "privacyPolicies", "Version");
        if (policy == null) {
            return false;
        }
        resident.addProperty("PrimacyPolicyVersion", policy.get("Version").getAsInt());
        return true;
    }

    /** The address of the policy's page. */
    static String policyPage(Backend b, JsonObject policy) {
        return b.getAddress() + "page/privacy/" + Backend.str(policy, "Version");
    }

    /** The entry with the highest number in the field, or null. */
    static JsonObject latest(Backend b, String key, String field) {
        JsonObject latest = null;
        for (JsonElement e : b.array(key)) {
            JsonObject o = e.getAsJsonObject();
            if (latest == null || o.get(field).getAsInt() > latest.get(field).getAsInt()) {
                latest = o;
            }
        }
        return latest;
    }

    /** The scanned login code if it is known and not yet confirmed; otherwise answers why not. */
    private static JsonObject unused(Backend.Call c, String code) throws IOException {
        JsonObject login = c.backend.find("scanLogins", "Code", code);
        if (login == null) {
            c.fail("无效的登录二维码");
            return null;
        }
        if (!Backend.str(login, "ConfirmedBy").isEmpty()) {
            c.fail("该二维码已失效，请刷新后重新扫描");
            return null;
        }
        return login;
    }
}
