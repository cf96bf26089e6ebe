/*
 * Part of the backend stand-in (see Backend).
 */
package backend;

class CertificationApi {

    static void register(Backend b) {
    }
}
