/*
 * Turns the companion app's state into an AppInstallStatus by asking installChecker first and
 * cheapFlightsChecker only when the app is installed.
 */
package com.dravarel.assistant.launch;

public class AppStatusResolver {

    /**
     * Both checker fields stay null after construction until AppStatusResolverInjector sets them,
     * so they must be set before resolve() runs.
     */
    BoardingPassProvider installChecker;
    CheapFlightsChecker cheapFlightsChecker;

    public AppStatusResolver() {
    }

    public AppInstallStatus resolve() {
        boolean installed = installChecker.isProviderInstalled();
        if(installed) {
            boolean supported = cheapFlightsChecker.isSupportedVersion();
            if(supported) {
                return AppInstallStatus.INSTALLED_SUPPORTED;
            } else {
                return AppInstallStatus.INSTALLED_NOT_SUPPORTED;
            }
        } else {
            return AppInstallStatus.NOT_INSTALLED;
        }
    }
}
