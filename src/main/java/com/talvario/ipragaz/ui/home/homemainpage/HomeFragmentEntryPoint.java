/*
 * Empty interface that HomeBaseFragment casts its generated component to when attaching.
 */
package com.talvario.ipragaz.ui.home.homemainpage;

public interface HomeFragmentEntryPoint {
}
