// Stand-in for the Bonree APM agent (com.bonree): no registry serves it. Hooks do nothing.
package com.bonree.sdk.agent.engine.external;

import android.view.View;

public class MethodInfo {
    public static void onClickEventEnter(View view, Class<?> listenerClass) {
    }

    public static void onClickEventEnd() {
    }
}
