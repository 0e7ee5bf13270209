package com.ixvatia.library.module.earn;

/**
 * Asks the main screen to play a reward video for the bean.
 */
public class VideoEvent {
    private EarnGoldCoinBean bean;

    public VideoEvent(EarnGoldCoinBean bean) {
        this.bean = bean;
    }

    public EarnGoldCoinBean getBean() {
        return bean;
    }
}
