/*
 * Part of the backend stand-in (see Backend): hospitals, departments, doctor schedules with
 * their time periods and places, the resident's treatment cards and bookings. A schedule's
 * date is its "Day" counted from today.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;

class AppointmentApi {

    static void register(Backend b) {
        b.open("GET", "api/HospitalRegisterV1_2/GetHospitals", c -> c.ok(b.array("hospitals")));
        b.open("POST", "api/HospitalRegisterV1_2/GetAllDepts", c -> {
            if (b.find("hospitals", "Name", c.field("hospcode")) == null) {
                c.fail("没有找到该医院");
                return;
            }
            c.ok(b.findAll("departments", "Hospital", c.field("hospcode")));
        });
        b.open("POST", "api/HospitalRegisterV1_2/GetDoctors", c -> {
            JsonObject q = c.json();
            String start = Backend.str(q, "startTime");
            String end = Backend.str(q, "endTime");
            JsonArray doctors = new JsonArray();
            for (JsonObject doctor : b.findAll("scheduleDoctors", "DEPT_CODE", Backend.str(q, "deptCode"))) {
                if (!Backend.str(doctor, "Hospital").equals(Backend.str(q, "hospitalCode"))) continue;
                JsonArray schedules = new JsonArray();
                for (JsonElement e : doctor.getAsJsonArray("Schedules")) {
                    JsonObject s = e.getAsJsonObject();
                    String date = date(s);
                    // The window runs from startTime up to, not including, endTime.
                    if (date.compareTo(start) < 0 || date.compareTo(end) >= 0 || !q.getAsJsonArray("sources").contains(s.get("Source"))) continue;
                    JsonObject schedule = s.deepCopy();
                    schedule.remove("Periods");
                    schedule.addProperty("ScheduleDate", date);
                    schedules.add(schedule);
                }
                if (schedules.size() == 0) continue;
                JsonObject answer = doctor.deepCopy();
                answer.add("Schedules", schedules);
                doctors.add(answer);
            }
            c.ok(doctors);
        });
        b.open("POST", "api/HospitalRegisterV1_2/LoadScheduleSubPeriod", c -> {
            JsonObject schedule = schedule(b, c.field("HospCode"), c.field("ScheduleID"));
            if (schedule == null) {
                c.fail("没有找到该排班");
                return;
            }
            c.ok(schedule.get("Periods"));
        });
        b.secured("POST", "api/HospitalRegisterV1_2/CreateAppiontment", c -> {
            JsonObject booking = c.json();
            JsonObject schedule = schedule(b, Backend.str(booking, "HospitalCode"), Backend.str(booking, "ScheduleID"));
            JsonObject period = null;
            for (JsonElement e : schedule == null ? new JsonArray() : schedule.getAsJsonArray("Periods")) {
                if (Backend.str(e.getAsJsonObject(), "SubPeriodID").equals(Backend.str(booking, "SubPeriodID"))) period = e.getAsJsonObject();
            }
            if (period == null || Backend.str(booking, "Name").isEmpty()) {
                c.fail(period == null ? "没有找到该预约时段" : "请选择就诊人");
                return;
            }
            JsonObject result = new JsonObject();
            int remain = period.get("Remain").getAsInt();
            result.addProperty("IsSuccess", remain > 0);
            if (remain <= 0) {
                result.addProperty("Message", "该时段号源已约满，请选择其他时段");
                c.ok(result);
                return;
            }
            period.addProperty("Remain", remain - 1);
            String number = String.format("YY%s%04d", date(schedule), b.array("bookings").size() + 1);
            booking.addProperty("UID", Backend.str(c.resident, "UID"));
            booking.addProperty("AppointmentNumber", number);
            booking.addProperty("NeedPay", false);
            b.array("bookings").add(booking);
            result.addProperty("Appoint_no", number);
            result.addProperty("NeedPay", false);
            c.ok(result);
        });
        b.secured("GET", "api/HospitalRegisterV1_2/GetTreatmentCards", c -> c.ok(b.findAll("treatmentCards", "UID", Backend.str(c.resident, "UID"))));
        b.secured("GET", "api/HospitalRegisterV1_2/GetAppointments", c -> {
            List<JsonObject> bookings = b.findAll("bookings", "UID", Backend.str(c.resident, "UID"));
            Collections.reverse(bookings);
            c.ok(bookings);
        });
    }

    static String date(JsonObject schedule) {
        return LocalDate.now().plusDays(schedule.get("Day").getAsInt()).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    static JsonObject schedule(Backend b, String hospital, String scheduleId) {
        for (JsonObject doctor : b.findAll("scheduleDoctors", "Hospital", hospital)) {
            for (JsonElement e : doctor.getAsJsonArray("Schedules")) {
                if (Backend.str(e.getAsJsonObject(), "ScheduleID").equals(scheduleId)) return e.getAsJsonObject();
            }
        }
        return null;
    }
}
