// Stand-in for the Obsalio push SDK's response base, which its calls hand back.
package com.obsalio;

public class ResponseBase {
}
