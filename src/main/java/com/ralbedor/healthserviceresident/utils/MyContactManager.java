/*
 * Loads the resident's doctor teams from the server, keeps the last successful list and hands each
 * result to the registered ContactsCallbacks. addContactsCallback gives a newcomer the kept list
 * at once; addContactsCallbackOnly only registers it, so it waits for the next loadRemoteContacts.
 * A failed load reports -1 but leaves the kept list in place, so later registrations still receive
 * it.
 */
package com.ralbedor.healthserviceresident.utils;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.vo.DoctorTeam;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The resident's doctor teams (the contacts to ask), loaded from the server and handed to the
 * registered callbacks.
 */
public class MyContactManager {

    private static final MyContactManager instance = new MyContactManager();

    private final List<ContactsCallback> callbacks = new ArrayList<>();
    /**
     * Null until a load succeeds; each successful answer replaces it, and nothing here clears it.
     */
    private List<DoctorTeam> contacts;

    public interface ContactsCallback {
        /**
         * @param type 0 with the loaded teams, -1 with null when loading failed
         */
        void contactsDataBack(int type, List<DoctorTeam> list);
    }

    public static MyContactManager getInstance() {
        return instance;
    }

    /**
     * Registers the callback and hands it the teams loaded before, if any.
     */
    public void addContactsCallback(ContactsCallback callback) {
        addContactsCallbackOnly(callback);
        // Only the new callback is told; the others were told when this list loaded.
        if (contacts != null) {
            callback.contactsDataBack(0, contacts);
        }
    }

    /**
     * A duplicate registration is ignored, so a callback gets each result once.
     */
    public void addContactsCallbackOnly(ContactsCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeContactsCallback(ContactsCallback callback) {
        callbacks.remove(callback);
    }

    public void loadRemoteContacts() {
        RequestEntity requestEntity = new RequestEntity();
        OkHttpUtils.get().url(Contants.APIURL.GET_MYDOCTORTEAMS.getUrl()).headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<List<DoctorTeam>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // A transport error and a rejected answer both report -1 with null and
                        // leave the kept list as it was.
                        notifyCallbacks(-1, null);
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<DoctorTeam>> response, RequestCall requestCall) {
                        if (response.isOK()) {
                            // The list is stored before notifying, so a callback added through
                            // addContactsCallback during notification receives this same list.
                            contacts = response.getRstData();
                            notifyCallbacks(0, contacts);
                        } else {
                            notifyCallbacks(-1, null);
                        }
                    }
                });
    }

    private void notifyCallbacks(int type, List<DoctorTeam> list) {
        // The copy lets a callback remove itself during notification without a
        // ConcurrentModificationException.
        for (ContactsCallback callback : new ArrayList<>(callbacks)) {
            callback.contactsDataBack(type, list);
        }
    }
}
