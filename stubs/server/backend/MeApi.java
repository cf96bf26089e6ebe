/*
 * Part of the backend stand-in (see Backend).
 */
package backend;

class MeApi {

    static void register(Backend b) {
    }
}
