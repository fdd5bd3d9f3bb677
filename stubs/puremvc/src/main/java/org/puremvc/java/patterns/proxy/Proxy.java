/*
 * Stand-in for the PureMVC Java Standard 1.x API (only 2.x is served, and its API differs):
 * just the members this project calls, over one shared registry.
 */
package org.puremvc.java.patterns.proxy;

import org.puremvc.java.interfaces.IProxy;
import org.puremvc.java.patterns.observer.Notifier;

public class Proxy extends Notifier implements IProxy {
	protected String proxyName;
	protected Object data;

	public Proxy(String proxyName, Object data) {
		this.proxyName = proxyName;
		this.data = data;
	}

	public String getProxyName() {
		return proxyName;
	}

	public Object getData() {
		return data;
	}
}
