/*
 * Starts the bean container through ArcRecorder, relying on values that earlier tasks put in the
 * startup context. initContainer takes the shutdown context and the value under "proxykey31", and
 * its result is stored as "proxykey94". That container is then read back with the listener under
 * "proxykey71" to build the bean container, stored as "proxykey96". Any task that writes those two
 * input keys must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

public class ArcProcessor$generateResources1337887788 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        try {
            deploy_0(context, $quarkus$createArray());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void deploy_0(StartupContext context, Object[] arguments) throws Exception {
        ArcRecorder recorder = new ArcRecorder();
        // Each cast throws ClassCastException if the stored value has a different type.
        context.putValue("proxykey94", recorder.initContainer((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (RuntimeValue) context.getValue("proxykey31")));
        // The capacity of 1 matches the single listener added below.
        ArrayList listeners = new ArrayList<>(1);
        listeners.add(context.getValue("proxykey71"));
        // The container is read back under "proxykey94", the key written just above, so this line
        // must stay after that put.
        context.putValue("proxykey96", recorder.initBeanContainer((ArcContainer) context.getValue("proxykey94"), listeners));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
