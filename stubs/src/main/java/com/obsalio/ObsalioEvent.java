// Stand-in for the Obsalio push SDK's event base: each event names its code; its fields are its data.
package com.obsalio;

public abstract class ObsalioEvent {
    protected abstract String eventCode();
}
