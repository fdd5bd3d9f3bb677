/*
 * Stand-in for the PureMVC Java Standard 1.x API (only 2.x is served, and its API differs):
 * just the members this project calls, over one shared registry.
 */
package org.puremvc.java.patterns.facade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.puremvc.java.interfaces.ICommand;
import org.puremvc.java.interfaces.IMediator;
import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.interfaces.INotifier;
import org.puremvc.java.interfaces.IProxy;
import org.puremvc.java.patterns.observer.Notification;

/**
 * Every instance, subclasses included, works on the one static registry below, as the 1.x
 * Controller, Model and View singletons do.
 */
public class Facade implements INotifier {
	private static Facade instance;
	private static final Map<String, ICommand> commands = new HashMap<>();
	private static final Map<String, IMediator> mediators = new HashMap<>();
	private static final Map<String, IProxy> proxies = new HashMap<>();
	private static final Map<String, List<IMediator>> observers = new HashMap<>();

	protected Facade() {
	}

	public static synchronized Facade getInstance() {
		if (instance == null) {
			instance = new Facade();
		}
		return instance;
	}

	public void registerCommand(String notificationName, ICommand command) {
		synchronized (commands) {
			commands.put(notificationName, command);
		}
	}

	public boolean hasCommand(String notificationName) {
		synchronized (commands) {
			return commands.containsKey(notificationName);
		}
	}

	public void registerMediator(IMediator mediator) {
		synchronized (mediators) {
			if (mediators.containsKey(mediator.getMediatorName())) {
				return;
			}
			mediators.put(mediator.getMediatorName(), mediator);
		}
		String[] interests = mediator.listNotificationInterests();
		synchronized (observers) {
			for (String interest : interests == null ? new String[0] : interests) {
				observers.computeIfAbsent(interest, k -> new ArrayList<>()).add(mediator);
			}
		}
		mediator.onRegister();
	}

	public IMediator retrieveMediator(String mediatorName) {
		synchronized (mediators) {
			return mediators.get(mediatorName);
		}
	}

	public boolean hasMediator(String mediatorName) {
		synchronized (mediators) {
			return mediators.containsKey(mediatorName);
		}
	}

	public IMediator removeMediator(String mediatorName) {
		IMediator mediator;
		synchronized (mediators) {
			mediator = mediators.remove(mediatorName);
		}
		if (mediator != null) {
			synchronized (observers) {
				for (List<IMediator> list : observers.values()) {
					list.remove(mediator);
				}
			}
			mediator.onRemove();
		}
		return mediator;
	}

	public void registerProxy(IProxy proxy) {
		synchronized (proxies) {
			proxies.put(proxy.getProxyName(), proxy);
		}
	}

	public IProxy retrieveProxy(String proxyName) {
		synchronized (proxies) {
			return proxies.get(proxyName);
		}
	}

	/**
	 * The command for the name always runs before any mediator in this stub. In PureMVC the
	 * command is one more observer in the same list and is called in its registration order.
	 */
	public void notifyObservers(INotification notification) {
		ICommand command;
		synchronized (commands) {
			command = commands.get(notification.getName());
		}
		List<IMediator> interested;
		synchronized (observers) {
			interested = new ArrayList<>(observers.getOrDefault(notification.getName(), new ArrayList<>()));
		}
		if (command != null) {
			command.execute(notification);
		}
		for (IMediator mediator : interested) {
			mediator.handleNotification(notification);
		}
	}

	public void sendNotification(String notificationName, Object body, String type) {
		notifyObservers(new Notification(notificationName, body, type));
	}

	public void sendNotification(String notificationName, Object body) {
		sendNotification(notificationName, body, null);
	}

	public void sendNotification(String notificationName) {
		sendNotification(notificationName, null, null);
	}
}
