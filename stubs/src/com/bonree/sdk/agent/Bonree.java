// Stand-in for the Bonree APM agent (com.bonree): no registry serves it. Reports nothing.
package com.bonree.sdk.agent;

public class Bonree {
    public static void setUserID(String userId) {
    }
}
