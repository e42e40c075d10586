// Stand-in for the Bonree APM agent (com.bonree): no registry serves it. Passes through.
package com.bonree.sdk.agent.engine.external;

import java.net.URLConnection;

public class HttpInstrumentation {
    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
