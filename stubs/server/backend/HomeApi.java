/*
 * Part of the backend stand-in (see Backend): the home tab's banners, policy items,
 * health-education articles and the resident's readings, with the pages they open.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

class HomeApi {

    static void register(Backend b) {
        b.secured("GET", "api/Activity/ListActivity", c -> c.ok(items(b, "banners", "URLAddress", "Activity", c.param("num"))));
        b.secured("GET", "api/Activity/ListCitizenDiscount", c -> c.ok(items(b, "policies", "URL", "Policy", c.param("num"))));
        b.secured("GET", "api/Activity/HealthEducation", c -> c.ok(items(b, "healthEducation", "URL", "HealthEducation", "")));
        for (String[] page : new String[][]{{"Activity", "banners"}, {"Policy", "policies"}, {"HealthEducation", "healthEducation"}}) {
            b.open("GET", "page/" + page[0] + "/{id}", c -> {
                JsonObject item = b.find(page[1], "Id", c.param("id"));
                c.html(item == null ? "<html><body><p>页面不存在</p></body></html>" : "<html><head><title>" + Backend.str(item, "Title")
                        + "</title></head><body><h3>" + Backend.str(item, "Title") + "</h3><p>" + Backend.str(item, "Content") + "</p></body></html>");
            });
        }
        // The resident's newest readings first, at most count of each, with their ranks:
        // "0" normal, "1" high, "2" low.
        b.secured("GET", "api/HealthData/NewestBPAndBS", c -> {
            int count = c.param("count").isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(c.param("count"));
            JsonArray bp = new JsonArray();
            for (JsonObject r : newestFirst(b, "bpReadings", Backend.str(c.resident, "UID"), count)) {
                int high = r.get("High").getAsInt(), low = r.get("Low").getAsInt(), rate = r.get("HeartRate").getAsInt();
                r.addProperty("BPRank", high >= 140 || low >= 90 ? "1" : high < 90 || low < 60 ? "2" : "0");
                r.addProperty("HRRank", rate > 100 ? "1" : rate < 60 ? "2" : "0");
                bp.add(r);
            }
            JsonArray bs = new JsonArray();
            for (JsonObject r : newestFirst(b, "bsReadings", Backend.str(c.resident, "UID"), count)) {
                double value = r.get("Bs").getAsDouble();
                r.addProperty("BSRank", value > 6.1 ? "1" : value < 3.9 ? "2" : "0");
                bs.add(r);
            }
            JsonObject answer = new JsonObject();
            answer.add("BPList", bp);
            answer.add("BSList", bs);
            c.ok(answer);
        });
    }

    /** The first num items of the list (all when num is empty), each with the address of its page. */
    private static JsonArray items(Backend b, String key, String urlField, String page, String num) {
        JsonArray items = new JsonArray();
        for (JsonElement e : b.array(key)) {
            if (!num.isEmpty() && items.size() >= Integer.parseInt(num)) break;
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty(urlField, b.getAddress() + "page/" + page + "/" + Backend.str(item, "Id"));
            items.add(item);
        }
        return items;
    }

    private static List<JsonObject> newestFirst(Backend b, String key, String uid, int count) {
        List<JsonObject> readings = b.findAll(key, "UID", uid);
        readings.sort((x, y) -> Backend.str(y, "TestTime").compareTo(Backend.str(x, "TestTime")));
        List<JsonObject> newest = readings.subList(0, Math.min(count, readings.size()));
        newest.replaceAll(JsonObject::deepCopy);
        return newest;
    }
}
