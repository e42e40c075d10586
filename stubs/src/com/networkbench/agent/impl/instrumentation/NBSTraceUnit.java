// Stand-in for the Tingyun APM agent (com.networkbench): no registry serves it. Holds no trace.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
