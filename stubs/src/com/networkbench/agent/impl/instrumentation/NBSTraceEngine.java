// Stand-in for the Tingyun APM agent (com.networkbench): no registry serves it. Hooks do nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    public static void startTracing(String name) {
    }

    public static void startTracingInFragment(String name) {
    }
}
