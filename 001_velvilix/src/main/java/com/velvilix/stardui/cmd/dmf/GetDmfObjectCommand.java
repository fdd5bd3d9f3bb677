/*
 * Builds the parsed cfg and dmf objects for a request on a new thread and stores them back in the
 * request parameter. It reads the cfg file as GBK text and parses it. Unless the parameter asks to
 * build from the cfg only, it then reads the dmf file as UTF-8 and parses it against the cfg,
 * using the buses, lines, transformers and equivalence object carried on the parameter. A missing
 * or unparsable dmf falls back to a DmfFile built from the cfg alone and sends NO_DMF, while a
 * parsed one sends HAS_DMF. A cfg read or parse failure sends FAIL and stops; otherwise the
 * results go onto the parameter and SUCEESS is sent with the same body.
 */
package com.velvilix.stardui.cmd.dmf;

import com.velvilix.puremvc.java.notification.CommonNotification;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardfile.parser.tool.IEquival;
import com.velvilix.stardui.data.GetDmfObjectOfParam;
import com.velvilix.stardui.proxy.dmf.FileServiceProxy;

import org.dom4j.DocumentException;
import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.patterns.command.SimpleCommand;

public class GetDmfObjectCommand extends SimpleCommand{

	public static final String NAME = GetDmfObjectCommand.class.getName();
	
	public static final String SUCEESS = GetDmfObjectCommand.class.getName() + ".Success";
	public static final String FAIL = GetDmfObjectCommand.class.getName() + ".Fail";
	
	public static final String NO_DMF = GetDmfObjectCommand.class.getName() + ".Nodmf";
	public static final String HAS_DMF = GetDmfObjectCommand.class.getName() + ".dmf";
	
	@Override
	public void execute(final INotification notification) {
		// The work runs off the calling thread, so the caller returns before any of these
		// notifications are sent, and they are sent from the new thread.
		new Thread(new Runnable(){
			
			public void run(){
				
				CommonNotification commonNoti = (CommonNotification) notification.getBody();
				FileServiceProxy fileServiceProxy = (FileServiceProxy) facade.retrieveProxy(FileServiceProxy.NAME);
				GetDmfObjectOfParam getDmfObjectOfParam = (GetDmfObjectOfParam) commonNoti.getData();
				
				// An empty cfg name ends the thread without sending any notification.
				if(getDmfObjectOfParam.getCfgFileName().equals("")){
					return;
				}
				
				if(getDmfObjectOfParam.getDmfFileName().equals("")){
					
				}
				
				String cfgContent = "";
				String dmfContent = "";
				try {
					byte[] bytes = fileServiceProxy.getFileService().getByteFile(getDmfObjectOfParam.getCfgFileName());
					// The cfg bytes are decoded as GBK, while the dmf bytes below are decoded as
					// UTF-8.
					cfgContent = new String(bytes,"gbk");
				} catch (Exception e) {
					e.printStackTrace();
					commonNoti.setException(new Exception("读取 cfg文件失败  "+e.toString(),e));
					sendNotification(FAIL, commonNoti, null);
					return;
				}
				
				// A cfg that reads as empty is reported as FAIL instead of being parsed.
				if(cfgContent.equals("")){
					commonNoti.setException(new Exception(getDmfObjectOfParam.getCfgFileName() + " 文件内容为空！"));
					sendNotification(FAIL, commonNoti, null);
					return;
				}
				
				CfgFile cfgFile = new CfgFile();
				try {
					cfgFile.ReadCfgFile(cfgContent);
				} catch (Exception e1) {
					e1.printStackTrace();
					commonNoti.setException(new Exception("解析cfg文件错误 "+e1.getMessage(),e1));
					sendNotification(FAIL, commonNoti, null);
					return;
				}
				

				DmfFile dmfFile = null;
				if(!getDmfObjectOfParam.isOnlyCreateParaByCfg()){
					try {
						byte[] bytes = fileServiceProxy.getFileService().getByteFile(getDmfObjectOfParam.getDmfFileName());
						dmfContent = new String(bytes,"utf-8");
					} catch (Exception e) {
						e.printStackTrace();
						// Any read error is treated like an empty dmf, which leads to the cfg-only
						// fallback below.
						dmfContent = "";
					}
					
				}
				
				// The flag is cleared on each run, so a later request with this same parameter
				// object reads the dmf unless the caller sets the flag again.
				getDmfObjectOfParam.setOnlyCreateParaByCfg(false);
				
				if(!dmfContent.equals("")){
					
					dmfFile = new DmfFile();
					
					IDeviceOne[] buses = getDmfObjectOfParam.getBuses();
					IDeviceOne[] lines = getDmfObjectOfParam.getLines();
					IDeviceOne[] transformers = getDmfObjectOfParam.getTransformers();
					IEquival equial = getDmfObjectOfParam.getEquial();
					
					try {
						dmfFile.xml2class(dmfContent,cfgFile,buses,lines,transformers,equial);
						// HAS_DMF carries no body, so listeners only learn that a dmf was parsed.
						sendNotification(HAS_DMF, null);
					} catch (DocumentException e) {
						e.printStackTrace();
						// A parse failure replaces the dmf object with one built from the cfg
						// alone and passes the exception along with NO_DMF.
						dmfFile = new DmfFile(cfgFile);
						commonNoti.setException(e);
						sendNotification(NO_DMF, commonNoti);
					}
				}else{
					dmfFile = new DmfFile(cfgFile);
					sendNotification(NO_DMF, commonNoti);
				}
				
				getDmfObjectOfParam.setCfgFile(cfgFile);
				getDmfObjectOfParam.setDmfFile(dmfFile);
				getDmfObjectOfParam.setCfgContent(cfgContent);

				// This is sent after HAS_DMF or NO_DMF, so listeners receive the dmf status first.
				sendNotification(SUCEESS, commonNoti, null);
				
			}
		}).start();
		
    }
}
