/*
 * Drives the two history-file commands through the shared PureMVC Facade. The listing command
 * reports failure with a FAIL notification, and the delete command trims old history copies. setUp
 * registers a file service proxy, both commands and an anonymous mediator that records FAIL
 * notifications. tearDown removes that mediator so it does not stay in the singleton facade. The
 * delete test checks the folder right after sendNotification, so the delete command's work is done
 * by the time that call returns.
 */
package com.velvilix.stardui.cmd.dmf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.velvilix.puremvc.java.notification.CommonNotification;
import com.velvilix.stardui.mediator.dmf.MainPanelMediator;
import com.velvilix.stardui.proxy.dmf.FileServiceProxy;
import com.velvilix.stardui.proxy.dmf.LocalFileService;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.patterns.facade.Facade;
import org.puremvc.java.patterns.mediator.Mediator;

/**
 * The commands behind the history version toolbar: the version list and the trimming of old
 * history copies.
 */
public class HistoryFileCommandsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The listing command's FAIL is waited for by polling, so the list it lands in is thread-safe.
	 */
	private final List<INotification> heard = new CopyOnWriteArrayList<INotification>();

	@Before
	public void setUp() {
		Facade facade = Facade.getInstance();
		facade.removeMediator(MainPanelMediator.TOOl_MEDIATOR);
		facade.registerProxy(new FileServiceProxy(new LocalFileService()));
		facade.registerCommand(ListFilterdDirFileNamesCommand.NAME, new ListFilterdDirFileNamesCommand());
		facade.registerCommand(DeleteHistoryFileCommand.NAME, new DeleteHistoryFileCommand());
		facade.registerMediator(new Mediator(getClass().getName(), null) {
			@Override
			public String[] listNotificationInterests() {
				return new String[] { ListFilterdDirFileNamesCommand.FAIL };
			}

			@Override
			public void handleNotification(INotification notification) {
				heard.add(notification);
			}
		});
	}

	@After
	public void tearDown() {
		Facade.getInstance().removeMediator(getClass().getName());
	}

	@Test
	public void listingAnEmptyNameOrAMissingFolderFailsWithAMessage() throws Exception {
		// There are two failing inputs, an empty name and a dmf path in a folder that does not
		// exist, and each must produce a FAIL whose exception carries a message.
		for (String fileName : new String[] { "", new File(tmp.getRoot(), "missing/st.dmf").getPath() }) {
			heard.clear();
			Facade.getInstance().sendNotification(ListFilterdDirFileNamesCommand.NAME, new CommonNotification(fileName));
			// Waits up to 10 seconds, in steps of 20 ms, before failing the test.
			long end = System.currentTimeMillis() + 10000;
			while (heard.isEmpty()) {
				if (System.currentTimeMillis() > end) {
					fail("no FAIL for \"" + fileName + "\"");
				}
				Thread.sleep(20);
			}
			assertNotNull(((CommonNotification) heard.get(0).getBody()).getException().getMessage());
		}
	}

	@Test
	public void savingAStationVersionKeepsItsThreeNewestHistoryCopies() throws Exception {
		// the save names the copies of st_new.cfg st-<time>_h, as for st.cfg
		tmp.newFile("st_new.cfg");
		tmp.newFile("st_new.dmf");
		for (int i = 1; i <= 4; i++) {
			tmp.newFile("st-2024010112000000" + i + "_h.cfg");
			tmp.newFile("st-2024010112000000" + i + "_h.dmf");
		}
		// The body 3 is the number of history copies to keep, and the fileName data points at the
		// new version.
		CommonNotification noti = new CommonNotification(3);
		noti.setData("fileName", new File(tmp.getRoot(), "st_new.dmf").getPath());
		Facade.getInstance().sendNotification(DeleteHistoryFileCommand.NAME, noti);

		String[] left = tmp.getRoot().list();
		Arrays.sort(left);
		// Of the four copies of each type, only the oldest (suffix 1) is deleted, and the st_new
		// files themselves stay.
		assertArrayEquals(new String[] { "st-20240101120000002_h.cfg", "st-20240101120000002_h.dmf",
				"st-20240101120000003_h.cfg", "st-20240101120000003_h.dmf", "st-20240101120000004_h.cfg",
				"st-20240101120000004_h.dmf", "st_new.cfg", "st_new.dmf" }, left);
	}
}
