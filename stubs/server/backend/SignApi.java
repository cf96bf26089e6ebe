/*
 * Part of the backend stand-in (see Backend): SMS codes and family-doctor signing.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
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

        b.secured("GET", "api/Signed/GetAllServiceGroup", c -> c.ok(b.array("signTeams")));
        // The street's teams: the code sent may be the street's or one of its neighbourhoods'.
        b.secured("GET", "api/Signed/GetServiceGroupListByStreetId", c -> {
            JsonArray teams = new JsonArray();
            for (JsonElement e : b.array("signTeams")) {
                String streetId = Backend.str(e.getAsJsonObject(), "StreetId");
                if (!streetId.isEmpty() && c.param("streetId").startsWith(streetId)) teams.add(e);
            }
            c.ok(teams);
        });
        b.secured("GET", "api/Signed/GetServiceGroupByMemberId/{docId}", c -> {
            JsonArray teams = new JsonArray();
            for (JsonElement e : b.array("signTeams")) {
                for (JsonElement m : e.getAsJsonObject().getAsJsonArray("Members")) {
                    if (Backend.str(m.getAsJsonObject(), "MemberId").equals(c.param("docId"))) {
                        teams.add(e);
                        break;
                    }
                }
            }
            if (teams.size() == 0) {
                c.fail("未找到该医生所在的服务团队");
                return;
            }
            c.ok(teams);
        });
        b.secured("POST", "api/Signed/CanSignAhead", c -> {
            JsonObject answer = new JsonObject();
            String reason = refusal(b, c.resident, c.field("GroupId"));
            answer.addProperty("CanSign", reason == null);
            answer.addProperty("Reason", reason == null ? "" : reason);
            c.ok(answer);
        });
        // The bags of the hospital for every resident, and those for one of the given crowd labels.
        b.secured("POST", "api/Signed/GetServiceBagAndItemByCategory", c -> {
            Set<String> labels = new HashSet<>(Arrays.asList(c.field("LabelCodes").split(",")));
            JsonArray bags = new JsonArray();
            for (JsonElement e : b.array("serviceBags")) {
                JsonObject bag = e.getAsJsonObject();
                boolean forLabel = bag.getAsJsonArray("LabelCodes").size() == 0;
                for (JsonElement label : bag.getAsJsonArray("LabelCodes")) {
                    forLabel |= labels.contains(label.getAsString());
                }
                if (forLabel && Backend.str(bag, "OrgId").equals(c.field("OrgId"))) bags.add(bag);
            }
            c.ok(bags);
        });
        // One bag with its items and sub-bags, for the signing screen's load-more.
        b.secured("GET", "api/Signed/GetServiceBagAndItemByBagId/{bagId}", c -> {
            JsonObject bag = findBag(b, c.param("bagId"));
            if (bag == null) {
                c.fail("未找到该服务包");
                return;
            }
            c.ok(bag);
        });
        // A signing may start on any of the next seven days.
        b.secured("GET", "api/Signed/GetAllowedSignDate", c -> {
            List<String> dates = new ArrayList<>();
            Calendar day = Calendar.getInstance();
            for (int i = 0; i < 7; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
                dates.add(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
            }
            c.ok(dates);
        });
        b.secured("POST", "api/Signed/GetSignPrice", c -> {
            JsonObject body = c.json();
            double[] price = price(b, body.getAsJsonArray("ServiceBags"), body.getAsJsonArray("ServiceItems"));
            if (price == null) {
                c.fail("请先选择服务包或服务项");
                return;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("OriginalPrice", String.format("%.2f", price[0]));
            answer.addProperty("CurrentPrice", String.format("%.2f", price[1]));
            c.ok(answer);
        });
        b.secured("POST", "api/Signed/GetSignContract", c -> {
            JsonObject body = c.json();
            String xybh = "XY" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                    + String.format("%04d", b.array("signApplications").size() + 1);
            JsonObject answer = new JsonObject();
            answer.addProperty("HtmlContent", contract(b, body, xybh));
            answer.addProperty("Xybh", xybh);
            c.ok(answer);
        });
        // Stores the application as pending ("申请"), in the form the sign records read, with its
        // unpaid order for the chosen bags and items.
        b.secured("POST", "api/Signed/ApplySignForPerson", c -> {
            JsonObject body = c.json();
            JsonObject team = b.find("signTeams", "Id", Backend.str(body, "QYTDBH"));
            String reason = refusal(b, c.resident, Backend.str(body, "QYTDBH"));
            double[] price = price(b, body.getAsJsonArray("ServiceBagIds"), body.getAsJsonArray("ServiceItems"));
            if (reason != null || team == null || price == null || Backend.str(body, "SignImg").isEmpty()) {
                c.fail(reason != null ? reason : team == null ? "服务团队不存在" : price == null ? "请先选择服务包或服务项" : "请签名");
                return;
            }
            String now = Backend.time(0);
            String lsh = "QY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (b.array("signApplications").size() + 1);
            JsonArray bags = new JsonArray();
            for (JsonElement id : body.getAsJsonArray("ServiceBagIds")) bags.add(findBag(b, id.getAsString()));
            JsonObject app = new JsonObject();
            app.addProperty("lsh", lsh);
            app.addProperty("UID", Backend.str(c.resident, "UID"));
            app.addProperty("grdaid", Backend.str(c.resident, "GrdaId"));
            app.addProperty("xm", Backend.str(body, "XM"));
            app.addProperty("zjlx", Backend.str(body, "Zjlx"));
            app.addProperty("zjhm", Backend.str(body, "ZJHM"));
            app.addProperty("qyzt", "申请");
            app.addProperty("qysj", now);
            app.addProperty("qyysbm", Backend.str(body, "QYYSBM"));
            app.addProperty("qyysxm", Backend.str(body, "QYYSXM"));
            app.addProperty("qytdbh", Backend.str(body, "QYTDBH"));
            app.addProperty("qytdmc", Backend.str(body, "QYTDMC"));
            app.addProperty("xyksrq", Backend.str(body, "XYYXRQ"));
            app.addProperty("xyjsrq", endDate(b, Backend.str(body, "XYYXRQ")));
            app.addProperty("QYJGDM", Backend.str(team, "HospitalId"));
            app.addProperty("QYJGMC", Backend.str(team, "HospitalName"));
            app.addProperty("PAYSTATE", "0");
            app.addProperty("PRIMECOST", price[0]);
            app.addProperty("AMOUNT", price[1]);
            app.add("ServiceBags", bags);
            app.add("ServiceItems", body.get("ServiceItems"));
            app.add("ServiceBagItems", body.get("ServiceBagItems"));
            app.add("Labels", body.get("Labels"));
            app.addProperty("XYBH", Backend.str(body, "XYBH"));
            app.addProperty("QYXY", Backend.str(body, "QYXY"));
            app.addProperty("SignImg", Backend.str(body, "SignImg"));
            JsonObject info = new JsonObject();
            info.addProperty("T_SP_ID", Backend.str(team, "HospitalId"));
            info.addProperty("T_SP_TID", "DD" + lsh.substring(2));
            info.addProperty("SIGNLSH", lsh);
            info.addProperty("T_TITLE", Backend.str(body, "QYTDMC") + "签约服务费");
            info.addProperty("T_AMOUNT", Math.round(price[1] * 100));
            info.addProperty("T_DT_SUBMIT", now);
            info.addProperty("T_DT_TIMEEXPIRE", Backend.time(24 * 3600 * 1000L));
            info.addProperty("T_STATE", "0");
            JsonObject order = new JsonObject();
            order.add("orderinfo", info);
            order.add("ServiceBags", bags);
            JsonArray orders = new JsonArray();
            orders.add(order);
            app.add("ORDERS", orders);
            b.array("signApplications").add(app);
            c.ok(lsh);
        });
        b.secured("GET", "api/Signed/GetSystemConfig/{csbm}", c -> c.ok(b.findAll("systemConfigs", "Csbm", c.param("csbm"))));

        // The web pages: the resident's health document and an assessment's result.
        b.secured("GET", "api/Health/HealthDocment", c -> {
            if (Backend.str(c.resident, "GrdaId").isEmpty()) {
                c.fail("您还没有健康档案，请先到您所在的社区建档。");
                return;
            }
            c.ok(b.getAddress() + "page/HealthDocument/" + Backend.str(c.resident, "GrdaId"));
        });
        b.secured("GET", "api/Health/AnalysisRstUrl", c -> c.ok(b.getAddress() + "page/AnalysisResult?uid=" + Backend.str(c.resident, "UID")
                + "&standname=" + URLEncoder.encode(c.param("standname"), "UTF-8") + "&code=" + URLEncoder.encode(c.param("code"), "UTF-8")));
        b.open("GET", "page/HealthDocument/{grdaId}", c -> {
            JsonObject archive = b.find("archives", "Grdaid", c.param("grdaId"));
            JsonObject resident = b.find("residents", "GrdaId", c.param("grdaId"));
            if (archive == null || resident == null) {
                c.html("<html><body><p>未找到健康档案</p></body></html>");
                return;
            }
            c.html("<html><head><title>健康档案</title></head><body><h3>个人健康档案</h3>"
                    + "<p>档案编号：" + Backend.str(archive, "Grdaid") + "</p><p>姓名：" + Backend.str(archive, "Xm")
                    + "</p><p>性别：" + Backend.str(resident, "Gender") + "</p><p>出生日期：" + Backend.str(resident, "BirthDay")
                    + "</p><p>证件号码：" + Backend.str(archive, "Zjhm") + "</p><p>联系电话：" + Backend.str(archive, "Dhhm")
                    + "</p><p>现住址：" + Backend.str(resident, "Jzdz") + "</p><p>建档机构：" + Backend.str(archive, "Jdjgmc") + "</p></body></html>");
        });
        b.open("GET", "page/AnalysisResult", c -> {
            JsonObject resident = b.find("residents", "UID", c.param("uid"));
            c.html("<html><head><title>" + c.param("standname") + "</title></head><body><h3>" + c.param("standname") + "</h3>"
                    + "<p>评估编号：" + c.param("code") + "</p><p>评估对象：" + Backend.str(resident, "Name") + "</p></body></html>");
        });
    }

    /** Why the resident may not sign, or null: an application waits for review, or a signing runs. */
    static String refusal(Backend b, JsonObject resident, String groupId) {
        if (b.find("signTeams", "Id", groupId) == null) {
            return "服务团队不存在";
        }
        for (JsonObject app : b.findAll("signApplications", "UID", Backend.str(resident, "UID"))) {
            if (Backend.str(app, "qyzt").equals("申请")) {
                return "您已向" + Backend.str(app, "qytdmc") + "提交签约申请，正在等待医生审核，不能重复申请。";
            }
            if (Backend.str(app, "qyzt").equals("签约")) {
                return "您已与" + Backend.str(app, "qytdmc") + "签约，签约到期前不能再次签约。";
            }
        }
        return null;
    }

    /** The original and current price of the chosen bags and single items; null when none is chosen. */
    static double[] price(Backend b, JsonArray bagIds, JsonArray itemIds) {
        double[] price = new double[2];
        int chosen = 0;
        for (JsonElement id : bagIds == null ? new JsonArray() : bagIds) {
            JsonObject bag = findBag(b, id.getAsString());
            if (bag != null) {
                price[0] += bag.get("TotalPrice").getAsDouble();
                price[1] += bag.get("DiscountAmount").getAsDouble();
                chosen++;
            }
        }
        for (JsonElement id : itemIds == null ? new JsonArray() : itemIds) {
            JsonObject item = findItem(b.array("serviceBags"), id.getAsString());
            if (item != null) {
                price[0] += item.get("Price").getAsDouble();
                price[1] += item.get("Price").getAsDouble();
                chosen++;
            }
        }
        return chosen == 0 ? null : price;
    }

    static JsonObject findBag(Backend b, String id) {
        for (JsonElement e : b.array("serviceBags")) {
            if (Backend.str(e.getAsJsonObject(), "Id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** An item of the bags or their sub-bags, by its id. */
    static JsonObject findItem(JsonArray bags, String id) {
        for (JsonElement e : bags) {
            for (JsonElement i : e.getAsJsonObject().getAsJsonArray("Items")) {
                JsonObject item = i.getAsJsonObject().getAsJsonObject("Item");
                if (Backend.str(item, "Id").equals(id)) return item;
            }
            JsonObject found = findItem(e.getAsJsonObject().getAsJsonArray("SubBags"), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The last day of a signing that starts on the date: the period is the system setting QYYXQ, in months. */
    static String endDate(Backend b, String start) throws Exception {
        JsonObject months = b.find("systemConfigs", "Csbm", "QYYXQ");
        Calendar end = Calendar.getInstance();
        end.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(start));
        end.add(Calendar.MONTH, months == null ? 12 : Integer.parseInt(Backend.str(months, "Csz")));
        end.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat("yyyy-MM-dd").format(end.getTime());
    }

    static String contract(Backend b, JsonObject app, String xybh) throws Exception {
        StringBuilder bags = new StringBuilder();
        for (JsonElement id : app.getAsJsonArray("ServiceBagIds")) {
            JsonObject bag = findBag(b, id.getAsString());
            if (bag != null) bags.append(bags.length() > 0 ? "、" : "").append(Backend.str(bag, "Name"));
        }
        return "<html><body><h3>家庭医生签约服务协议</h3><p>协议编号：" + xybh + "</p>"
                + "<p>甲方（居民）：" + Backend.str(app, "XM") + "，证件号码：" + Backend.str(app, "ZJHM") + "</p>"
                + "<p>乙方（家庭医生团队）：" + Backend.str(app, "QYTDMC") + "，签约医生：" + Backend.str(app, "QYYSXM") + "</p>"
                + "<p>服务包：" + bags + "</p>"
                + "<p>协议有效期：" + Backend.str(app, "XYYXRQ") + " 至 " + endDate(b, Backend.str(app, "XYYXRQ")) + "</p>"
                + "<p>乙方按所选服务包为甲方提供服务，甲方按约定支付签约服务费。</p></body></html>";
    }

    /**
     * Stores a new 6-digit code for the phone and purpose in b.data "smsCodes" (key
     * "mobile|type") and prints it, as there is no SMS service. Other areas check a code typed in
     * with checkCode.
     */
    static String newCode(Backend b, String mobile, String type) {
        if (!b.data.has("smsCodes")) {
            b.data.add("smsCodes", new JsonObject());
        }
        String code = String.format("%06d", random.nextInt(1000000));
        b.data.getAsJsonObject("smsCodes").addProperty(mobile + "|" + type, code);
        System.out.println("SMS to " + mobile + ": " + code);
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
