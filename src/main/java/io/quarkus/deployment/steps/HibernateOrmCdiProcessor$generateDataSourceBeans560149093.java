/*
 * Records pre-built Hibernate proxy classes for six entity types and publishes session suppliers
 * for the "<default>" unit. Each entity's fully qualified class name maps to a holder with its
 * proxy interface set and proxy class name. The finished map goes into one PreGeneratedProxies.
 * That object is passed to the HibernateOrmRecorder constructor and stored in the startup context
 * under its own class name. The recorder's session factory and session suppliers are stored under
 * string keys for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.TreeSet;

public class HibernateOrmCdiProcessor$generateDataSourceBeans560149093 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateDataSourceBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        PreGeneratedProxies generatedProxies = new PreGeneratedProxies();
        // Keys are entity class names; each value names a proxy class formed from the entity name,
        // "$HibernateProxy$" and a suffix.
        HashMap<String, PreGeneratedProxies.ProxyClassDetailsHolder> proxiesHolderMap = new HashMap<>();
        PreGeneratedProxies.ProxyClassDetailsHolder distanceEntityHolder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        // A TreeSet keeps interface names sorted and without duplicates; every set here holds only
        // HibernateProxy.
        TreeSet<String> distanceEntityInterfaces = new TreeSet<>();
        distanceEntityInterfaces.add("org.hibernate.proxy.HibernateProxy");
        distanceEntityHolder.setProxyInterfaces(distanceEntityInterfaces);
        distanceEntityHolder.setClassName("org.bravotia.vehiclerouting.plugin.persistence.DistanceEntity$HibernateProxy$sRdstIy4");
        // Each entity gets a new holder and a new set, so no two keys share mutable state; a
        // repeated key would replace the earlier holder.
        proxiesHolderMap.put("org.bravotia.vehiclerouting.plugin.persistence.DistanceEntity", distanceEntityHolder);
        PreGeneratedProxies.ProxyClassDetailsHolder locationEntityHolder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        TreeSet<String> locationEntityInterfaces = new TreeSet<>();
        locationEntityInterfaces.add("org.hibernate.proxy.HibernateProxy");
        locationEntityHolder.setProxyInterfaces(locationEntityInterfaces);
        locationEntityHolder.setClassName("org.bravotia.vehiclerouting.plugin.persistence.LocationEntity$HibernateProxy$M62A2hrK");
        proxiesHolderMap.put("org.bravotia.vehiclerouting.plugin.persistence.LocationEntity", locationEntityHolder);
        PreGeneratedProxies.ProxyClassDetailsHolder vehicleEntityHolder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        TreeSet<String> vehicleEntityInterfaces = new TreeSet<>();
        vehicleEntityInterfaces.add("org.hibernate.proxy.HibernateProxy");
        vehicleEntityHolder.setProxyInterfaces(vehicleEntityInterfaces);
        vehicleEntityHolder.setClassName("org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity$HibernateProxy$krVvu2MQ");
        proxiesHolderMap.put("org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity", vehicleEntityHolder);
        PreGeneratedProxies.ProxyClassDetailsHolder distanceKeyHolder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        TreeSet<String> distanceKeyInterfaces = new TreeSet<>();
        distanceKeyInterfaces.add("org.hibernate.proxy.HibernateProxy");
        distanceKeyHolder.setProxyInterfaces(distanceKeyInterfaces);
        distanceKeyHolder.setClassName("org.bravotia.vehiclerouting.plugin.persistence.DistanceKey$HibernateProxy$DhzjhN0d");
        proxiesHolderMap.put("org.bravotia.vehiclerouting.plugin.persistence.DistanceKey", distanceKeyHolder);
        // The Panache base types get entries of the same shape as the application entities.
        PreGeneratedProxies.ProxyClassDetailsHolder panacheEntityBaseHolder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        TreeSet<String> panacheEntityBaseInterfaces = new TreeSet<>();
        panacheEntityBaseInterfaces.add("org.hibernate.proxy.HibernateProxy");
        panacheEntityBaseHolder.setProxyInterfaces(panacheEntityBaseInterfaces);
        panacheEntityBaseHolder.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntityBase$HibernateProxy$gsdLsVC5");
        proxiesHolderMap.put("io.quarkus.hibernate.orm.panache.PanacheEntityBase", panacheEntityBaseHolder);
        PreGeneratedProxies.ProxyClassDetailsHolder panacheEntityHolder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        TreeSet<String> panacheEntityInterfaces = new TreeSet<>();
        panacheEntityInterfaces.add("org.hibernate.proxy.HibernateProxy");
        panacheEntityHolder.setProxyInterfaces(panacheEntityInterfaces);
        panacheEntityHolder.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntity$HibernateProxy$6NWcr64a");
        proxiesHolderMap.put("io.quarkus.hibernate.orm.panache.PanacheEntity", panacheEntityHolder);
        // Every put comes before setProxies, so the map is complete by this call.
        generatedProxies.setProxies(proxiesHolderMap);
        // The recorder is built only after the proxy map is set on generatedProxies.
        HibernateOrmRecorder recorder = new HibernateOrmRecorder(generatedProxies);
        // This key is the class name rather than a "proxykey" string, so a reader can look it up
        // through PreGeneratedProxies.class.
        context.putValue(PreGeneratedProxies.class.getName(), generatedProxies);
        // "<default>" is also the name of the data source entry set up by the Agroal task.
        context.putValue("proxykey69", recorder.sessionFactorySupplier("<default>"));
        context.putValue("proxykey72", recorder.sessionSupplier("<default>"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
