package com.ixvatia.library.ui;

/**
 * A full-width line of the given height (px) between the items of a vertical list.
 */
public class RecyclerDivider {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int color;
        private int height = 1;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public RecyclerViewItemDecoration build() {
            return new RecyclerViewItemDecoration(color, 0, 0, height, false, false);
        }
    }
}
