// Stand-in for the ss download API's DownloadShortInfo (SDK not served): the state of one app
// download, as plain public fields.
package com.ss.android.download.api.model;

public class DownloadShortInfo {
    public long id;
    public int status;
    public long totalBytes;
    public long currentBytes;
    public String fileName;
    public int failStatus;
    public boolean onlyWifi;
}
