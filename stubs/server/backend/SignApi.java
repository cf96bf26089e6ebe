/*
 * Part of the backend stand-in (see Backend): SMS codes and family-doctor signing.
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class SignApi {

    /** The app's AES key and iv for the SMS code requests' content (see SignUtils.aesEncrypt). */
    static final String AES_KEY = "YOUR_AES_KEY";
    static final String AES_IV = "YOUR_AES_IV";

    private static final Random random = new Random();

    static void register(Backend b) {
        // An SMS code request: BizContent is the AES of {Mobile, Type, Name}, Digest the upper-case
        // MD5 of its fields as "Name=v&Type=v" (sorted, non-null). There is no SMS service: the
        // code is stored and answered with rstMsg "IsDisplay".
        for (String path : new String[]{"api/Accounts/SendSmsCode", "api/Accounts/SendMsgWithName", "api/Accounts/SendFindPasswordCode"}) {
            b.open("POST", path, c -> {
                JsonObject param;
                try {
                    param = Backend.GSON.fromJson(decrypt(c.field("BizContent")), JsonObject.class);
                } catch (Exception e) {
                    c.fail("请求内容无法解密");
                    return;
                }
                if (!digest(param).equalsIgnoreCase(c.field("Digest"))) {
                    c.fail("请求内容校验失败");
                    return;
                }
                String mobile = Backend.str(param, "Mobile");
                if (!mobile.matches("1[3-9]\\d{9}")) {
                    c.fail("手机号码格式不正确");
                    return;
                }
                c.ok(newCode(b, mobile, Backend.str(param, "Type")), "IsDisplay");
            });
        }
        b.open("GET", "api/Accounts/SendCodeFromFamily/{uid}", c -> {
            JsonObject member = b.find("residents", "UID", c.param("uid"));
            if (member == null) {
                c.fail("没有这个家庭成员");
                return;
            }
            c.ok(newCode(b, Backend.str(member, "Mobile"), "Family"), "IsDisplay");
        });
    }

    /**
     * Stores a new 6-digit code for the phone and purpose in b.data "smsCodes" (key
     * "mobile|type"). Other areas check a code typed in with checkCode.
     */
    static String newCode(Backend b, String mobile, String type) {
        if (!b.data.has("smsCodes")) {
            b.data.add("smsCodes", new JsonObject());
        }
        String code = String.format("%06d", random.nextInt(1000000));
        b.data.getAsJsonObject("smsCodes").addProperty(mobile + "|" + type, code);
        return code;
    }

    /** Whether the code is the last one sent to the phone for the purpose; a right code is used up. */
    static boolean checkCode(Backend b, String mobile, String type, String code) {
        JsonObject codes = b.data.getAsJsonObject("smsCodes");
        String key = mobile + "|" + type;
        if (codes == null || code == null || code.isEmpty() || !code.equals(Backend.str(codes, key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    static String decrypt(String content) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(AES_KEY.getBytes(StandardCharsets.UTF_8), 16), "AES"),
                new IvParameterSpec(Arrays.copyOf(AES_IV.getBytes(StandardCharsets.UTF_8), 16)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(content)), StandardCharsets.UTF_8);
    }

    static String digest(JsonObject param) throws Exception {
        Map<String, String> fields = new TreeMap<>();
        for (String key : param.keySet()) {
            if (!param.get(key).isJsonNull()) {
                fields.put(key, param.get(key).getAsString());
            }
        }
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            pairs.add(e.getKey() + "=" + e.getValue());
        }
        StringBuilder hex = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(String.join("&", pairs).getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", x & 0xff));
        }
        return hex.toString();
    }
}
