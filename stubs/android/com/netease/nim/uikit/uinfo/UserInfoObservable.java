/*
 * Stand-in for the messaging UI kit's UserInfoObservable: the list of observers of the messaging
 * accounts' user info. There is no messaging service here, so that info never changes.
 */
package com.netease.nim.uikit.uinfo;

import java.util.ArrayList;
import java.util.List;

public class UserInfoObservable {

    public interface UserInfoObserver {
        void onUserInfoChanged(List<String> accounts);
    }

    final List<UserInfoObserver> observers = new ArrayList<>();
}
