// Stand-in for the Pangle advert SDK (com.bytedance.sdk.openadsdk), written from its callers: loads succeed on the main thread, adverts are placeholder views.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
