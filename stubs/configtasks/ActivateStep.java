// Stand-in for Firebase Remote Config's activate step: makes the fetched config the active one;
// the task yields true when something new was activated.
package configtasks;

import config.RemoteConfig;

import p4.g_2;
import tasks.SuccessContinuation;

public final class ActivateStep implements SuccessContinuation<Object, Boolean> {
    private final RemoteConfig config;

    public ActivateStep(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public g_2<Boolean> then(Object ignored) {
        return config.activate();
    }
}
