/*
 * Mutable message carrying popup-video playback data: position, speed, mute state, the video path,
 * a subtitled video path, a subtitle path, and a scheduled play time with its flag for pausing
 * along with the video. EventBusManager.sendMessageDataForPopupVideo posts the instance itself, so
 * subscribers see whatever fields the sender set.
 */
package com.landarel.heena.eventbus;

public class DataForPopupVideoHolder {
    private long mPosition;
    /**
     * Is -1 until setTimePlayVideoSchedule is called, whereas the other numeric fields start at
     * zero.
     */
    private long mTimePlayVideoSchedule = -1;
    /**
     * Stays 0.0f unless set; no range is checked.
     */
    private float mSpeed;
    private String mVideoPath;
    /**
     * Kept apart from mVideoPath. Every setter stores its value as given, null included.
     */
    private String mVideoPathHasSubtitle;
    private String mSubtitlePath;
    private boolean mPauseTimeScheduleWhenVideoPause;
    private boolean mIsMute;

    public long getPosition() {
        return mPosition;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public String getSubtitlePath() {
        return mSubtitlePath;
    }

    public long getTimePlayVideoSchedule() {
        return mTimePlayVideoSchedule;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public String getVideoPathHasSubtitle() {
        return mVideoPathHasSubtitle;
    }

    public boolean isMute() {
        return mIsMute;
    }

    public boolean isPauseTimeScheduleWhenVideoPause() {
        return mPauseTimeScheduleWhenVideoPause;
    }

    public void setMute(boolean mute) {
        mIsMute = mute;
    }

    public void setPauseTimeScheduleWhenVideoPause(boolean pauseTimeScheduleWhenVideoPause) {
        mPauseTimeScheduleWhenVideoPause = pauseTimeScheduleWhenVideoPause;
    }

    public void setPosition(long position) {
        mPosition = position;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public void setSubtitlePath(String subtitlePath) {
        mSubtitlePath = subtitlePath;
    }

    public void setTimePlayVideoSchedule(long timePlayVideoSchedule) {
        mTimePlayVideoSchedule = timePlayVideoSchedule;
    }

    public void setVideoPath(String videoPath) {
        mVideoPath = videoPath;
    }

    public void setVideoPathHasSubtitle(String videoPathHasSubtitle) {
        mVideoPathHasSubtitle = videoPathHasSubtitle;
    }
}
