/*
 * Builds the description of a single data source for the Agroal recorder and publishes the result
 * in the shared startup context. deploy records the step name and then calls deploy_0. deploy_0
 * fills a DataSourceSupport with one default H2 entry and stores the recorder's supplier under a
 * string key for later tasks to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class AgroalProcessor$generateDataSourceSupportBean1262883253 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The step name goes on the context before any recorder work runs.
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        AgroalRecorder recorder = new AgroalRecorder();
        DataSourceSupport dataSourceSupport = new DataSourceSupport();
        dataSourceSupport.disableSslSupport = false;
        dataSourceSupport.mpMetricsPresent = false;
        // Keyed by data source name; the key put below must equal the entry's dataSourceName, here
        // "<default>".
        HashMap<String, DataSourceSupport.Entry> entriesMap = new HashMap<>();

        DataSourceSupport.Entry entriesEntry = new DataSourceSupport.Entry();
        entriesEntry.dataSourceName = "<default>";
        entriesEntry.resolvedDbKind = "h2";
        entriesEntry.resolvedDriverClass = "org.h2.Driver";
        // Only this entry is marked default, and the map holds no other entries.
        entriesEntry.isDefault = true;
        entriesMap.put("<default>", entriesEntry);
        dataSourceSupport.entries = entriesMap;
        // The supplier is stored, not dataSourceSupport itself, so a reader of "proxykey43" gets
        // whatever dataSourceSupportSupplier returns.
        context.putValue("proxykey43", recorder.dataSourceSupportSupplier(dataSourceSupport));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
