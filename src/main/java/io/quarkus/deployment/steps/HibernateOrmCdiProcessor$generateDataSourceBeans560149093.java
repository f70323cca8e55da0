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

    /**
     * Maps each entity class name to the proxy class that stands in for it, then gives the
     * finished map to the recorder.
     */
    public void deploy_0(StartupContext context, Object[] arguments) {
        PreGeneratedProxies generatedProxies = new PreGeneratedProxies();
        // A second put for the same entity class would replace the earlier entry, so each class
        // must appear only once.
        HashMap<String, PreGeneratedProxies.ProxyClassDetailsHolder> proxiesHolderMap = new HashMap<>();
        PreGeneratedProxies.ProxyClassDetailsHolder proxiesHolderEntry1 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        // A TreeSet keeps the interface names sorted and free of duplicates. Here each set holds
        // only HibernateProxy.
        TreeSet<String> proxiesHolderProxyInterfaces2 = new TreeSet<>();
        proxiesHolderProxyInterfaces2.add("org.hibernate.proxy.HibernateProxy");
        proxiesHolderEntry1.setProxyInterfaces(proxiesHolderProxyInterfaces2);
        proxiesHolderEntry1.setClassName("org.bravotia.vehiclerouting.plugin.persistence.DistanceEntity$HibernateProxy$sRdstIy4");
        // The proxy name is the entity class name plus "$HibernateProxy$" and a suffix. For
        // example, DistanceEntity maps to DistanceEntity$HibernateProxy$sRdstIy4.
        proxiesHolderMap.put("org.bravotia.vehiclerouting.plugin.persistence.DistanceEntity", proxiesHolderEntry1);
        PreGeneratedProxies.ProxyClassDetailsHolder proxiesHolderEntry3 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        TreeSet<String> proxiesHolderProxyInterfaces4 = new TreeSet<>();
        proxiesHolderProxyInterfaces4.add("org.hibernate.proxy.HibernateProxy");
        proxiesHolderEntry3.setProxyInterfaces(proxiesHolderProxyInterfaces4);
        proxiesHolderEntry3.setClassName("org.bravotia.vehiclerouting.plugin.persistence.LocationEntity$HibernateProxy$M62A2hrK");
        proxiesHolderMap.put("org.bravotia.vehiclerouting.plugin.persistence.LocationEntity", proxiesHolderEntry3);
        PreGeneratedProxies.ProxyClassDetailsHolder proxiesHolderEntry5 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        TreeSet<String> proxiesHolderProxyInterfaces6 = new TreeSet<>();
        proxiesHolderProxyInterfaces6.add("org.hibernate.proxy.HibernateProxy");
        proxiesHolderEntry5.setProxyInterfaces(proxiesHolderProxyInterfaces6);
        proxiesHolderEntry5.setClassName("org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity$HibernateProxy$krVvu2MQ");
        proxiesHolderMap.put("org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity", proxiesHolderEntry5);
        PreGeneratedProxies.ProxyClassDetailsHolder proxiesHolderEntry7 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        TreeSet<String> proxiesHolderProxyInterfaces8 = new TreeSet<>();
        proxiesHolderProxyInterfaces8.add("org.hibernate.proxy.HibernateProxy");
        proxiesHolderEntry7.setProxyInterfaces(proxiesHolderProxyInterfaces8);
        proxiesHolderEntry7.setClassName("org.bravotia.vehiclerouting.plugin.persistence.DistanceKey$HibernateProxy$DhzjhN0d");
        proxiesHolderMap.put("org.bravotia.vehiclerouting.plugin.persistence.DistanceKey", proxiesHolderEntry7);
        PreGeneratedProxies.ProxyClassDetailsHolder proxiesHolderEntry9 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        TreeSet<String> proxiesHolderProxyInterfaces10 = new TreeSet<>();
        proxiesHolderProxyInterfaces10.add("org.hibernate.proxy.HibernateProxy");
        proxiesHolderEntry9.setProxyInterfaces(proxiesHolderProxyInterfaces10);
        // PanacheEntityBase and PanacheEntity also get entries, so the map holds six classes in
        // all.
        proxiesHolderEntry9.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntityBase$HibernateProxy$gsdLsVC5");
        proxiesHolderMap.put("io.quarkus.hibernate.orm.panache.PanacheEntityBase", proxiesHolderEntry9);
        PreGeneratedProxies.ProxyClassDetailsHolder proxiesHolderEntry11 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        TreeSet<String> proxiesHolderProxyInterfaces12 = new TreeSet<>();
        proxiesHolderProxyInterfaces12.add("org.hibernate.proxy.HibernateProxy");
        proxiesHolderEntry11.setProxyInterfaces(proxiesHolderProxyInterfaces12);
        proxiesHolderEntry11.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntity$HibernateProxy$6NWcr64a");
        proxiesHolderMap.put("io.quarkus.hibernate.orm.panache.PanacheEntity", proxiesHolderEntry11);
        generatedProxies.setProxies(proxiesHolderMap);
        // The recorder receives generatedProxies only after setProxies has stored the complete
        // map.
        HibernateOrmRecorder recorder = new HibernateOrmRecorder(generatedProxies);
        context.putValue(PreGeneratedProxies.class.getName(), generatedProxies);
        // Both suppliers use "<default>", the same name as the data source entry registered in the
        // Agroal step.
        context.putValue("proxykey69", recorder.sessionFactorySupplier("<default>"));
        context.putValue("proxykey72", recorder.sessionSupplier("<default>"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
