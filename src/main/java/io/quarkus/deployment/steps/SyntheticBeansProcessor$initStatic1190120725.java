package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.function.Supplier;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Hands the suppliers that the Agroal and Hibernate ORM steps recorded to Arc, keyed by the
     * type of the bean that each serves; it must run after those steps and before the container
     * is initialized.
     */
    public void deploy_0(StartupContext context, Object[] arguments) {
        ArcRecorder recorder = new ArcRecorder();
        HashMap<String, Supplier<?>> beansMap = new HashMap<>();
        beansMap.put(DataSourceSupport.class.getName(), (Supplier<?>) context.getValue("proxykey43"));
        beansMap.put(SessionFactory.class.getName(), (Supplier<?>) context.getValue("proxykey69"));
        beansMap.put(Session.class.getName(), (Supplier<?>) context.getValue("proxykey72"));
        beansMap.put(HibernateOrmRuntimeConfig.class.getName(), recorder.createSupplier((RuntimeValue) context.getValue(HibernateOrmRuntimeConfig.class.getName())));
        recorder.initStaticSupplierBeans(beansMap);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
