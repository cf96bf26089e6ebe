/*
 * Part of the backend stand-in (see Backend): the resident's electronic health card.
 */
package backend;

import com.google.gson.JsonObject;

class HealthCardApi {

    static void register(Backend b) {
        b.secured("POST", "api/HealthCode/ApplyChqHealthCode", c -> {
            String idNo = c.field("idNo");
            if (b.find("residents", "IdCard", idNo) == null) {
                c.fail("未找到该身份证号的居民档案");
                return;
            }
            if (activeCard(b, "idNo", idNo) != null) {
                c.fail("该居民已申领居民电子健康卡");
                return;
            }
            JsonObject card = new JsonObject();
            card.addProperty("healthCardNo", "HC" + idNo.substring(Math.max(0, idNo.length() - 8)) + (b.array("healthCards").size() + 1));
            card.addProperty("idNo", idNo);
            card.addProperty("accreditname", Backend.str(c.resident, "Name"));
            card.addProperty("accreditid", Backend.str(c.resident, "IdCard"));
            card.addProperty("cancelled", false);
            b.array("healthCards").add(card);
            c.ok(answer(card));
        });
        b.secured("POST", "api/HealthCode/SearchChqHealthCode", c -> {
            JsonObject card = activeCard(b, "idNo", c.field("idNo"));
            if (card == null) {
                c.fail("未查询到居民电子健康卡，请先申领");
                return;
            }
            c.ok(answer(card));
        });
        b.secured("POST", "api/HealthCode/CancellChqHealthCode", c -> {
            JsonObject card = activeCard(b, "healthCardNo", c.field("healthCardNo"));
            if (card == null) {
                c.fail("未找到该居民电子健康卡");
                return;
            }
            if (!AccountApi.passwordMatches(c.resident, c.field("password"))) {
                c.fail("密码错误");
                return;
            }
            card.addProperty("cancelled", true);
            c.ok(null);
        });
        b.secured("POST", "api/HealthCode/LoadHealthCardInfo", c -> {
            JsonObject card = activeCard(b, "healthCardNo", c.field("healthCardId"));
            if (card == null) {
                c.fail("未找到该居民电子健康卡");
                return;
            }
            JsonObject holder = b.find("residents", "IdCard", Backend.str(card, "idNo"));
            JsonObject info = new JsonObject();
            info.addProperty("healthCardId", Backend.str(card, "healthCardNo"));
            info.addProperty("zjlb", "1");
            info.addProperty("zjhm", Backend.str(holder, "IdCard"));
            info.addProperty("aac003", Backend.str(holder, "Name"));
            info.addProperty("aac004", "男".equals(Backend.str(holder, "Gender")) ? "1" : "2");
            info.addProperty("gon", Backend.str(holder, "BirthDay").replace("-", ""));
            info.addProperty("lxdh", Backend.str(holder, "Mobile"));
            info.addProperty("dz", Backend.str(holder, "Jzdz"));
            c.ok(info);
        });
    }

    private static JsonObject activeCard(Backend b, String field, String value) {
        for (JsonObject card : b.findAll("healthCards", field, value)) {
            if (!card.get("cancelled").getAsBoolean()) {
                return card;
            }
        }
        return null;
    }

    /** The card as the app reads it; the QR text changes with every answer. */
    private static JsonObject answer(JsonObject card) {
        JsonObject answer = new JsonObject();
        answer.addProperty("healthCardNo", Backend.str(card, "healthCardNo"));
        answer.addProperty("qrcode", Backend.str(card, "healthCardNo") + ":" + System.currentTimeMillis());
        answer.addProperty("accreditname", Backend.str(card, "accreditname"));
        answer.addProperty("accreditid", Backend.str(card, "accreditid"));
        return answer;
    }
}
