// Stand-in for Adjust SDK v4 LogLevel.
package com.adjust.sdk;

public enum LogLevel {
    /**
     * Only VERBOSE; Adjust defines more levels.
     */
    VERBOSE
}
