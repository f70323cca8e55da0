/*
 * Startup step that describes the one JPA persistence unit, lets HibernateOrmRecorder build its
 * metadata, and prepares the runtime configuration. It reads the PreGeneratedProxies value that an
 * earlier step stored, so it must run after that step. Later steps read its results from the
 * shared StartupContext, under "proxykey71" and under the HibernateOrmRuntimeConfig class name.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfigPersistenceUnit;
import io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDefinition;
import io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner;
import io.quarkus.hibernate.orm.runtime.migration.MultiTenancyStrategy;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Optional;

import javax.persistence.spi.PersistenceUnitTransactionType;

import org.hibernate.boot.archive.scan.spi.ClassDescriptor;
import org.hibernate.jpa.boot.internal.ParsedPersistenceXmlDescriptor;

public class HibernateOrmProcessor$build1869545062 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Describes the "<default>" persistence unit on the "<default>" data source and records the
     * listener that builds its metadata, with the proxies of the HibernateOrmCdiProcessor step,
     * once the bean container exists. The runtime config creates the schema at start.
     */
    public void deploy_0(StartupContext context, Object[] arguments) {
        // context.getValue gives null if no earlier step stored the proxies, so the order of steps
        // in ApplicationImpl matters.
        HibernateOrmRecorder recorder = new HibernateOrmRecorder((PreGeneratedProxies) context.getValue(PreGeneratedProxies.class.getName()));
        // The descriptor is built in code, not parsed from persistence.xml, and the null argument
        // is the unit's root URL.
        ParsedPersistenceXmlDescriptor descriptor = new ParsedPersistenceXmlDescriptor(null);
        descriptor.setName("<default>");
        descriptor.setTransactionType(PersistenceUnitTransactionType.JTA);
        // With unlisted classes excluded, only the classes added here are mapped. A new entity
        // therefore has to be added both here and to the scanner's class descriptors below.
        descriptor.setExcludeUnlistedClasses(true);
        descriptor.addClasses("org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity");
        descriptor.getProperties().setProperty("hibernate.dialect", "io.quarkus.hibernate.orm.runtime.dialect.QuarkusH2Dialect");
        ArrayList<QuarkusPersistenceUnitDefinition> units = new ArrayList<>(1);
        // The unit name and the data source name are both "<default>", which is the entry that
        // Default_ComponentsProvider.dataSource reads from DataSourceSupport.
        units.add(new QuarkusPersistenceUnitDefinition(descriptor, "<default>", Optional.of("<default>"), MultiTenancyStrategy.NONE,
                new ArrayList<>(), new HashMap<>(), false, false, new ArrayList<>()));
        QuarkusScanner scanner = new QuarkusScanner();
        HashSet<ClassDescriptor> classDescriptors = new HashSet<>();
        // The MODEL category marks the class to the scanner as a candidate mapped class.
        classDescriptors.add(new QuarkusScanner.ClassDescriptorImpl("org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity", ClassDescriptor.Categorization.MODEL));
        scanner.setClassDescriptors(classDescriptors);
        scanner.setPackageDescriptors(new HashSet<>());
        // Later steps read the value that initMetadata returns, not the units list, under this
        // key.
        context.putValue("proxykey71", recorder.initMetadata(units, scanner, new ArrayList<>()));
        HibernateOrmRuntimeConfig runtimeConfig = new HibernateOrmRuntimeConfig();
        runtimeConfig.defaultPersistenceUnit = new HibernateOrmRuntimeConfigPersistenceUnit();
        // drop-and-create drops and recreates the schema when the unit starts, so the in-memory
        // tables begin empty at every start.
        runtimeConfig.defaultPersistenceUnit.database.generation.generation = "drop-and-create";
        runtimeConfig.persistenceUnits = new HashMap<>();
        // An empty map is passed here, so only the default unit is configured.
        recorder.setupPersistenceProvider(runtimeConfig, new HashMap<>());
        // The config is wrapped in a RuntimeValue because SyntheticBeansProcessor turns it into a
        // supplier with ArcRecorder.createSupplier, and the JPAConfig bean reads that supplier.
        context.putValue(HibernateOrmRuntimeConfig.class.getName(), new RuntimeValue<>(runtimeConfig));
    }

    /**
     * deploy_0 ignores the array it receives from here.
     */
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
