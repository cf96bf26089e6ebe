/*
 * Stand-in for the messaging demo's DemoCache: it holds the account of the messaging login. There
 * is no messaging service here, so no messaging login happens and the account stays null.
 */
package com.netease.nim.demo;

public class DemoCache {

    private static String account;

    public static String getAccount() {
        return account;
    }
}
