/*
 * Three outcomes of AppStatusResolver.resolve(): installed and supported, installed but
 * unsupported, or not installed.
 */
package com.dravarel.assistant.launch;

public enum AppInstallStatus {
    INSTALLED_SUPPORTED,
    INSTALLED_NOT_SUPPORTED,
    NOT_INSTALLED
}
