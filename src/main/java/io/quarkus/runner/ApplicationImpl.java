/*
 * Runs the application in two phases that share one static StartupContext. Static init creates the
 * context and deploys the steps once per class load. doStart then starts the persistence units on
 * the BeanContainer that those steps stored, and doStop closes the context. Because the class
 * initializer always runs before any constructor, doStart always finds the context filled.
 */
package io.quarkus.runner;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.AgroalProcessor$generateDataSourceSupportBean1262883253;
import io.quarkus.deployment.steps.ArcProcessor$generateResources1337887788;
import io.quarkus.deployment.steps.HibernateOrmCdiProcessor$generateDataSourceBeans560149093;
import io.quarkus.deployment.steps.HibernateOrmProcessor$build1869545062;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;

public class ApplicationImpl extends Application {

    /**
     * The field is static and package-visible so that the tests' StartedApplication can read the
     * same context.
     */
    static StartupContext STARTUP_CONTEXT;

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Static init: one StartupContext, and the steps in the order in which each reads what an
     * earlier one stored.
     */
    static {
        Timing.staticInitStarted(false);
        InitialConfigurator.DELAYED_HANDLER.setHandlers(new Handler[] { InitialConfigurator.createDefaultHandler() });
        StartupContext context = new StartupContext();
        STARTUP_CONTEXT = context;
        new AgroalProcessor$generateDataSourceSupportBean1262883253().deploy(context);
        new HibernateOrmCdiProcessor$generateDataSourceBeans560149093().deploy(context);
        new HibernateOrmProcessor$build1869545062().deploy(context);
        // This step must follow the Agroal and Hibernate ORM steps, whose values it copies into
        // ArcRecorder.supplierMap. It must also come before the Arc step, which initializes the
        // container that reads that map.
        new SyntheticBeansProcessor$initStatic1190120725().deploy(context);
        new ArcProcessor$generateResources1337887788().deploy(context);
    }

    @Override
    protected void doStart(String[] args) {
        Timing.mainStarted();
        StartupContext context = STARTUP_CONTEXT;
        context.setCommandLineArguments(args);
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        new BlockingOperationRecorder().control(new ArrayList<>());
        context.setCurrentBuildStepName("HibernateOrmProcessor.startPersistenceUnits");
        // A second recorder is built from the same stored proxies, since the one from static init
        // was not kept.
        HibernateOrmRecorder recorder = new HibernateOrmRecorder((PreGeneratedProxies) context.getValue(PreGeneratedProxies.class.getName()));
        // "proxykey96" is the BeanContainer stored during static init. Starting the units here
        // applies the drop-and-create setting.
        recorder.startAllPersistenceUnits((BeanContainer) context.getValue("proxykey96"));
        Timing.printStartupTime(getName(), "1.0", "2.16.12.Final", "agroal, cdi, hibernate-orm, jdbc-h2, narayana-jta", List.of("prod"), false, false);
    }

    @Override
    protected void doStop() {
        // STARTUP_CONTEXT still points to the context after it is closed here.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "vehicle-routing";
    }
}
