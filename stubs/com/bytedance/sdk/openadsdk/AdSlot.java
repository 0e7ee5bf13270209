// Stand-in for the Pangle advert SDK (com.bytedance.sdk.openadsdk), written from its callers: loads succeed on the main thread, adverts are placeholder views.
package com.bytedance.sdk.openadsdk;

/**
 * Keeps the slot values the loaders read; in this stub, deep-link, user ID, media extra and
 * orientation are dropped, whereas the SDK's slot carries them into its request.
 */
public class AdSlot {
    String codeId;
    float width;
    float height;
    int adCount = 1;
    int rewardAmount;
    String rewardName;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            slot.width = widthDp;
            slot.height = heightDp;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setRewardName(String name) {
            slot.rewardName = name;
            return this;
        }

        public Builder setRewardAmount(int amount) {
            slot.rewardAmount = amount;
            return this;
        }

        // Accepted and not used by the stand-in.
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
