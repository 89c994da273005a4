/*
 * Stand-in for Alibaba Sophix (hot-fix service, not served by Maven Central): the patch load callback.
 */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
