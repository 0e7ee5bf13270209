package com.ixvatia.library.model;

import java.util.Map;

/**
 * Posted on RxBus to change the user's profile: params go to modifyUser, type 4 also caches targetVolume.
 */
public class ModifyParamsBean {
    private int type;
    private Map<String, Object> params;
    private int targetVolume;

    public ModifyParamsBean(int type, Map<String, Object> params, int targetVolume) {
        this.type = type;
        this.params = params;
        this.targetVolume = targetVolume;
    }

    public int getType() {
        return type;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public int getTargetVolume() {
        return targetVolume;
    }
}
