/*
 * Empty entry point interface; both onAttach methods cast the fragment's component to it.
 */
package com.talvario.ipragaz.ui.stations.tab;

public interface StationTabEntryPoint {}
