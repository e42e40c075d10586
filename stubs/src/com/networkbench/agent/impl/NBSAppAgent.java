// Stand-in for the Tingyun APM agent (com.networkbench): no registry serves it. Reports nothing.
package com.networkbench.agent.impl;

public class NBSAppAgent {
    public static void setUserIdentifier(String userId) {
    }
}
