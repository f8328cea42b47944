/*
 * Binds the stored user id to the ad SDK. While no uid exists, it reposts itself on the manager's
 * handler every 2000 ms, giving up once the shared static retry counter reaches eight.
 */
package ad;

import app.crypto.XorCipher;
import android.text.TextUtils;
import android.util.Log;

import com.dhcw.sdk.manager.BDManager;

import app.core.SessionPrefs;

/**
 * 用户绑定任务
 */
class UserBindTask implements Runnable {
    final AdManager controller;

    UserBindTask(AdManager mgr) {
        this.controller = mgr;
    }

    @Override
    public void run() {
        // The counter is static and is raised before the check, so any run that lifts it to 8 or
        // more returns without binding. Nothing here resets it.
        AdManager.retryCount++;
        if (AdManager.retryCount >= 8) return;
        String uid = SessionPrefs.getUid();
        if (!TextUtils.isEmpty(uid)) {
            Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
            // A successful bind does not reschedule, so the task ends here.
            BDManager.getStance().bindUserData(controller.context, controller.appId, XorCipher.xorToString(new byte[]{}, "") + uid);
        } else {
            // 用户 ID 尚未就绪，稍后重试
            AdManager.handler.postDelayed(controller.bindUserTask, 2000L);
        }
    }
}
