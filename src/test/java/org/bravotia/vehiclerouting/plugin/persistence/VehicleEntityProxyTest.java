/*
 * Tests how references to VehicleEntity behave. getReference returns the pre-generated proxy
 * class, which loads its row on the first non-id read. Changes made through loaded entities and
 * through proxies are written at commit. A proxy built with new answers with defaults. These tests
 * use the database and the started application shared with ApplicationImplTest.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.runner.StartedApplication;

import java.lang.reflect.Field;

import javax.persistence.EntityNotFoundException;

import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VehicleEntityProxyTest {

    private static SessionFactory sessionFactory;

    /**
     * Inserts rows 20 and 21 once for the class, in their own session and transaction.
     */
    @BeforeAll
    static void persistVehicles() {
        assertTrue(StartedApplication.APPLICATION.isStarted());
        sessionFactory = Arc.container().instance(SessionFactory.class).get();
        try (Session session = sessionFactory.openSession()) {
            session.getTransaction().begin();
            session.persist(new VehicleEntity(20, "tanker", 12));
            session.persist(new VehicleEntity(21, "pickup", 2));
            session.getTransaction().commit();
        }
    }

    @Test
    void referenceIsThePreGeneratedProxyAndLoadsOnFirstUse() {
        try (Session session = sessionFactory.openSession()) {
            VehicleEntity reference = session.getReference(VehicleEntity.class, 20L);
            assertSame(VehicleEntity$HibernateProxy$krVvu2MQ.class, reference.getClass());
            // Reading the id does not load the row, because getReference already knows it, and the
            // next assertion checks that.
            assertEquals(20L, reference.getId());
            assertFalse(Hibernate.isInitialized(reference));
            assertEquals("tanker", reference.getName());
            assertTrue(Hibernate.isInitialized(reference));
            assertEquals(12, reference.getCapacity());
            assertEquals("VehicleEntity{id=20, name=tanker, capacity=12}", reference.toString());

            // getReference does not check that a row exists. Id 99 has none, so the first read
            // that forces loading throws EntityNotFoundException.
            VehicleEntity missing = session.getReference(VehicleEntity.class, 99L);
            assertThrows(EntityNotFoundException.class, missing::getName);
        }
    }

    @Test
    void changesToALoadedEntityAndThroughTheProxyAreWrittenAtCommit() {
        try (Session session = sessionFactory.openSession()) {
            session.getTransaction().begin();
            // setName on the entity returned by find goes through its write method, so name is
            // tracked and written at commit.
            session.find(VehicleEntity.class, 20L).setName("tank truck");
            // The capacity change is made through an uninitialized reference, and the commit must
            // still write it.
            session.getReference(VehicleEntity.class, 21L).setCapacity(3);
            session.getTransaction().commit();
        }
        try (Session session = sessionFactory.openSession()) {
            assertEquals("tank truck", session.find(VehicleEntity.class, 20L).getName());
            assertEquals(3, session.find(VehicleEntity.class, 21L).getCapacity());
        }
    }

    @Test
    void proxyWithoutInterceptorReturnsStubDefaults() throws Exception {
        // The proxy is created with new, not by Hibernate, so no interceptor is attached.
        VehicleEntity proxy = new VehicleEntity$HibernateProxy$krVvu2MQ(7, "bus", 40);
        proxy.setName("coach");
        // The test expects each getter, equals, hashCode and toString to return a default (0, null
        // or false). The constructor still wrote the real field, as the reflective read of name
        // shows: it still holds "bus" even after setName("coach").
        assertEquals(0L, proxy.getId());
        assertNull(proxy.getName());
        assertEquals(0, proxy.getCapacity());
        assertFalse(proxy.equals(proxy));
        assertEquals(0, proxy.hashCode());
        assertNull(proxy.toString());
        Field name = VehicleEntity.class.getDeclaredField("name");
        name.setAccessible(true);
        assertEquals("bus", name.get(proxy));
    }
}
