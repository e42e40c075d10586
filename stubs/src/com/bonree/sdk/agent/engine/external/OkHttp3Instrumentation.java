// Stand-in for the Bonree APM agent (com.bonree): no registry serves it. Builds the client.
package com.bonree.sdk.agent.engine.external;

import okhttp3.OkHttpClient;

public class OkHttp3Instrumentation {
    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
