/*
 * Callbacks through which a video view reports recording and queries its host.
 */
package com.sylafen.xzyj.ui.video;

public interface MultiSampleVideoContraller {

    void addRecord(boolean isRecord);

    void replyVideo();

    boolean getRecordCheckStatus();

    boolean fullContainerPlay();
}
