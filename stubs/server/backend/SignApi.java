/*
 * Part of the backend stand-in (see Backend).
 */
package backend;

class SignApi {

    static void register(Backend b) {
    }
}
