package com.velvilix.stardui.facade.dmf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.velvilix.common.swing.model.Table.AttributeCustomTableModel;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardui.mediator.dmf.FileChooserMediator;
import com.velvilix.stardui.mediator.dmf.MainPanelMediator;
import com.velvilix.stardui.mediator.dmf.MainReadFilePanelMediator;
import com.velvilix.stardui.view.dmf.DmfMainPanel;
import com.velvilix.stardui.view.dmf.FileChooserPanel;
import com.velvilix.stardui.view.dmf.HistoryVersionPanel;
import com.velvilix.stardui.view.dmf.SaveBtnPanel;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.puremvc.java.interfaces.IMediator;
import org.puremvc.java.patterns.facade.Facade;

/**
 * The four DMF editor programs, each through its facade: load st.cfg (and st.dmf), tick 甲线Ib for
 * the line with the channel filter on, press the toolbar's save button and read the saved DMF back.
 * The toolbar's "保存成功" message cannot be shown headless; its HeadlessException on the event
 * thread is only printed.
 */
public class DmfEditorJobsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String userHome;
	private File cfg;
	private File dmf;

	@Before
	public void setUp() throws Exception {
		// a test may put user.home where the files sit; the real one is kept out of the saves
		userHome = System.getProperty("user.home");
		// Saves may write under user.home. Pointing it at a fresh folder keeps them out of the
		// real home.
		System.setProperty("user.home", tmp.newFolder("home").getPath());
		cfg = fixture("st.cfg");
		dmf = fixture("st.dmf");
		// one toolbar slot per JVM: each program registers its own
		Facade.getInstance().removeMediator(MainPanelMediator.TOOl_MEDIATOR);
	}

	@After
	public void tearDown() {
		// System properties outlive the test, so the real user.home is put back.
		System.setProperty("user.home", userHome);
	}

	@Test
	public void dmfFileObjectFacadeShowsTheDmfBuiltFromTheCfgAndSavesIt() throws Exception {
		String cfgContent = new String(Files.readAllBytes(cfg.toPath()), "gbk");
		CfgFile cfgFile = new CfgFile();
		cfgFile.ReadCfgFile(cfgContent);
		// The DMF passed in is built from the cfg alone; the remaining arguments are left null or
		// 0.
		DmfMainPanel panel = (DmfMainPanel) DmfFileObjectFacade.getInstance().startup(cfg.getPath(), dmf.getPath(),
				cfgContent, cfgFile, new DmfFile(cfgFile), null, null, null, null, null, null, null, null, 0, 0);
		waitLoaded(panel, null);
		// the DMF built from the cfg has Ib on the line: the tick takes it off
		tickIbOfTheLine(panel);
		click(((SaveBtnPanel) toolbar()).saveBtn);
		// -1 means the line has no Ib channel after the tick.
		waitSavedIb(-1);
	}

	/** The files sit in user.home: the save must keep them. */
	@Test
	public void readLocalFileFacadeLoadsTheCfgAndDmfAndSavesThem() throws Exception {
		System.setProperty("user.home", tmp.getRoot().getPath());
		// ReadLocalFileFacade reuses its panel. The old model is kept so a fresh load can be told
		// apart from the last test's.
		TableModel before = mainReadFileAnalogModel();
		DmfMainPanel panel = (DmfMainPanel) ReadLocalFileFacade.getInstance().startup(cfg.getPath(), dmf.getPath(),
				null, null, null, null, null, null);
		waitLoaded(panel, before);
		tickIbOfTheLine(panel);
		final SaveBtnPanel bar = (SaveBtnPanel) toolbar();
		click(bar.saveBtn);
		// the button is enabled again once "保存成功" is answered: the dmf must still be there
		waitFor("the save", () -> bar.saveBtn.isEnabled());
		// 2 is the channel number of 甲线Ib in st.cfg.
		waitSavedIb(2);
	}

	@Test
	public void aCfgWithFewerAnalogsAfterTheFilterShowsItsAnalogs() throws Exception {
		TableModel before = mainReadFileAnalogModel();
		DmfMainPanel panel = (DmfMainPanel) ReadLocalFileFacade.getInstance().startup(cfg.getPath(), dmf.getPath(),
				null, null, null, null, null, null);
		waitLoaded(panel, before);
		tickIbOfTheLine(panel);
		// st.cfg less its second analog, 甲线Ib, the one row the filter left
		File one = new File(tmp.getRoot(), "one.cfg");
		// "3,2A,1D" is the cfg count line (total, analogs, digitals). It becomes 2,1A,1D as the
		// 甲线Ib line is dropped.
		Files.write(one.toPath(), new String(Files.readAllBytes(cfg.toPath()), "gbk").replace("3,2A,1D", "2,1A,1D")
				.replaceFirst("2,甲线Ib.*\n", "").getBytes("gbk"));
		// The panel is reused, so the wait must see a model other than this one.
		before = panel.contentShowPanel.analogsPanel.table.getModel();
		ReadLocalFileFacade.getInstance().startup(one.getPath(), new File(tmp.getRoot(), "one.dmf").getPath(), null,
				null, null, null, null, null);
		waitLoaded(panel, before);
		JTable analogs = panel.contentShowPanel.analogsPanel.table;
		assertEquals(1, (int) onEdt(() -> analogs.getRowCount()));
		assertEquals("甲线Ia", onEdt(() -> analogs.getValueAt(0, 2)));
	}

	@Test
	public void fileChooserToolbarSavesTheLoadedFiles() throws Exception {
		// Registered under the toolbar name before the start, so this program's toolbar is the
		// file chooser.
		Facade.getInstance().registerMediator(
				new FileChooserMediator(MainPanelMediator.TOOl_MEDIATOR, new FileChooserPanel(), false));
		TableModel before = mainReadFileAnalogModel();
		DmfMainPanel panel = (DmfMainPanel) ReadLocalFileFacade.getInstance().startup(cfg.getPath(), dmf.getPath(),
				null, null, null, null, null, null, null, null, false);
		waitLoaded(panel, before);
		tickIbOfTheLine(panel);
		click(((FileChooserPanel) toolbar()).save);
		waitSavedIb(2);
	}

	@Test
	public void historyVersionSavesTwoHistoryCopiesAndListsThem() throws Exception {
		TableModel before = mainReadFileAnalogModel();
		DmfMainPanel panel = (DmfMainPanel) HistoryVersionFacade.getInstance().startup(cfg.getPath(), dmf.getPath(),
				null, null, null, null, null, null, false);
		waitLoaded(panel, before);
		final HistoryVersionPanel bar = (HistoryVersionPanel) toolbar();
		for (int saves = 1; saves <= 2; saves++) {
			final int n = saves;
			click(bar.save);
			// the list is asked again once the save is done: 当前使用版本 and one entry per copy
			waitFor("history copy " + n, new Callable<Boolean>() {
				public Boolean call() {
					// The combo holds 当前使用版本 plus one entry per copy, hence n + 1.
					return historyNames().length == n && bar.historyVersionComboBox.getItemCount() == n + 1
							&& bar.save.isEnabled();
				}
			});
		}
		String[] names = historyNames();
		for (String name : names) {
			assertEquals(true, new File(tmp.getRoot(), name.replace(".cfg", ".dmf")).isFile());
			boolean listed = false;
			// Item 0 is 当前使用版本. Each other item is a copy's name without st- and .cfg.
			for (int i = 1; i < bar.historyVersionComboBox.getItemCount(); i++) {
				listed |= name.equals("st-" + bar.historyVersionComboBox.getItemAt(i) + ".cfg");
			}
			assertEquals(name, true, listed);
		}
	}

	private File fixture(String name) throws Exception {
		File file = new File(tmp.getRoot(), name);
		InputStream in = getClass().getResourceAsStream("/dmfeditor/" + name);
		try {
			Files.copy(in, file.toPath());
		} finally {
			in.close();
		}
		return file;
	}

	private String[] historyNames() {
		// st-, a 17-digit stamp and _h: the name a save gives a history copy.
		return tmp.getRoot().list((d, name) -> name.matches("st-\\d{17}_h\\.cfg"));
	}

	private static Object toolbar() {
		return Facade.getInstance().retrieveMediator(MainPanelMediator.TOOl_MEDIATOR).getViewComponent();
	}

	/** the analog table model of the panel ReadLocalFileFacade reuses, null before its first start */
	private static TableModel mainReadFileAnalogModel() {
		IMediator mediator = Facade.getInstance().retrieveMediator(MainReadFilePanelMediator.NAME);
		return mediator == null ? null
				: ((DmfMainPanel) mediator.getViewComponent()).contentShowPanel.analogsPanel.table.getModel();
	}

	/** the tables get their models on the event thread once the files are read */
	private static void waitLoaded(final DmfMainPanel panel, final TableModel before) throws Exception {
		waitFor("the channel tables", new Callable<Boolean>() {
			public Boolean call() {
				TableModel model = panel.contentShowPanel.analogsPanel.table.getModel();
				// The model must be the custom one and not the earlier one, or a reused panel
				// would count as loaded before its reload.
				return model instanceof AttributeCustomTableModel && model != before;
			}
		});
		// An empty task runs only after every event queued before it, so the load's pending
		// updates are done.
		onEdt(() -> null);
	}

	/** click the line, filter the analogs on "Ib" and tick the one row left (model row 1) */
	private static void tickIbOfTheLine(final DmfMainPanel panel) throws Exception {
		onEdt(() -> {
			JTable devices = panel.contentShowPanel.deviceOnePanel.table;
			devices.setRowSelectionInterval(0, 0);
			// Headless, there is no real click. The event goes straight to the table's listeners
			// once the row is selected.
			MouseEvent click = new MouseEvent(devices, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false);
			for (MouseListener listener : devices.getMouseListeners()) {
				listener.mouseClicked(click);
			}
			panel.contentShowPanel.analogsPanel.textField.setText("Ib");
			KeyEvent typed = new KeyEvent(panel.contentShowPanel.analogsPanel.textField, KeyEvent.KEY_RELEASED, 0, 0,
					KeyEvent.VK_B, 'b');
			for (KeyListener listener : panel.contentShowPanel.analogsPanel.textField.getKeyListeners()) {
				// The filter runs on key release, so the listeners are called directly after the
				// text is set.
				listener.keyReleased(typed);
			}
			JTable analogs = panel.contentShowPanel.analogsPanel.table;
			assertEquals(1, analogs.getRowCount());
			// Column 0 is edited as a button; clicking it ticks the row.
			analogs.editCellAt(0, 0);
			((AbstractButton) analogs.getEditorComponent()).doClick();
			return null;
		});
	}

	private void waitSavedIb(final int ibIdx) throws Exception {
		waitFor("甲线 ib_idx=" + ibIdx + " in the saved DMF", new Callable<Boolean>() {
			public Boolean call() {
				try {
					CfgFile cfgFile = new CfgFile();
					// Both files are read anew on each poll. Any exception means the save is not
					// yet written, and the poll goes on.
					cfgFile.ReadCfgFile(new String(Files.readAllBytes(cfg.toPath()), "gbk"));
					DmfFile saved = new DmfFile();
					saved.xml2class(new String(Files.readAllBytes(dmf.toPath()), "utf-8"), cfgFile, null, null, null, null);
					return saved.lines.get(0).accBrans.get(0).ib_idx == ibIdx;
				} catch (Exception notYetWritten) {
					return false;
				}
			}
		});
	}

	private static void click(final AbstractButton button) throws Exception {
		// A click on a disabled button does nothing, so wait until it is enabled.
		waitFor("an enabled button", () -> button.isEnabled());
		onEdt(() -> {
			button.doClick();
			return null;
		});
	}

	private static void waitFor(String what, Callable<Boolean> check) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		// The check runs on the event thread so it reads Swing state there. It polls every 50 ms
		// for up to 15 s.
		while (!onEdt(check)) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			Thread.sleep(50);
		}
	}

	private static <T> T onEdt(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<T>(call);
		// invokeAndWait blocks until the task has run. get rethrows, wrapped, whatever the call
		// threw.
		SwingUtilities.invokeAndWait(task);
		return task.get();
	}
}
