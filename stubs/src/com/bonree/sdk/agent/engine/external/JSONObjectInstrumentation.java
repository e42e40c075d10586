// Stand-in for the Bonree APM agent (com.bonree): no registry serves it. Passes through.
package com.bonree.sdk.agent.engine.external;

import org.json.JSONObject;

public class JSONObjectInstrumentation {
    public static String toString(JSONObject object) {
        return object.toString();
    }
}
