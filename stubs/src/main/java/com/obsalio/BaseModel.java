// Stand-in for the Obsalio push SDK's model base (not served here), which its tracked views and
// actions extend; they carry all their fields themselves.
package com.obsalio;

public class BaseModel {
}
