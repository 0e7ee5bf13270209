/*
 * Holds the bgs string list. getBgs returns the stored list itself, which is null if never set.
 */
package com.ixvatia.library.module.redpacket;

import java.util.List;

public class RedPacketResponse {
    private List<String> bgs;

    public List<String> getBgs() {
        return bgs;
    }
}
