// Stand-in for AutoSize (me.jessyan.autosize.external.ExternalAdaptManager): a registry mapping an activity
// class of a third-party library to the adaptation settings it should get.
package me.jessyan.autosize.external;

import java.util.HashMap;
import java.util.Map;

public class ExternalAdaptManager {

    private final Map<String, ExternalAdaptInfo> adaptInfos = new HashMap<>();

    public synchronized ExternalAdaptManager addExternalAdaptInfoOfActivity(Class<?> activityClass, ExternalAdaptInfo info) {
        adaptInfos.put(activityClass.getCanonicalName(), info);
        return this;
    }

    /** The settings registered for this activity class, or null when it has none. */
    public synchronized ExternalAdaptInfo getExternalAdaptInfoOfActivity(Class<?> activityClass) {
        return adaptInfos.get(activityClass.getCanonicalName());
    }
}
