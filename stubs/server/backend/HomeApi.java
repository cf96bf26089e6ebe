/*
 * Part of the backend stand-in (see Backend).
 */
package backend;

class HomeApi {

    static void register(Backend b) {
    }
}
