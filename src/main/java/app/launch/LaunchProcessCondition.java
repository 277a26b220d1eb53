/*
 * Immutable value pairing two launch flags, whether the launch process should run and whether the
 * launch came from a local notification, with equality, hashing and text built from both.
 */
package app.launch;

public final class LaunchProcessCondition {
    public final boolean isLaunchedFromLocalNotification;
    public final boolean shouldExecuteLaunchProcess;

    @Override // java.lang.Object
    public final String toString() {
        return "LaunchProcessCondition(shouldExecuteLaunchProcess=" + this.shouldExecuteLaunchProcess + ", isLaunchedFromLocalNotification=" + this.isLaunchedFromLocalNotification + ")";
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LaunchProcessCondition)) {
            return false;
        }
        LaunchProcessCondition launchProcessCondition = (LaunchProcessCondition) obj;
        return this.shouldExecuteLaunchProcess == launchProcessCondition.shouldExecuteLaunchProcess && this.isLaunchedFromLocalNotification == launchProcessCondition.isLaunchedFromLocalNotification;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the two flags as 31 * h1 + h2, using Boolean hashes 1231 for true and 1237 for
        // false, so (true, false) gives 1231 * 31 + 1237 = 39398.
        return (Boolean.hashCode(this.shouldExecuteLaunchProcess) * 31) + Boolean.hashCode(this.isLaunchedFromLocalNotification);
    }

    public LaunchProcessCondition(boolean shouldExecuteLaunchProcess, boolean isLaunchedFromLocalNotification) {
        this.shouldExecuteLaunchProcess = shouldExecuteLaunchProcess;
        this.isLaunchedFromLocalNotification = isLaunchedFromLocalNotification;
    }
}
