// Stand-in for the Bonree APM agent (com.bonree): no registry serves it. Starts the thread.
package com.bonree.sdk.agent.engine.external;

public class AsynchronousInstrumentation {
    public static void threadStart(Thread thread) {
        thread.start();
    }
}
