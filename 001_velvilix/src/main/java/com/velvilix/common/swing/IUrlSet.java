/*
 * Contract for an object holding two URLs, one for the selected state and one for the unselected
 * state.
 */
package com.velvilix.common.swing;

import java.net.URL;

/**
 * @Description URL集合
 * @ClassName IUrlSet
 */
public interface IUrlSet {

	public URL getSelectedUrl();

	public void setSelectedUrl(URL url);

	public URL getUnSelectedUrl();

	public void setUnSelectedUrl(URL url);
}
