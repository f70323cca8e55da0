/*
 * Integration tests that start the application once through StartedApplication. They check the
 * values the startup steps stored, the Agroal pool on H2, and persisting both through an opened
 * Session and through the container's Session bean under JTA. Every test shares one container and
 * one in-memory database, so rows written here remain for other tests. The ids used here, 1 to 4,
 * differ from those in VehicleEntityProxyTest.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.agroal.api.AgroalDataSource;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ManagedContext;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;

import java.sql.Connection;
import java.util.List;
import java.util.function.Supplier;

import javax.sql.DataSource;
import javax.transaction.TransactionManager;

import org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.jupiter.api.Test;

class ApplicationImplTest {

    /**
     * Reading StartedApplication runs its static initializer, which starts the application before
     * any test method runs.
     */
    private final StartupContext context = StartedApplication.context();

    @Test
    void startsWithTheRecordedValues() {
        assertSame(StartedApplication.APPLICATION, Application.currentApplication());
        // "proxykey43" holds a supplier, and calling it yields the recorded DataSourceSupport.
        DataSourceSupport support = (DataSourceSupport) ((Supplier<?>) context.getValue("proxykey43")).get();
        assertTrue(support.entries.get("<default>").isDefault);
        // assertSame checks that supplierMap holds the same supplier objects that the steps
        // stored.
        assertSame(context.getValue("proxykey69"), ArcRecorder.supplierMap.get("org.hibernate.SessionFactory"));
        assertSame(context.getValue("proxykey72"), ArcRecorder.supplierMap.get("org.hibernate.Session"));
        assertSame(Arc.container(), context.getValue("proxykey94"));
        assertTrue(Arc.container().isRunning());
        // This is the BeanContainer that doStart passes to startAllPersistenceUnits.
        assertNotNull(((BeanContainer) context.getValue("proxykey96")).beanInstance(SessionFactory.class));
    }

    @Test
    void dataSourceIsAnAgroalPoolOnH2() throws Exception {
        DataSource dataSource = Arc.container().instance(DataSource.class).get();
        // The driver class is read back from the pool's connection factory configuration.
        assertEquals(org.h2.Driver.class, ((AgroalDataSource) dataSource).getConfiguration().connectionPoolConfiguration()
                .connectionFactoryConfiguration().connectionProviderClass());
        try (Connection connection = dataSource.getConnection()) {
            assertEquals("H2", connection.getMetaData().getDatabaseProductName());
        }
    }

    @Test
    void sessionFactoryAndSessionBeansPersistAndRollBack() throws Exception {
        SessionFactory sessionFactory = Arc.container().instance(SessionFactory.class).get();
        try (Session session = sessionFactory.openSession()) {
            session.getTransaction().begin();
            session.persist(new VehicleEntity(1, "truck", 10));
            session.persist(new VehicleEntity(2, "van", 4));
            session.getTransaction().commit();
        }
        try (Session session = sessionFactory.openSession()) {
            // A second session reads from the database, not from the first session's cache.
            // Ordering by id fixes the order of the list.
            assertEquals(List.of("truck", "van"), session.createQuery(
                    "select v.name from VehicleEntity v where v.id in (1, 2) order by v.id", String.class).list());
        }

        // A request context is needed for the RequestScoped holder that TransactionSessions
        // resolves. terminate in the finally block ends it, which calls the holder's destroy.
        ManagedContext requestContext = Arc.container().requestContext();
        requestContext.activate();
        try {
            TransactionManager transactionManager = Arc.container().instance(TransactionManager.class).get();
            Session session = Arc.container().instance(Session.class).get();
            // The Session bean works inside the transaction begun on the TransactionManager, so
            // the commit writes the bus.
            transactionManager.begin();
            session.persist(new VehicleEntity(3, "bus", 40));
            transactionManager.commit();
            transactionManager.begin();
            session.persist(new VehicleEntity(4, "lorry", 30));
            // flush issues the insert inside the transaction, so the rollback undoes a write that
            // reached the database.
            session.flush();
            transactionManager.rollback();
            transactionManager.begin();
            // Row 3, committed earlier, is still present, while row 4, rolled back, is not.
            assertEquals("bus", session.find(VehicleEntity.class, 3L).getName());
            assertNull(session.find(VehicleEntity.class, 4L));
            transactionManager.commit();
        } finally {
            requestContext.terminate();
        }
    }
}
