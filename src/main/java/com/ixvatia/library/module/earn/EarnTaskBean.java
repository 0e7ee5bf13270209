package com.ixvatia.library.module.earn;

/**
 * A task of the task centre; type is the advertGold type its reward is claimed with, status 1 = done.
 */
public class EarnTaskBean {
    private int taskId;
    private int type;
    private String title;
    private String content;
    private int goldValue;
    private int status;

    public int getTaskId() {
        return taskId;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getGoldValue() {
        return goldValue;
    }

    public int getStatus() {
        return status;
    }
}
