/*
 * Part of the backend stand-in (see Backend).
 */
package backend;

class AppointmentApi {

    static void register(Backend b) {
    }
}
