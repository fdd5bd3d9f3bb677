/*
 * PureMVC mediator base that holds a typed view plus a parent, data and a keyed data map, with
 * init hooks that onRegister runs in a fixed order. Outgoing CommonNotification bodies of type
 * ONLY_DISPATCH_RECEIVE have their uuid recorded. handleNotification passes such messages to
 * handleMyNotification only when their uuid is recorded, so a mediator receives only those
 * carrying a uuid it sent. TOTAL_RECEIVE and non-CommonNotification bodies pass through.
 */
package com.velvilix.puremvc.java.mediator;

import com.velvilix.puremvc.java.notification.CommonNotification;

import java.util.HashMap;
import java.util.Map;

import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.patterns.mediator.Mediator;

public class Mmediator<T> extends Mediator {
	/**
	 * Uuids of ONLY_DISPATCH_RECEIVE messages this mediator sent, guarded by this; an entry is
	 * dropped on its first match unless the message is continued.
	 */
	private Map<String,CommonNotification> notifications=new HashMap<String, CommonNotification>();
	/** associated data 关联的数据 **/
	protected Object parent;
	protected Object data;
	protected HashMap<String, Object> datas = new HashMap<>();
	/** the view component, typed **/
	protected T mViewComponent;

	public Object getData(String key) {
		return datas.get(key);
	}

	public void setData(String key, Object data) {
		datas.put(key, data);
	}

	public Object getParent() {
		return parent;
	}

	public void setParent(Object parent) {
		this.parent = parent;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Mmediator() {
		// Constructors without a name use "Mediator", so BindingMediatorCmd sets the real name
		// with setMediatorName before registering.
		super("Mediator", null);
	}

	public Mmediator(T viewComponent) {
		super("Mediator", viewComponent);
		this.setViewComponent(viewComponent);
	}

	public Mmediator(String name, T viewComponent) {
		super(name, viewComponent);
		this.setViewComponent(viewComponent);
	}

	public Mmediator(T viewComponent, Object data) {
		super("Mediator", viewComponent);
		this.setViewComponent(viewComponent);
		this.setData(data);
	}

	/** notification constructor 通知方式构造函数 **/
	public Mmediator(String name, T viewComponent, Object data) {
		super(name, viewComponent);
		this.setViewComponent(viewComponent);
		this.setData(data);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setViewComponent(Object viewComponent) {
		super.setViewComponent(viewComponent);
		// The cast is unchecked because T is erased, so a wrong view type fails only where
		// mViewComponent is used.
		mViewComponent = (T) viewComponent;
	}
	public void setMediatorName(String name){
		mediatorName=name;
	}
	/******************************************* mediator life cycle mrthods ***************************************************/

	/**
	 * assistant methods , initialize all
	 */
	public void init() {
		// The order is interface, data, mediator, then listeners; BindingMediatorCmd repeats the
		// first three alone when rebinding the same view.
		initInterface();
		initData();
		initMediator();
		initListener();

	}

	/**
	 * init interface
	 */
	public void initInterface() {
	}

	/**
	 * init data;
	 */
	public void initData() {
	}

	/**
	 * init Mediator;
	 */
	public void initMediator() {
	}

	/**
	 * bind event listener
	 */

	public void initListener() {
	}

	@SuppressWarnings("unchecked")
	public T getMViewComponent() {
		return (T) this.getViewComponent();
	}

	@Override
	public void onRegister() {
		init();
	}

	public HashMap<String, Object> getDatas() {
		return datas;
	}

	public void setDatas(HashMap<String, Object> datas) {
		// Replaces the map reference rather than copying entries, so the caller's map and this
		// mediator share it.
		this.datas = datas;
	}
	@Override
	public synchronized void handleNotification(INotification notification){
		if(notification.getBody()instanceof CommonNotification){
			CommonNotification commNoti=(CommonNotification)notification.getBody();
			if(commNoti.getMessageType().equals(CommonNotification.ONLY_DISPATCH_RECEIVE)
					&&notifications.containsKey(commNoti.getUuid())){//如果消息发送者是自身
				// A continued message keeps its uuid, so further messages with that uuid still
				// arrive.
				if(!commNoti.isContinued()){
					notifications.remove(commNoti.getUuid());
				}
				handleMyNotification(notification);
			}else if(commNoti.getMessageType().equals(CommonNotification.TOTAL_RECEIVE)){
				handleMyNotification(notification);
			}
		}else{
			handleMyNotification(notification);
		}
	}
	/**
	 * 定制
	 * @param notification
	 */
	public void handleMyNotification(INotification notification){
		
	}
	@Override
	public String[] listNotificationInterests() {
		return super.listNotificationInterests();
	}
	@Override
	public final void sendNotification(String notificationName, Object body,
			String type) {
		// The uuid is recorded before dispatch because PureMVC delivers synchronously, so a reply
		// sent during super.sendNotification already finds it.
		if(body instanceof CommonNotification){
			CommonNotification commNoti=(CommonNotification)body;
			if(commNoti.getMessageType().equals(CommonNotification.ONLY_DISPATCH_RECEIVE)){//如果发送的消息是消息是指定唯一消息，则保存消息uuid
				synchronized(this){ notifications.put(commNoti.getUuid(), commNoti); }
			}
		}
		super.sendNotification(notificationName, body, type);
	}
	@Override
	public final void sendNotification(String notificationName, Object body) {
		if(body instanceof CommonNotification){
			CommonNotification commNoti=(CommonNotification)body;
			if(commNoti.getMessageType().equals(CommonNotification.ONLY_DISPATCH_RECEIVE)){//如果发送的消息是消息是指定唯一消息，则保存消息uuid
				synchronized(this){ notifications.put(commNoti.getUuid(), commNoti); }
			}
		}
		super.sendNotification(notificationName, body);
	}

}
