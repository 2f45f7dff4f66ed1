// Stand-in for the Obsalio push SDK's in-app message callbacks; the stand-in shows no in-app messages,
// so it calls none.
package com.obsalio;

public interface NMInAppMessageActionCallbacks {
}
