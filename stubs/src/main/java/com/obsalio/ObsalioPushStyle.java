// Stand-in for the Obsalio push SDK's push style: the title and text a push shows.
package com.obsalio;

public final class ObsalioPushStyle {
    private String contentTitle;
    private String contentText;

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentText() {
        return contentText;
    }
}
