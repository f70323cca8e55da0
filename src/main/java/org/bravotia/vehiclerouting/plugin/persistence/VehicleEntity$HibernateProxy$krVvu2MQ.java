package org.bravotia.vehiclerouting.plugin.persistence;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.ProxyConfiguration;

public class VehicleEntity$HibernateProxy$krVvu2MQ extends VehicleEntity
        implements HibernateProxy, ProxyConfiguration
{

 /**
  * Shared by every intercepted method of this instance; written only by
  * $$_hibernate_set_interceptor, so it is null from construction until that call.
  */
 private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

 /**
  * Each handle tells the dispatcher which method was invoked; they are static, so one lookup
  * serves every instance.
  */
 private static final java.lang.reflect.Method getHibernateLazyInitializerMethod;
 private static final java.lang.reflect.Method setNameMethod;
 private static final java.lang.reflect.Method getCapacityMethod;
 private static final java.lang.reflect.Method writeIdMethod;
 private static final java.lang.reflect.Method getIdMethod;
 private static final java.lang.reflect.Method setCapacityMethod;
 private static final java.lang.reflect.Method toStringMethod;
 private static final java.lang.reflect.Method equalsMethod;
 private static final java.lang.reflect.Method getNameMethod;
 private static final java.lang.reflect.Method cloneMethod;
 private static final java.lang.reflect.Method hashCodeMethod;
 private static final java.lang.reflect.Method writeNameMethod;
 private static final java.lang.reflect.Method readIdMethod;
 private static final java.lang.reflect.Method readCapacityMethod;
 private static final java.lang.reflect.Method writeReplaceMethod;
 private static final java.lang.reflect.Method readNameMethod;
 private static final java.lang.reflect.Method writeCapacityMethod;

 @Override
 public int hashCode()
 {
     // The stub is a boxed Integer 0 so that, if it is what comes back, the (int) cast unboxes it
     // instead of failing on null.
     return (int) intercept(
             this,
             hashCodeMethod,
             new Object[0],
             0,
             $$_hibernate_interceptor
     );
 }

 @Override
 public boolean equals(java.lang.Object object)
 {
     // The single argument is wrapped in an Object array; the stub false keeps the boolean cast
     // from unboxing null.
     return (boolean) intercept(
             this,
             equalsMethod,
             new Object[] { object },
             false,
             $$_hibernate_interceptor
     );
 }

 @Override
 protected java.lang.Object clone() throws java.lang.CloneNotSupportedException
 {
     // Declared to throw CloneNotSupportedException, but any exception from the dispatcher arrives
     // here already rethrown by sneakyThrow.
     return intercept(
             this, 
             cloneMethod, 
             new Object[0],
             null,
             $$_hibernate_interceptor
     );
 }

 public long getId()
 {
     // The stub must be 0L, a Long: casting an Integer 0 held as Object to long would throw
     // ClassCastException.
     return (long) intercept(
             this, 
             getIdMethod, 
             new Object[0],
             0L,
             $$_hibernate_interceptor
     );
 }

 public java.lang.String getName()
 {
     return (java.lang.String) intercept(
             this, 
             getNameMethod, 
             new Object[0],
             null,
             $$_hibernate_interceptor
     );
 }

 public void setName(java.lang.String name)
 {
     // A void method still supplies a stub, null, and ignores whatever the dispatcher returns.
     intercept(
             this, 
             setNameMethod, 
             new Object[] { name },
             null,
             $$_hibernate_interceptor
     );
 }

 public int getCapacity()
 {
     return (int) intercept(
             this, 
             getCapacityMethod, 
             new Object[0],
             0,
             $$_hibernate_interceptor
     );
 }

 public void setCapacity(int capacity)
 {
     // The int argument is autoboxed to Integer inside the arguments array.
     intercept(
             this, 
             setCapacityMethod, 
             new Object[] { capacity },
             null,
             $$_hibernate_interceptor
     );
 }

 @Override
 public java.lang.String toString()
 {
     return (java.lang.String) intercept(
             this, 
             toStringMethod, 
             new Object[0],
             null,
             $$_hibernate_interceptor
     );
 }

 @Override
 public java.lang.Object $$_hibernate_getEntityInstance()
 {
     // This and the other managed-entity and tracking methods below call super directly, so they
     // run on the proxy object itself and never reach the interceptor.
     return super.$$_hibernate_getEntityInstance();
 }

 @Override
 public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry()
 {
     return super.$$_hibernate_getEntityEntry();
 }

 @Override
 public void $$_hibernate_setEntityEntry(org.hibernate.engine.spi.EntityEntry entityEntry)
 {
     super.$$_hibernate_setEntityEntry(entityEntry);
 }

 @Override
 public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity()
 {
     return super.$$_hibernate_getPreviousManagedEntity();
 }

 @Override
 public void $$_hibernate_setPreviousManagedEntity(org.hibernate.engine.spi.ManagedEntity managedEntity)
 {
     super.$$_hibernate_setPreviousManagedEntity(managedEntity);
 }

 @Override
 public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity()
 {
     return super.$$_hibernate_getNextManagedEntity();
 }

 @Override
 public void $$_hibernate_setNextManagedEntity(org.hibernate.engine.spi.ManagedEntity managedEntity)
 {
     super.$$_hibernate_setNextManagedEntity(managedEntity);
 }

 @Override
 public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor()
 {
     return super.$$_hibernate_getInterceptor();
 }

 @Override
 public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor persistentAttributeInterceptor)
 {
     super.$$_hibernate_setInterceptor(persistentAttributeInterceptor);
 }

 @Override
 public void $$_hibernate_trackChange(java.lang.String attributeName)
 {
     super.$$_hibernate_trackChange(attributeName);
 }

 @Override
 public java.lang.String[] $$_hibernate_getDirtyAttributes()
 {
     return super.$$_hibernate_getDirtyAttributes();
 }

 @Override
 public boolean $$_hibernate_hasDirtyAttributes()
 {
     return super.$$_hibernate_hasDirtyAttributes();
 }

 @Override
 public void $$_hibernate_clearDirtyAttributes()
 {
     super.$$_hibernate_clearDirtyAttributes();
 }

 @Override
 public void $$_hibernate_suspendDirtyTracking(boolean suspend)
 {
     super.$$_hibernate_suspendDirtyTracking(suspend);
 }

 @Override
 public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker()
 {
     return super.$$_hibernate_getCollectionTracker();
 }

 public long $$_hibernate_read_id()
 {
     // The field readers and writers go through the interceptor like the public getters, each with
     // its own Method handle.
     return (long) intercept(
             this, 
             readIdMethod, 
             new Object[0],
             0L,
             $$_hibernate_interceptor
     );
 }

 public void $$_hibernate_write_id(long id)
 {
     // The long id is autoboxed to Long in the arguments array.
     intercept(
             this, 
             writeIdMethod, 
             new Object[] { id },
             null,
             $$_hibernate_interceptor
     );
 }

 public java.lang.String $$_hibernate_read_name()
 {
     return (java.lang.String) intercept(
             this, 
             readNameMethod, 
             new Object[0],
             null,
             $$_hibernate_interceptor
     );
 }

 public void $$_hibernate_write_name(java.lang.String name)
 {
     intercept(
             this, 
             writeNameMethod, 
             new Object[] { name },
             null,
             $$_hibernate_interceptor
     );
 }

 public int $$_hibernate_read_capacity()
 {
     return (int) intercept(
             this, 
             readCapacityMethod, 
             new Object[0],
             0,
             $$_hibernate_interceptor
     );
 }

 public void $$_hibernate_write_capacity(int capacity)
 {
     intercept(
             this, 
             writeCapacityMethod, 
             new Object[] { capacity },
             null,
             $$_hibernate_interceptor
     );
 }

 public java.lang.Object writeReplace()
 {
     // Routed with the handle taken from HibernateProxy, so serialization goes through the
     // interceptor.
     return intercept(
             this, 
             writeReplaceMethod, 
             new Object[0],
             null,
             $$_hibernate_interceptor
     );
 }

 static
 {
     // If any lookup fails, the exception escapes the initializer and class initialization fails,
     // leaving the proxy class unusable.
     try
     {
         // Resolved against HibernateProxy, not VehicleEntity, because this method comes from the
         // proxy interface.
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         setNameMethod = VehicleEntity.class.getMethod("setName", java.lang.String.class);
         getCapacityMethod = VehicleEntity.class.getMethod("getCapacity");
         writeIdMethod = VehicleEntity.class.getMethod("$$_hibernate_write_id", long.class);
         getIdMethod = VehicleEntity.class.getMethod("getId");
         setCapacityMethod = VehicleEntity.class.getMethod("setCapacity", int.class);
         toStringMethod = VehicleEntity.class.getMethod("toString");
         // equals and hashCode are looked up on Object, giving the handle Object declares for
         // them.
         equalsMethod = java.lang.Object.class.getMethod("equals", java.lang.Object.class);
         getNameMethod = VehicleEntity.class.getMethod("getName");
         // getDeclaredMethod is needed because Object.clone is protected and getMethod finds only
         // public methods.
         cloneMethod = java.lang.Object.class.getDeclaredMethod("clone");
         hashCodeMethod = java.lang.Object.class.getMethod("hashCode");
         writeNameMethod = VehicleEntity.class.getMethod("$$_hibernate_write_name", java.lang.String.class);
         readIdMethod = VehicleEntity.class.getMethod("$$_hibernate_read_id");
         readCapacityMethod = VehicleEntity.class.getMethod("$$_hibernate_read_capacity");
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         readNameMethod = VehicleEntity.class.getMethod("$$_hibernate_read_name");
         writeCapacityMethod = VehicleEntity.class.getMethod("$$_hibernate_write_capacity", int.class);
     }
     catch (Throwable throwable)
     {
         // NoSuchMethodException is checked; sneakyThrow lets it leave the initializer without
         // being declared or wrapped here.
         throw sneakyThrow(throwable);
     }
 }

 public org.hibernate.proxy.LazyInitializer getHibernateLazyInitializer()
 {
     // The lazy initializer itself is fetched through the interceptor, with null as the stub.
     return (org.hibernate.proxy.LazyInitializer) intercept(
             this, 
             getHibernateLazyInitializerMethod, 
             new Object[0],
             null,
             $$_hibernate_interceptor
     );
 }

 public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor)
 {
     // Plain assignment with no check; calling again replaces the interceptor for all later calls.
     $$_hibernate_interceptor = interceptor;
 }

 public VehicleEntity$HibernateProxy$krVvu2MQ()
 {
     // Leaves the interceptor null; a caller must set it before intercepted methods do real work.
     super();
 }

 public VehicleEntity$HibernateProxy$krVvu2MQ(long id, java.lang.String name, int capacity)
 {
     // Passes the values to the superclass constructor; the interceptor stays null here as well.
     super(id, name, capacity);
 }

 /**
  * Calls ProxyConfiguration.InterceptorDispatcher.intercept, which declares Throwable, and rethrows
  * whatever it throws unchanged through sneakyThrow.
  */
 private static Object intercept(Object instance, java.lang.reflect.Method method, Object[] arguments, Object stubValue, ProxyConfiguration.Interceptor interceptor)
 {
     try
     {
         // The dispatcher declares Throwable, so the call needs this wrapper to fit methods that
         // declare no checked exceptions.
         return ProxyConfiguration.InterceptorDispatcher.intercept(instance, method, arguments, stubValue, interceptor);
     }
     catch (Throwable throwable)
     {
         throw sneakyThrow(throwable);
     }
 }

 private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(java.lang.Throwable throwable) throws T
 {
     // T is inferred as RuntimeException at each call site and the cast is unchecked, so any
     // Throwable leaves unchanged; the RuntimeException return type lets callers write throw
     // sneakyThrow(...) to end a method.
     throw (T) throwable;
 }

}
