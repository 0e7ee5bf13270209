/*
 * Read-only holder for the single url a click carries.
 */
package com.ixvatia.library.model;

public class ParamBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
