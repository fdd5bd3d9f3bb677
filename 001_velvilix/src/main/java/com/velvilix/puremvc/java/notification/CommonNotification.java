package com.velvilix.puremvc.java.notification;

import java.util.HashMap;
import java.util.UUID;

/**
 * Body of the notifications sent between mediators and commands; a command answers with the same
 * object, so its uuid tells the sender which request was answered.
 */
public class CommonNotification {
	/** only the mediator that sent the message receives the answers 只有发送者接收 **/
	public static final String ONLY_DISPATCH_RECEIVE = "ONLY_DISPATCH_RECEIVE";
	/** every listening mediator receives it 全部接收 **/
	public static final String TOTAL_RECEIVE = "TOTAL_RECEIVE";

	/**
	 * Made once per object and final, so a reply that reuses this object carries the same uuid.
	 */
	private final String uuid = UUID.randomUUID().toString();
	private String messageType = TOTAL_RECEIVE;
	private boolean continued;
	/**
	 * Separate from datas: getData() and getData(key) never see each other's values.
	 */
	private Object data;
	/**
	 * getData(key) returns null both for a missing key and for a stored null.
	 */
	private HashMap<String, Object> datas = new HashMap<>();
	private Exception exception;

	public CommonNotification() {
	}

	public CommonNotification(Object data) {
		this.data = data;
	}

	public String getUuid() {
		return uuid;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public boolean isContinued() {
		return continued;
	}

	public void setContinued(boolean continued) {
		this.continued = continued;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Object getData(String key) {
		return datas.get(key);
	}

	public void setData(String key, Object data) {
		datas.put(key, data);
	}

	public Exception getException() {
		return exception;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}
}
