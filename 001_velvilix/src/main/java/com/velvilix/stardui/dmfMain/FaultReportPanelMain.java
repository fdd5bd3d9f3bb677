/*
 * Command-line host that reads a fault report XML file and shows it in a Swing frame. main reads
 * the whole file as UTF-8 and takes the report kind from the optional second argument, which
 * defaults to line. It then hands the panel built by showReport to ShowDialog. showReport
 * registers the binding command with the PureMVC facade and creates the panel. It also creates a
 * notification that pairs the panel, the parsed report and the mediator class. Sending that
 * notification lets the command attach the mediator that fills the panel.
 */
package com.velvilix.stardui.dmfMain;

import com.velvilix.common.tool.ShowDialog;
import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.model.report.LineFaultReport;
import com.velvilix.stardfile.parser.model.report.TransformerFaultReport;
import com.velvilix.stardui.mediator.report.FJLineFaultReportPanelMediator;
import com.velvilix.stardui.mediator.report.FJTransformerFaultReportPanelMediator;
import com.velvilix.stardui.mediator.report.LineFaultReportPanelMediator;
import com.velvilix.stardui.mediator.report.TransformerFaultReportPanelMediator;
import com.velvilix.stardui.view.report.FJLineFaultReportPanel;
import com.velvilix.stardui.view.report.FJTransformerFaultReportPanel;
import com.velvilix.stardui.view.report.LineFaultReportPanel;
import com.velvilix.stardui.view.report.TransformerFaultReportPanel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JPanel;

import org.puremvc.java.patterns.facade.Facade;

/**
 * Example host: FaultReportPanelMain <report xml> [line|transformer|fjline|fjtransformer] parses the
 * report (UTF-8) and shows it in the matching report panel, filled by its mediator.
 */
public class FaultReportPanelMain {

	public static void main(String[] args) throws IOException {
		if (args.length < 1) {
			System.out.println("FaultReportPanelMain <report xml> [line|transformer|fjline|fjtransformer]");
			return;
		}
		// Files.readAllBytes throws IOException when the path is missing or unreadable, and main
		// declares it instead of catching it.
		String xml = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
		String kind = args.length > 1 ? args[1] : "line";
		ShowDialog.showFrame(800, 700, showReport(xml, kind), "故障报告 " + args[0]);
	}

	/**
	 * Parses the report XML and binds the mediator of the given kind to a new panel; an unknown
	 * kind is shown as a line report.
	 */
	public static JPanel showReport(String xml, String kind) {
		// Registering here ensures that the notification sent at the end has a handler, even when
		// no other code registered the binding command.
		Facade.getInstance().registerCommand(BindingMediatorCmd.NAME, new BindingMediatorCmd());
		JPanel panel;
		BindingMediatorNotification<?> notification;
		// Kinds are matched case-sensitively, so a value such as "Transformer" falls through to
		// the line report branch.
		if ("transformer".equals(kind)) {
			panel = new TransformerFaultReportPanel();
			notification = new BindingMediatorNotification<>(panel, TransformerFaultReport.xml2class(xml),
					TransformerFaultReportPanelMediator.class);
		} else if ("fjtransformer".equals(kind)) {
			panel = new FJTransformerFaultReportPanel();
			notification = new BindingMediatorNotification<>(panel, TransformerFaultReport.xml2class(xml),
					FJTransformerFaultReportPanelMediator.class);
		} else if ("fjline".equals(kind)) {
			panel = new FJLineFaultReportPanel();
			notification = new BindingMediatorNotification<>(panel, LineFaultReport.xml2class(xml),
					FJLineFaultReportPanelMediator.class);
		} else {
			panel = new LineFaultReportPanel();
			notification = new BindingMediatorNotification<>(panel, LineFaultReport.xml2class(xml),
					LineFaultReportPanelMediator.class);
		}
		Facade.getInstance().sendNotification(BindingMediatorCmd.NAME, notification);
		return panel;
	}
}
