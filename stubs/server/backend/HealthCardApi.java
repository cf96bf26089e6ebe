/*
 * Part of the backend stand-in (see Backend).
 */
package backend;

class HealthCardApi {

    static void register(Backend b) {
    }
}
