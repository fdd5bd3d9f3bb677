/*
 * Plain mutable holder for a selected URL and an unselected URL, with getters and setters and no
 * checks; either URL may be null.
 */
package com.velvilix.common.swing;

import java.net.URL;

/**
 * @Description URL集合
 * @ClassName UrlSet
 */
public class UrlSet implements IUrlSet {

    private URL selectedUrl = null;
    private URL unSelectedUrl = null;

    /**
     * Stores both arguments as given, null included.
     */
    public UrlSet(URL selectedUrl, URL unSelectedUrl) {
        this.selectedUrl = selectedUrl;
        this.unSelectedUrl = unSelectedUrl;
    }

    @Override
    public URL getSelectedUrl() {
        return this.selectedUrl;
    }

    @Override
    public void setSelectedUrl(URL url) {
        this.selectedUrl = url;
    }


    @Override
    public URL getUnSelectedUrl() {
        return this.unSelectedUrl;
    }

    @Override
    public void setUnSelectedUrl(URL url) {
        this.unSelectedUrl = url;
    }
}
