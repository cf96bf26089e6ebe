/*
 * Stand-in for the messaging UI kit's UserInfoHelper: registers observers of the user info in
 * one UserInfoObservable.
 */
package com.netease.nim.uikit.uinfo;

public class UserInfoHelper {

    private static final UserInfoObservable observable = new UserInfoObservable();

    public static void registerObserver(UserInfoObservable.UserInfoObserver observer) {
        if (!observable.observers.contains(observer)) {
            observable.observers.add(observer);
        }
    }

    public static void unregisterObserver(UserInfoObservable.UserInfoObserver observer) {
        observable.observers.remove(observer);
    }
}
