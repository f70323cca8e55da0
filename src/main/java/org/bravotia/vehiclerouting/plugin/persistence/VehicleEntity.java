/*
 * Holds one stored vehicle, with id, name and capacity as its persisted fields. The transient
 * fields carry what Hibernate keeps on a ManagedEntity: its EntityEntry and its links to the
 * previous and next managed entities. A SimpleFieldTracker is created only on the first write that
 * changes a value. Hibernate can then read the dirty attribute names from it and clear them.
 * Writes made in the constructor skip tracking, so a new instance reports no dirty attributes.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.Id;

import org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker;
import org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.engine.spi.SelfDirtinessTracker;

/**
 * A vehicle as stored, with the Hibernate enhancement written out: the accessors read and write
 * the fields through the $$_hibernate_read_/write_ methods, and a write that changes a value is
 * tracked, so a flush updates the dirty attributes only. It is not PersistentAttributeInterceptable,
 * so Hibernate hands out the pre-generated proxy for a reference.
 */
@Entity
public class VehicleEntity implements ManagedEntity, SelfDirtinessTracker {

    /**
     * The id is a primitive, so an unset id is 0, not null. No generation is declared, so callers
     * assign ids themselves, as the tests do.
     */
    @Id
    private long id;
    private String name;
    private int capacity;

    /**
     * Fields marked transient are left out of both the mapping and Java serialization.
     */
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    private transient ManagedEntity $$_hibernate_nextManagedEntity;
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    private transient SimpleFieldTracker $$_hibernate_tracker;

    /**
     * The JPA specification requires a no-argument constructor for entities.
     */
    public VehicleEntity() {
    }

    /**
     * Fields are written directly here, so nothing is tracked as dirty. A persist stores every
     * value in any case.
     */
    public VehicleEntity(long id, String name, int capacity) {
        this.id = id;
        this.name = name;
        this.capacity = capacity;
    }

    public long getId() {
        return $$_hibernate_read_id();
    }

    public String getName() {
        return $$_hibernate_read_name();
    }

    /**
     * The setter goes through the write method so that a change is recorded.
     */
    public void setName(String name) {
        $$_hibernate_write_name(name);
    }

    public int getCapacity() {
        return $$_hibernate_read_capacity();
    }

    public void setCapacity(int capacity) {
        $$_hibernate_write_capacity(capacity);
    }

    @Override
    public String toString() {
        // The values are read through the getters. The proxy test expects "VehicleEntity{id=20,
        // name=tanker, capacity=12}" from an initialized reference.
        return "VehicleEntity{id=" + getId() + ", name=" + getName() + ", capacity=" + getCapacity() + "}";
    }

    public long $$_hibernate_read_id() {
        return id;
    }

    /**
     * An id write is never tracked, so id never appears among the dirty attributes.
     */
    public void $$_hibernate_write_id(long id) {
        this.id = id;
    }

    public String $$_hibernate_read_name() {
        return name;
    }

    /**
     * Objects.equals handles null on either side. Writing "van" over "van" records nothing, while
     * writing null over "van" records name.
     */
    public void $$_hibernate_write_name(String name) {
        if (!Objects.equals(this.name, name)) {
            $$_hibernate_trackChange("name");
        }
        this.name = name;
    }

    public int $$_hibernate_read_capacity() {
        return capacity;
    }

    /**
     * The values are compared as primitives. For example, 10 to 10 records nothing, and 10 to 4
     * records capacity.
     */
    public void $$_hibernate_write_capacity(int capacity) {
        if (this.capacity != capacity) {
            $$_hibernate_trackChange("capacity");
        }
        this.capacity = capacity;
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return $$_hibernate_entityEntryHolder;
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        $$_hibernate_entityEntryHolder = entityEntry;
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return $$_hibernate_previousManagedEntity;
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
        $$_hibernate_previousManagedEntity = previous;
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return $$_hibernate_nextManagedEntity;
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
        $$_hibernate_nextManagedEntity = next;
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        $$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * The tracker is created lazily, so an entity that is only read never allocates one.
     */
    @Override
    public void $$_hibernate_trackChange(String attributeName) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(attributeName);
    }

    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        // A new empty array is returned when nothing was ever tracked.
        return $$_hibernate_tracker == null ? new String[0] : $$_hibernate_tracker.get();
    }

    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        // A tracker that exists but has been cleared counts as clean.
        return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
    }

    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        if ($$_hibernate_tracker != null) {
            $$_hibernate_tracker.clear();
        }
    }

    /**
     * The tracker is created here even for suspending, so the flag lives in the same tracker that
     * later writes use.
     */
    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(suspend);
    }

    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        // There are no collection attributes, so the shared no-op tracker is enough.
        return NoopCollectionTracker.INSTANCE;
    }
}
