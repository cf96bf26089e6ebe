/*
 * Part of the backend stand-in (see Backend): the resident's sign records (the applications that
 * SignApi stores in "signApplications"), their orders and payment. No payment service stands
 * behind it: an order is never marked paid here, and the WeChat pay page says so.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class OrderApi {

    /** QueryPayBean's fields and the record's fields they come from. */
    private static final String[][] PAY_FIELDS = {{"SIGNLSH", "lsh"}, {"GRDAID", "grdaid"}, {"XM", "xm"}, {"ZJLX", "zjlx"},
            {"ZJHM", "zjhm"}, {"QYRQ", "qysj"}, {"QYTDDM", "qytdbh"}, {"QYTDMC", "qytdmc"}, {"QYYSBM", "qyysbm"},
            {"QYYSXM", "qyysxm"}, {"XYKSRQ", "xyksrq"}, {"XYJSRQ", "xyjsrq"}, {"JDJGDM", "QYJGDM"}, {"JDJGMC", "QYJGMC"}};

    static void register(Backend b) {
        b.secured("GET", "api/Signed/GetAllSignList", c -> {
            JsonArray records = new JsonArray();
            for (JsonObject app : b.findAll("signApplications", "UID", Backend.str(c.resident, "UID"))) {
                records.add(withBags(b, app));
            }
            c.ok(records);
        });
        b.secured("GET", "api/Signed/GetSignInfoByLsh/{lsh}", c -> {
            JsonObject app = record(b, c.resident, c.param("lsh"));
            if (app == null) {
                c.fail("未找到该签约记录");
                return;
            }
            c.ok(withBags(b, app));
        });
        b.secured("GET", "api/Signed/GetSignContractByLsh/{lsh}", c -> {
            JsonObject app = record(b, c.resident, c.param("lsh"));
            if (app == null || Backend.str(app, "QYXY").isEmpty()) {
                c.fail("未找到该签约记录的签约协议");
                return;
            }
            c.ok(Backend.str(app, "QYXY"));
        });
        // Only an application that waits for the doctor's review can be withdrawn; its unpaid
        // orders are withdrawn with it.
        b.secured("GET", "api/Signed/CancelSignForPerson/{lsh}", c -> {
            JsonObject app = record(b, c.resident, c.param("lsh"));
            if (app == null || !Backend.str(app, "qyzt").equals("申请")) {
                c.fail(app == null ? "未找到该签约记录" : "当前签约状态为" + Backend.str(app, "qyzt") + "，只有待审核的申请可以撤销");
                return;
            }
            app.addProperty("qyzt", "撤销");
            app.addProperty("jysj", now());
            for (JsonElement order : app.getAsJsonArray("ORDERS")) {
                JsonObject info = order.getAsJsonObject().getAsJsonObject("orderinfo");
                if (Backend.str(info, "T_STATE").equals("0")) info.addProperty("T_STATE", "6");
            }
            c.ok(Backend.str(app, "lsh"));
        });

        // A record with its orders (the one order named by qyddh, when given).
        b.secured("GET", "api/Pay/QueryPayList", c -> {
            JsonObject app = record(b, c.resident, c.param("lsh"));
            if (app == null) {
                c.fail("未找到该签约记录");
                return;
            }
            c.ok(payBean(b, app, c.param("qyddh")));
        });
        // The orders of the resident with that identity number, newest first, a page at a time.
        b.secured("POST", "api/Pay/QueryPayAllList", c -> {
            JsonObject body = c.json();
            if (Backend.str(body, "IdentityNo").isEmpty()) {
                c.fail("证件号码不能为空");
                return;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject app : b.findAll("signApplications", "UID", Backend.str(c.resident, "UID"))) {
                if (!Backend.str(app, "zjhm").equals(Backend.str(body, "IdentityNo"))) continue;
                JsonObject bean = payBean(b, app, "");
                for (JsonElement order : bean.getAsJsonArray("ORDERS")) {
                    JsonObject row = bean.deepCopy();
                    row.remove("ORDERS");
                    for (Map.Entry<String, JsonElement> e : order.getAsJsonObject().getAsJsonObject("orderinfo").entrySet()) {
                        row.add(e.getKey(), e.getValue());
                    }
                    rows.add(row);
                }
            }
            rows.sort((x, y) -> Backend.str(y, "T_DT_SUBMIT").compareTo(Backend.str(x, "T_DT_SUBMIT")));
            int size = body.get("PageSize").getAsInt();
            int from = Math.min(rows.size(), (body.get("PageIndex").getAsInt() - 1) * size);
            c.ok(rows.subList(from, Math.min(rows.size(), from + size)));
        });
        // A pay link for a pending order in time: Alipay's order string, or the WeChat H5 page with
        // the address that page returns to. The order stays unpaid.
        b.secured("POST", "api/Pay/PaySign", c -> {
            JsonObject body = c.json();
            JsonObject app = record(b, c.resident, Backend.str(body, "SignId"));
            JsonObject info = app == null ? null : orderInfo(app, Backend.str(body, "OrderId"));
            String type = Backend.str(body, "T_PAY_TYPE");
            String refusal = info == null ? "订单不存在"
                    : !Backend.str(info, "T_STATE").equals("0") ? "该订单不是待支付状态"
                    : Backend.str(info, "T_DT_TIMEEXPIRE").compareTo(now()) < 0 ? "订单已超时，请重新下单"
                    : Math.round(body.get("AMOUNT").getAsDouble()) != info.get("T_AMOUNT").getAsLong() ? "支付金额与订单金额不一致"
                    : !Arrays.asList("ali_pay_app", "wx_pay_h5").contains(type) ? "不支持的支付方式" : null;
            if (refusal != null) {
                c.fail(refusal);
                return;
            }
            String orderId = Backend.str(info, "T_SP_TID");
            JsonObject answer = new JsonObject();
            if (type.equals("ali_pay_app")) {
                answer.addProperty("url", "method=alipay.trade.app.pay&out_trade_no=" + orderId + "&total_amount="
                        + yuan(info) + "&subject=" + URLEncoder.encode(Backend.str(info, "T_TITLE"), "UTF-8"));
            } else {
                answer.addProperty("url", b.getAddress() + "page/WxPay/" + orderId);
                answer.addProperty("wechat_h5_listen_key", b.getAddress() + "page/WxPayReturn/" + orderId);
            }
            c.ok(answer);
        });
        b.open("GET", "page/WxPay/{orderId}", c -> {
            JsonObject info = null;
            for (JsonElement app : b.array("signApplications")) {
                if (info == null) info = orderInfo(app.getAsJsonObject(), c.param("orderId"));
            }
            if (info == null) {
                c.html("<html><body><p>订单不存在</p></body></html>");
                return;
            }
            c.html("<html><head><title>微信支付</title></head><body><h3>微信支付</h3><p>订单号：" + c.param("orderId")
                    + "</p><p>" + Backend.str(info, "T_TITLE") + "：" + yuan(info) + "元</p><p>此处没有微信支付服务，订单"
                    + (Backend.str(info, "T_STATE").equals("1") ? "已支付" : "尚未支付") + "。</p><p><a href=\"" + b.getAddress()
                    + "page/WxPayReturn/" + c.param("orderId") + "\">返回商户</a></p></body></html>");
        });

        b.secured("GET", "api/SocialPay/GetSocialPayment", c -> {
            JsonObject app = record(b, c.resident, c.param("sid"));
            if (app == null) {
                c.fail("未找到该签约记录");
                return;
            }
            c.ok(bill(c.resident, app));
        });
        // The resident confirms the deduction with the SMS code; the social insurance centre deducts
        // later, so the order stays unpaid and the submission is kept on the record.
        b.secured("POST", "api/SocialPay/SubmitSocialPay", c -> {
            JsonObject body = c.json();
            if (!SignApi.checkCode(b, Backend.str(body, "Mobile"), "SocialPay", Backend.str(body, "VCode"))) {
                c.fail("验证码错误或已失效");
                return;
            }
            JsonObject app = record(b, c.resident, Backend.str(body, "SignNO"));
            JsonObject bill = app == null ? null : bill(c.resident, app);
            if (bill == null || !bill.get("IsPay").getAsBoolean()) {
                c.fail(bill == null ? "未找到该签约记录" : Backend.str(bill, "NoPayReason"));
                return;
            }
            for (String[] part : new String[][]{{"SocialPayment", "SocialShouldPay"}, {"SubsidyPayment", "SubsidyShouldPay"}, {"PersonPayment", "PersonShouldPay"}}) {
                if (body.get(part[0]).getAsInt() != bill.get(part[1]).getAsInt()) {
                    c.fail("支付金额与账单不符");
                    return;
                }
            }
            app.addProperty("SocialPayTime", now());
            c.ok(Backend.str(app, "lsh"), "社保支付已提交，社保中心扣款后订单将显示为已支付。");
        });
    }

    /** The resident's record with the serial number, or null. */
    static JsonObject record(Backend b, JsonObject resident, String lsh) {
        for (JsonObject app : b.findAll("signApplications", "lsh", lsh)) {
            if (Backend.str(app, "UID").equals(Backend.str(resident, "UID"))) return app;
        }
        return null;
    }

    static JsonObject orderInfo(JsonObject app, String orderId) {
        for (JsonElement order : app.getAsJsonArray("ORDERS")) {
            JsonObject info = order.getAsJsonObject().getAsJsonObject("orderinfo");
            if (Backend.str(info, "T_SP_TID").equals(orderId)) return info;
        }
        return null;
    }

    /** A copy of the record whose bags (of the record and of its orders), where stored by id, are the bags themselves. */
    static JsonObject withBags(Backend b, JsonObject app) {
        JsonObject copy = app.deepCopy();
        List<JsonObject> holders = new ArrayList<>();
        holders.add(copy);
        for (JsonElement order : copy.getAsJsonArray("ORDERS")) holders.add(order.getAsJsonObject());
        for (JsonObject holder : holders) {
            JsonArray bags = new JsonArray();
            for (JsonElement bag : holder.getAsJsonArray("ServiceBags")) {
                bags.add(bag.isJsonPrimitive() ? SignApi.findBag(b, bag.getAsString()) : bag);
            }
            holder.add("ServiceBags", bags);
        }
        return copy;
    }

    /** The record as QueryPayBean reads it, with its orders (only the one named, when orderId is given). */
    static JsonObject payBean(Backend b, JsonObject app, String orderId) {
        JsonObject full = withBags(b, app);
        JsonObject bean = new JsonObject();
        for (String[] field : PAY_FIELDS) {
            bean.add(field[0], full.get(field[1]));
        }
        JsonArray orders = new JsonArray();
        for (JsonElement order : full.getAsJsonArray("ORDERS")) {
            if (orderId.isEmpty() || Backend.str(order.getAsJsonObject().getAsJsonObject("orderinfo"), "T_SP_TID").equals(orderId)) {
                orders.add(order);
            }
        }
        bean.add("ORDERS", orders);
        return bean;
    }

    /**
     * The social-insurance bill of a record, in fen: the insurance pays 40% of the current price,
     * the public finances 20%, the resident's insurance account the rest. Only a certified resident
     * can pay a pending record this way, once.
     */
    static JsonObject bill(JsonObject resident, JsonObject app) {
        int total = (int) Math.round(app.get("AMOUNT").getAsDouble() * 100);
        String state = Backend.str(app, "qyzt");
        String reason = Backend.str(app, "PAYSTATE").equals("1") ? "该签约服务费已支付"
                : !state.equals("申请") && !state.equals("签约") ? "该签约申请已" + state + "，无需支付"
                : app.has("SocialPayTime") ? "社保支付已提交，请等待社保中心扣款"
                : !Backend.str(resident, "Confirmed").equals("1") ? "您尚未实名认证，不能使用社保支付" : null;
        JsonObject bill = new JsonObject();
        bill.addProperty("IsPay", reason == null);
        bill.addProperty("NoPayReason", reason == null ? "" : reason);
        bill.addProperty("TotalPay", total);
        bill.addProperty("SocialShouldPay", total * 40 / 100);
        bill.addProperty("SubsidyShouldPay", total * 20 / 100);
        bill.addProperty("PersonShouldPay", total - total * 40 / 100 - total * 20 / 100);
        bill.addProperty("CashShouldPay", 0);
        return bill;
    }

    private static String yuan(JsonObject info) {
        return String.format("%.2f", info.get("T_AMOUNT").getAsLong() / 100.0);
    }

    private static String now() {
        return Backend.time(0);
    }
}
