/*
 * Holds event-name strings for launch, resume, push, ad request, impression and click, and
 * launch-step tracking, plus three names assigned when the class loads. Most are compile-time
 * constants, so each use site gets a copy of the value. The three assigned names are public and
 * not final, so any code can overwrite them.
 */
package app.support;

import app.crypto.XorCipher;

public class EventNames {
    /**
     * 启动页
     */
    public static final String INIT_LAUNCHER_PAGE = "init_launcher_page";
    /**
     * 新用户启动页
     */
    public static final String NEW_USER_INIT_LAUNCHER_PAGE = "new_user_init_launcher_page";
    /**
     * launcher 时间
     */
    public static final String LAUNCHER_TIME = "launcher_time";
    /**
     * 新用户 launcher 时间
     */
    public static final String NEW_USER_LAUNCHER_TIME = "new_user_launcher_time";
    public static final String ON_RESUME = "onResume";
    /**
     * 新用户 onResume
     */
    public static final String NEW_USER_ON_RESUME = "new_user_onResume";
    /**
     * push 点击
     */
    public static final String PUSH_CLICK = "push_click";
    /**
     * push 收到
     */
    public static final String PUSH_RECEIVER = "push_receiver";

    /**
     * An empty event name.
     */
    public static final String BLANK_EVENT = "";


    /**
     * Request event for the video ad; the impression, rewarded and click names below follow the
     * same naming pattern.
     */
    public static final String VIDEO_SDK_REQUEST = "video_sdk_request";

    /**
     * 激励视频展示
     */
    public static final String VIDEO_SDK_IMPRESSION = "video_sdk_impression";
    /**
     * 激励视频完成
     */
    public static final String VIDEO_SDK_REWARDED = "video_sdk_rewarded";
    /**
     * 激励视频点击
     */
    public static final String VIDEO_SDK_CLICK = "video_sdk_click";

    /**
     * 插页 请求
     */
    public static final String INTERSTITIAL_SDK_REQUEST = "interstitial_sdk_request";
    /**
     * 插页 展示
     */
    public static final String INTERSTITIAL_SDK_IMPRESSION = "interstitial_sdk_impression";
    /**
     * 插页 点击
     */
    public static final String INTERSTITIAL_SDK_CLICK = "interstitial_sdk_click";

    /**
     * 横幅 请求
     */
    public static final String BANNER_SDK_REQUEST = "banner_sdk_request";
    /**
     * 横幅 展示
     */
    public static final String BANNER_SDK_IMPRESSION = "banner_sdk_impression";
    /**
     * 横幅点击
     */
    public static final String BANNER_SDK_CLICK = "banner_sdk_click";

    /**
     * os 架构
     */
    public static final String OS_ARCH = "os_arch";


    public static final String USER_LAUNCHER_STEP = "user_launcher_step";

    public static final String USER_LAUNCHER_APP_START = "user_launcher_app_start";

    /**
     * game 已开始
     */
    public static final String USER_LAUNCHER_APP_GAME_START = "user_launcher_app_game_start";

    /**
     * Assigned in the static block below; because it is not final, a later write by any code
     * changes what every reader sees.
     */
    public static String customEventName;

    public static String customEventNameExtra;

    public static String customEventNameAlt;

    static {
        // Static initializers run in textual order, so ADVERTISING_ID_RESULT further down copies
        // the value set here. A later change to customEventName does not reach it.
        customEventName = XorCipher.xorToString(new byte[]{}, "");
        customEventNameExtra = XorCipher.xorToString(new byte[]{}, "");
        customEventNameAlt = XorCipher.xorToString(new byte[]{}, "");
    }

    /** The advertising-id fetch result. */
    public static final String ADVERTISING_ID_RESULT = customEventName;
}
