// Stand-in for the Sophix hot-fix SDK's patch status callback (not served).
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
