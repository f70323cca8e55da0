/*
 * Sets up the beans and qualifiers that Arc starts from. There are eight beans, and each one pairs
 * a scope with a factory and an optional destroy action. The factories for JPAConfig,
 * SessionFactory and Session read suppliers from ArcRecorder.supplierMap, and the DataSource
 * factory reads DataSourceSupport from that map too. None of these beans can be created before the
 * startup step that fills the map has run. The dataSource and transactionSessions factories also
 * look up other beans through Arc.container(), so the container must be running when they are
 * first requested.
 */
package io.quarkus.arc.setup;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.agroal.narayana.NarayanaTransactionIntegration;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig;
import io.quarkus.hibernate.orm.runtime.JPAConfig;
import io.quarkus.hibernate.orm.runtime.RequestScopedSessionHolder;
import io.quarkus.hibernate.orm.runtime.TransactionSessions;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;
import javax.inject.Singleton;
import javax.sql.DataSource;
import javax.transaction.TransactionManager;
import javax.transaction.TransactionSynchronizationRegistry;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * Arc's part of the build output: the qualifiers that Arc and Hibernate ORM resolve, and the beans
 * of the application. The DataSource, SessionFactory and Session beans serve what the startup steps
 * recorded and handed to ArcRecorder.supplierMap.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Each call builds new SyntheticBean objects and one new NarayanaJtaProducers. Two of the
     * beans use that producer's transactionManager and transactionSynchronizationRegistry methods.
     */
    @Override
    public Components getComponents() {
        NarayanaJtaProducers narayana = new NarayanaJtaProducers();
        // The order of the list does not set the order in which beans are created, because a
        // factory only runs when its context first needs the instance. The Agroal pool is
        // registered under AgroalDataSource, DataSource and Object, so both injection types
        // resolve to one pool, and close runs when the application context ends.
        List<InjectableBean<?>> beans = List.of(
                new SyntheticBean<>(ApplicationScoped.class, Default_ComponentsProvider::dataSource, AgroalDataSource::close, AgroalDataSource.class, DataSource.class),
                new SyntheticBean<>(Singleton.class, () -> new JPAConfig(supplied(HibernateOrmRuntimeConfig.class)), null, JPAConfig.class),
                new SyntheticBean<>(ApplicationScoped.class, Default_ComponentsProvider::transactionSessions, null, TransactionSessions.class),
                new SyntheticBean<>(RequestScoped.class, RequestScopedSessionHolder::new, RequestScopedSessionHolder::destroy, RequestScopedSessionHolder.class),
                new SyntheticBean<>(Singleton.class, narayana::transactionManager, null, TransactionManager.class),
                new SyntheticBean<>(ApplicationScoped.class, narayana::transactionSynchronizationRegistry, null, TransactionSynchronizationRegistry.class),
                new SyntheticBean<>(Singleton.class, () -> supplied(SessionFactory.class), null, SessionFactory.class),
                new SyntheticBean<>(Singleton.class, () -> supplied(Session.class), null, Session.class));
        // Set.of throws IllegalArgumentException on a duplicate element, so listing a name twice
        // fails as soon as this method runs.
        Set<String> qualifiers = Set.of("javax.enterprise.context.Initialized", "javax.enterprise.context.BeforeDestroyed",
                "javax.enterprise.context.Destroyed", "javax.enterprise.inject.Any", "javax.enterprise.inject.Default",
                "javax.inject.Named", "io.quarkus.hibernate.orm.PersistenceUnit", "io.quarkus.hibernate.orm.PersistenceUnitExtension");
        // Apart from the bean list and the qualifier set, every argument is empty, so the
        // container gets nothing else from this provider.
        return new Components(beans, List.of(), List.of(), Map.of(), Collections::emptyList, Map.of(), qualifiers);
    }

    /** The value that the startup steps handed to Arc for the given bean type. */
    private static <T> T supplied(Class<T> type) {
        // The key is the class name, the same string that the startup step used with getName(). If
        // no supplier was stored for the type, the map lookup yields null and get() throws
        // NullPointerException. A supplier of another type fails the cast with ClassCastException.
        // Each call invokes the supplier again.
        return type.cast(ArcRecorder.supplierMap.get(type.getName()).get());
    }

    /**
     * An Agroal pool on an in-memory H2 database, opened with the driver that the recorded
     * DataSourceSupport resolved for the "<default>" data source, and enlisted in Narayana's
     * transactions.
     */
    private static AgroalDataSource dataSource() throws Exception {
        // This runs when the bean is first created, not when the class loads, so DataSourceSupport
        // must already be in supplierMap by then.
        DataSourceSupport support = supplied(DataSourceSupport.class);
        // A missing "<default>" entry makes this line throw NullPointerException, which create
        // wraps in CreationException.
        String driver = support.entries.get("<default>").resolvedDriverClass;
        // Looking up these two beans creates them first if they do not exist yet. The pool then
        // enlists its connections in the JTA transaction that the TransactionManager holds.
        NarayanaTransactionIntegration transactions = new NarayanaTransactionIntegration(
                Arc.container().instance(TransactionManager.class).get(),
                Arc.container().instance(TransactionSynchronizationRegistry.class).get());
        // The pool holds at most 20 connections. DB_CLOSE_DELAY=-1 keeps the in-memory database
        // open while no connection is held, so rows persist from one session to the next until the
        // JVM exits.
        return AgroalDataSource.from(new AgroalDataSourceConfigurationSupplier().connectionPoolConfiguration(pool -> pool
                .maxSize(20)
                .transactionIntegration(transactions)
                .connectionFactoryConfiguration(factory -> factory
                        .connectionProviderClassName(driver)
                        .jdbcUrl("jdbc:h2:mem:vehiclerouting;DB_CLOSE_DELAY=-1"))));
    }

    /**
     * The instance is made with new, so Arc injects nothing into it, and both fields are written
     * by reflection instead. jpaConfig gets the Singleton JPAConfig. requestScopedSession gets an
     * Instance handle, so the request-scoped holder is only resolved later, when a request is
     * active.
     */
    private static TransactionSessions transactionSessions() {
        TransactionSessions sessions = new TransactionSessions();
        Reflections.writeField(TransactionSessions.class, "jpaConfig", sessions, Arc.container().instance(JPAConfig.class).get());
        Reflections.writeField(TransactionSessions.class, "requestScopedSession", sessions, Arc.container().select(RequestScopedSessionHolder.class));
        return sessions;
    }

    /**
     * A bean of the given scope and types with the @Default and @Any qualifiers; its instance lives
     * in the active context of its scope, which calls create once and destroy when it ends.
     */
    static final class SyntheticBean<T> implements InjectableBean<T> {

        private final Class<? extends Annotation> scope;
        private final Callable<T> creator;
        private final Consumer<T> destroyer;
        private final Class<?> beanClass;
        private final Set<Type> types;

        /**
         * The types are kept in a HashSet, so repeating beanClass in otherTypes is harmless. For
         * example, the DataSource bean ends up with {DataSource, AgroalDataSource, Object}.
         */
        SyntheticBean(Class<? extends Annotation> scope, Callable<T> creator, Consumer<T> destroyer, Class<?> beanClass, Type... otherTypes) {
            this.scope = scope;
            this.creator = creator;
            this.destroyer = destroyer;
            this.beanClass = beanClass;
            this.types = new HashSet<>(List.of(otherTypes));
            this.types.add(beanClass);
            this.types.add(Object.class);
        }

        /**
         * The class name serves as the identifier, so each bean in the list is given a distinct
         * beanClass.
         */
        @Override
        public String getIdentifier() {
            return beanClass.getName();
        }

        @Override
        public Class<?> getBeanClass() {
            return beanClass;
        }

        @Override
        public Set<Type> getTypes() {
            return types;
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return scope;
        }

        /**
         * Checked exceptions from a factory, such as those dataSource declares, come out as the
         * unchecked CreationException.
         */
        @Override
        public T create(CreationalContext<T> creationalContext) {
            try {
                return creator.call();
            } catch (Exception e) {
                throw new CreationException(e);
            }
        }

        /**
         * Arc's getActiveContext gives null when the scope is not active, for example a
         * RequestScoped bean outside a request, and this line then throws NullPointerException.
         */
        @Override
        public T get(CreationalContext<T> creationalContext) {
            return Arc.container().getActiveContext(scope).get(this, creationalContext);
        }

        /**
         * When the destroyer is null, destroy only releases the creational context. Otherwise it
         * closes the pool or calls RequestScopedSessionHolder.destroy before releasing.
         */
        @Override
        public void destroy(T instance, CreationalContext<T> creationalContext) {
            if (destroyer != null) {
                destroyer.accept(instance);
            }
            creationalContext.release();
        }
    }
}
