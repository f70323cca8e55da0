package io.quarkus.runner;

import io.quarkus.runtime.StartupContext;

/** The one ApplicationImpl that the tests share: Arc and the StartupContext are static. */
public final class StartedApplication {

    public static final ApplicationImpl APPLICATION = new ApplicationImpl();

    static {
        APPLICATION.start(new String[0]);
    }

    public static StartupContext context() {
        return ApplicationImpl.STARTUP_CONTEXT;
    }
}
