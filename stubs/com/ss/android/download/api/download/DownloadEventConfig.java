// Stand-in for the ss download API's DownloadEventConfig (SDK not served): the event settings of an
// ad's app download. Only the scene and the refer can be set (the only setters the app calls); the
// labels, tags, flags and extras stay unset.
package com.ss.android.download.api.download;

import org.json.JSONObject;

public class DownloadEventConfig {
    private int downloadScene;
    private String refer;

    public int getDownloadScene() {
        return downloadScene;
    }

    public void setDownloadScene(int downloadScene) {
        this.downloadScene = downloadScene;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public String getClickButtonTag() {
        return null;
    }

    public String getClickItemTag() {
        return null;
    }

    public String getClickLabel() {
        return null;
    }

    public String getClickStartLabel() {
        return null;
    }

    public String getClickPauseLabel() {
        return null;
    }

    public String getClickContinueLabel() {
        return null;
    }

    public String getClickInstallLabel() {
        return null;
    }

    public String getStorageDenyLabel() {
        return null;
    }

    public Object getExtraEventObject() {
        return null;
    }

    public JSONObject getExtraJson() {
        return null;
    }

    public JSONObject getParamsJson() {
        return null;
    }

    public boolean isEnableClickEvent() {
        return false;
    }

    public boolean isEnableV3Event() {
        return false;
    }
}
