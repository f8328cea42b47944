/*
 * Acts as the process-wide entry point for crash capture. init builds one ErrorReporterImpl and
 * stores it in errorReporter, which only this object can assign. isInitialised checks that field,
 * so repeat init calls are refused and setCustomData forwards pairs only after init has run.
 */
package com.alrebex.trace

import android.app.Application
import com.alrebex.trace.config.CoreConfiguration
import com.alrebex.trace.log.TraceLog
import com.alrebex.trace.reporter.ErrorReporterImpl
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 崩溃汇报主控制器，负责初始化异常处理
 */
object RXTrace {

    @JvmField
    val LOG_TAG: String = RXTrace::class.java.simpleName

    @JvmStatic
    var errorReporter: ErrorReporter? = null
        private set

    @JvmField
    var DEV_LOGGING = false

    @JvmField
    var log: TraceLog = TraceLog()

    /**
     * 初始化崩溃事件捕获
     * @param application Application实例对象
     * @param config 崩溃事件配置
     * @param checkReportsOnApplicationStart true 表示应用启动时检查崩溃报告
     */
    @JvmStatic
    @JvmOverloads
    fun init(
        application: Application,
        config: CoreConfiguration,
        checkReportsOnApplicationStart: Boolean = true
    ) {
        if (isInitialised) {
            log.e(
                LOG_TAG,
                "RXTrace#init called more than once. This might have unexpected side effects. " +
                        "Doing this outside of tests is discouraged."
            )
            // Returning here keeps the first reporter, so the configuration and flag given to the
            // repeat call are ignored.
            return
        }
        log.info(
            LOG_TAG,
            "RXTrace is ${if (config.isEnabled()) "enabled" else "disabled"} " +
                    "for ${application.packageName}, initializing..."
        )
        // The reporter is created whether the configuration is enabled or disabled; only the log
        // text differs.
        errorReporter =
            ErrorReporterImpl(application, config, checkReportsOnApplicationStart)
    }

    /**
     * 获得崩溃事件捕获是否已经初始化
     */
    val isInitialised: Boolean
        get() = errorReporter is ErrorReporterImpl

    /**
     * 设置崩溃事件周边额外的信息
     * @param key 自定义键值对的Key
     * @param value 自定义键值对的Value
     */
    fun setCustomData(key: String, value: String) {
        if (!isInitialised) {
            log.e(LOG_TAG, "RXTrace#init has no called.")
            // Pairs set before init are dropped, not kept for later.
            return
        }
        errorReporter?.putCustomData(key, value)
    }
}
