/*
 * Sends a binding notification through the PureMVC Facade singleton and follows one mediator
 * through creation, rebinding, notification filtering and removal. State is kept in the shared
 * Facade under the name "recording", so the test removes it at the end.
 */
package com.velvilix.puremvc.java.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.puremvc.java.notification.CommonNotification;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.junit.Test;
import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.patterns.facade.Facade;

public class BindingMediatorCmdTest {

	/**
	 * Static so it can be created from its class alone, without a test instance. It counts
	 * initData calls and records each delivered notification body.
	 */
	public static class RecordingMediator extends Mmediator<JPanel> {
		static final String PING = "BindingMediatorCmdTest.ping";
		int inits;
		List<Object> received = new ArrayList<>();

		@Override
		public void initData() {
			inits++;
		}

		@Override
		public String[] listNotificationInterests() {
			// Only PING is asked for, so only PING notifications reach handleMyNotification.
			return new String[] { PING };
		}

		@Override
		public void handleMyNotification(INotification notification) {
			received.add(notification.getBody());
		}
	}

	@Test
	public void bindRegistersInitsAndDeliversNotifications() {
		// The command must be registered before the send; otherwise the binding notification has
		// no handler and no mediator is made.
		Facade.getInstance().registerCommand(BindingMediatorCmd.NAME, new BindingMediatorCmd());
		JPanel view = new JPanel();
		Facade.getInstance().sendNotification(BindingMediatorCmd.NAME,
				new BindingMediatorNotification<>(view, "data", RecordingMediator.class, "recording"));

		// The mediator is created from the class in the notification and stored under the name
		// given there, bound to that view and data, with initData run once.
		RecordingMediator mediator = (RecordingMediator) Facade.getInstance().retrieveMediator("recording");
		assertSame(view, mediator.getMViewComponent());
		assertEquals("data", mediator.getData());
		assertEquals(1, mediator.inits);

		// binding the same view again refreshes data and re-inits without a second mediator
		Facade.getInstance().sendNotification(BindingMediatorCmd.NAME,
				new BindingMediatorNotification<>(view, "data2", RecordingMediator.class, "recording"));
		assertSame(mediator, Facade.getInstance().retrieveMediator("recording"));
		assertEquals("data2", mediator.getData());
		assertEquals(2, mediator.inits);

		// A plain broadcast is delivered, but the one marked ONLY_DISPATCH_RECEIVE does not reach
		// handleMyNotification, so exactly one body is recorded and it is the broadcast itself.
		CommonNotification broadcast = new CommonNotification("all");
		Facade.getInstance().sendNotification(RecordingMediator.PING, broadcast);
		CommonNotification foreignReply = new CommonNotification("not mine");
		foreignReply.setMessageType(CommonNotification.ONLY_DISPATCH_RECEIVE);
		Facade.getInstance().sendNotification(RecordingMediator.PING, foreignReply);
		assertEquals(1, mediator.received.size());
		assertSame(broadcast, mediator.received.get(0));

		// Once removed, the name no longer resolves.
		Facade.getInstance().removeMediator("recording");
		assertNull(Facade.getInstance().retrieveMediator("recording"));
	}
}
