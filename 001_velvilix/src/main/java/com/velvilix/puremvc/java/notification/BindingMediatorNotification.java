/*
 * Carries what BindingMediatorCmd needs to bind a view: the AWT component, data, parent, a keyed
 * data map and the mediator class to instantiate, plus an optional mediator name.
 */
package com.velvilix.puremvc.java.notification;

import java.awt.Component;
import java.util.HashMap;

public class BindingMediatorNotification <T>{//NOSONAR
	private Component view;
	private Object data;
	private Object parent;
	/**
	 * Must have an accessible no-argument constructor and be a Mmediator, since BindingMediatorCmd
	 * instantiates and casts it.
	 */
	private Class<T> mediatorClass;
	/**
	 * Handed to the mediator by setDatas as the same map, so entries added here after binding are
	 * visible to the mediator.
	 */
	private HashMap<String, Object> datas = new HashMap<>();
	
	/**
	 * The empty default makes BindingMediatorCmd use the view's hashCode as the mediator name.
	 */
	private String mediatorName="";
	
	public HashMap<String, Object> getDatas() {
		return datas;
	}
	
	/**
	 * Constructors without a name argument keep the empty default name.
	 */
	public BindingMediatorNotification(Component view, Object data,
			Class<T> mediatorClass) {
		super();
		this.view = view;
		this.data = data;
		this.mediatorClass = mediatorClass;
	}
	public BindingMediatorNotification(Component view, Object data,
			Class<T> mediatorClass,String mediatorName) {
		super();
		this.view = view;
		this.data = data;
		this.mediatorClass = mediatorClass;
		this.mediatorName=mediatorName;
	}
	public BindingMediatorNotification(Component view, Object data,
			Object parent, Class<T> mediatorClass) {
		super();
		this.view = view;
		this.data = data;
		this.parent=parent;
		this.mediatorClass = mediatorClass;
	}
	public BindingMediatorNotification(Component view, Object data,
			Object parent, Class<T> mediatorClass,String mediatorName) {
		super();
		this.view = view;
		this.data = data;
		this.parent=parent;
		this.mediatorClass = mediatorClass;
		this.mediatorName=mediatorName;
	}
	public Component getView() {
		return view;
	}
	public void setView(Component view) {
		this.view = view;
	}
	/**
	 * Keyed entries go into datas, separate from the single data value.
	 */
	public Object getData(String key) {
		return datas.get(key);
	}
	public void setData(String key,Object data) {
		datas.put(key, data);
	}
	public Object getData() {
		return data;
	}
	public void setData(Object data) {
		this.data = data;
	}
	public Class<T> getMediatorClass() {
		return mediatorClass;
	}
	public void setMediatorClass(Class<T> mediatorClass) {
		this.mediatorClass = mediatorClass;
	}
	public Object getParent() {
		return parent;
	}
	public void setParent(Object parent) {
		this.parent = parent;
	}

	public String getMediatorName() {
		return mediatorName;
	}

	public void setMediatorName(String mediatorName) {
		this.mediatorName = mediatorName;
	}


}
