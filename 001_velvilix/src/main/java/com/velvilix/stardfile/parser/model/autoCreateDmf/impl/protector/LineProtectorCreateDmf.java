/*
 * Turns analog and digital channels, already tied to primary devices, into a DmfFile of lines and
 * buses. First, each analog channel on an ILine is placed by phase: a voltage channel goes into a
 * bus named after the line plus "-电压", and a current channel goes into a line carrying that line's
 * length and impedances. A same-named object is reused only while its slot for that phase is still
 * free; otherwise a new one is added with the next idx. Next, non-GENERAL status channels are
 * attached to matching lines. Then each line gets the idx of a bus built from the same device.
 * Finally, all input channels are copied into the file.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.protector;

import com.velvilix.stardfile.parser.menum.dmf.DmfAnalogFlagEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfStatusFlagEnum;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.ILine;
import com.velvilix.stardfile.parser.model.autoCreateDmf.AnalogOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.DigitalOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.ICreateDmf;
import com.velvilix.stardfile.parser.model.dmf.DmfAccBran;
import com.velvilix.stardfile.parser.model.dmf.DmfBus;
import com.velvilix.stardfile.parser.model.dmf.DmfDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardfile.parser.model.dmf.DmfLine;
import com.velvilix.stardfile.parser.model.dmf.DmfStaChn;

import java.util.ArrayList;
import java.util.List;

public class LineProtectorCreateDmf implements ICreateDmf{

	@Override
	public DmfFile autoCreateDmf(List<IDeviceOne> deviceOnes, List<AnalogOfRelatedDevice> analogs,
			List<DigitalOfRelatedDevice> digitals) {
		
		List<DmfLine> dmfLines = new ArrayList<DmfLine>();
		List<DmfBus> dmfBuses = new ArrayList<DmfBus>();
		// A null analog or digital list just skips its pass, so a null analog list yields a file
		// with no lines or buses.
		if(analogs != null){
			boolean isSet = false;
			for(AnalogOfRelatedDevice analog : analogs){
				// Channels with no device are skipped here; non-ILine devices and flags other than
				// ACV and ACC also produce nothing.
				if(analog.getiDeviceOne() == null) continue;
				isSet = false;
				//线路电压建成DmfBus 线路电流建成DmfLine
				if(analog.getiDeviceOne() instanceof ILine){
					ILine tempIline = (ILine) analog.getiDeviceOne();
					
					if(analog.flag.equals(DmfAnalogFlagEnum.ACV.key)){
						
						String dmfDeviceOneName = analog.getiDeviceOne().getName() + "-电压";
						// Example: two phase-A voltage channels on line L1. The first creates bus
						// "L1-电压" with idx 1 and fills ua_idx. The second finds that bus, but
						// setBusAcv returns false because ua_idx is taken, so a second bus with
						// the same name and idx 2 is created.
						for(int i=0;i<dmfBuses.size();i++){
							DmfBus tempDmfBus = dmfBuses.get(i);
							if(tempDmfBus.name.equals(dmfDeviceOneName)){
								isSet = setBusAcv(analog,tempDmfBus);
								if(isSet) break;
							}
						}
						if(!isSet){
							// Buses are only appended, each with the previous idx + 1, so the
							// numbering runs 1, 2, 3 in list order.
							int idx = dmfBuses.size() == 0 ? 1 : dmfBuses.get(dmfBuses.size() -1).idx +1;
							DmfBus newDmfBus = new DmfBus(idx,dmfDeviceOneName);
							newDmfBus.setScheduleDeviceOne(analog.getiDeviceOne());
							// If the phase is not A, B, C or N, the new bus gets no channel but is
							// still added.
							isSet = setBusAcv(analog,newDmfBus);
							dmfBuses.add(newDmfBus);
						}
					}
					else if(analog.flag.equals(DmfAnalogFlagEnum.ACC.key)){
						String dmfDeviceOneName =  analog.getiDeviceOne().getName();
						//DmfLine新建线 找不到就新建
						for(int i=0;i<dmfLines.size();i++){
							DmfLine tempDmfLine = dmfLines.get(i);
							if(tempDmfLine.name.equals(dmfDeviceOneName)){
								isSet = setLineAcc(analog,tempDmfLine);
								if(isSet) break;
							}
						}
						if(!isSet){
							ILine scheduleDevice = (ILine) analog.getiDeviceOne();
							// Same numbering as buses: 1 for the first line, then the last idx +
							// 1.
							int idx = dmfLines.size() == 0 ? 1 : dmfLines.get(dmfLines.size() -1).idx +1;
							DmfLine newDmfLine = new DmfLine(idx,dmfDeviceOneName);
							newDmfLine.LinLen =scheduleDevice.getLength().floatValue();
							newDmfLine.rx.r1 = scheduleDevice.getRez1().floatValue();
							newDmfLine.rx.r0 =scheduleDevice.getRez0().floatValue();
							newDmfLine.rx.x1 =scheduleDevice.getImz1().floatValue();
							newDmfLine.rx.x0 =scheduleDevice.getImz0().floatValue();
							
							newDmfLine.setScheduleDeviceOne(analog.getiDeviceOne());
							isSet = setLineAcc(analog,newDmfLine);
							dmfLines.add(newDmfLine);
						}
					}
					
				}
			}
		}
		if(digitals != null){
			
			List<DmfDeviceOne> dmfDeviceOnes = new ArrayList<DmfDeviceOne>();
			dmfDeviceOnes.addAll(dmfLines);
			dmfDeviceOnes.addAll(dmfBuses);
			
			for(DmfDeviceOne dmfDeviceOne : dmfDeviceOnes){
				//需要过滤的实例：母线和线路的开关量由线路提供  不能同时存在两个一样的开关量
				if(dmfDeviceOne instanceof DmfBus && dmfDeviceOne.getScheduleDeviceOne() instanceof ILine) continue;
				
				for(DigitalOfRelatedDevice digital : digitals){
					// Matching is by equals on the scheduling device, so each DmfLine made for the
					// same ILine gets the same status channels.
					if(dmfDeviceOne.getScheduleDeviceOne().equals(digital.getiDeviceOne())){
						if(!digital.flag.equals(DmfStatusFlagEnum.GENERAL.key)){
							// staChns is created only when the first status channel is attached.
							if(dmfDeviceOne.staChns == null){
								dmfDeviceOne.staChns = new ArrayList<DmfStaChn>();
							}
							dmfDeviceOne.staChns.add(new DmfStaChn(digital.idx_cfg));
						}
					}
				}
			}
		}
		boolean[] dmfBusSet = new boolean[dmfBuses.size()];
		// Each line takes the idx of the first bus built from the same device. For example, line
		// L1 and bus "L1-電压" idx 1 give bus_ID 1. A line with no such bus keeps its bus_ID
		// unchanged.
		for(int i=0;i<dmfLines.size();i++){
			DmfBus relatedDmfBus = null;
			for(int j=0;j<dmfBuses.size();j++){
				if(dmfLines.get(i).getScheduleDeviceOne().equals(dmfBuses.get(j).getScheduleDeviceOne())){
					relatedDmfBus = dmfBuses.get(j);
					if(!dmfBusSet[j]){
						dmfLines.get(i).bus_ID =  dmfBuses.get(j).idx;
						break;
					}
				}
			}
			if(relatedDmfBus != null && dmfLines.get(i).bus_ID == 0){
				dmfLines.get(i).bus_ID = relatedDmfBus.idx; 
			}
		}
		
		DmfFile dmfFile = new DmfFile();
		// All input channels go into the file, including those skipped above. The lists are either
		// created fresh or appended to, whichever state DmfFile starts in.
		if(analogs != null){
			if(dmfFile.analogChannels == null){
				dmfFile.analogChannels = new ArrayList<>(analogs);
			}else{
				dmfFile.analogChannels.addAll(analogs);
			}
		}
		
		if(digitals != null){
			if(dmfFile.statusChannels == null){
				dmfFile.statusChannels = new ArrayList<>(digitals);
			}else{
				dmfFile.statusChannels.addAll(digitals);
			}
		}
		dmfFile.lines = dmfLines;
		dmfFile.buses = dmfBuses;
		return dmfFile;
	}

	// 按相别把电流通道填入线路的第一个支路 @return true:已填入 false:该相已占用或相别不匹配
	private boolean setLineAcc(AnalogOfRelatedDevice analog, DmfLine tempDmfLine) {
		
		// Only branch 0 is used; it is created the first time a current channel reaches this line.
		// A slot value of 0 means the slot is free.
		if(tempDmfLine.accBrans.size() == 0) tempDmfLine.accBrans.add(new DmfAccBran());
		if(analog.ph.toUpperCase().equals("A") && tempDmfLine.accBrans.get(0).ia_idx == 0){
			tempDmfLine.accBrans.get(0).ia_idx = analog.idx_cfg;
			return true;
		}
		if(analog.ph.toUpperCase().equals("B") && tempDmfLine.accBrans.get(0).ib_idx == 0){
			tempDmfLine.accBrans.get(0).ib_idx = analog.idx_cfg;
			return true;
		}
		if(analog.ph.toUpperCase().equals("C") && tempDmfLine.accBrans.get(0).ic_idx == 0){
			tempDmfLine.accBrans.get(0).ic_idx = analog.idx_cfg;
			return true;
		}
		if(analog.ph.toUpperCase().equals("N") && tempDmfLine.accBrans.get(0).in_idx == 0){
			tempDmfLine.accBrans.get(0).in_idx = analog.idx_cfg;
			return true;
		};
		
		// On false the caller tries the next same-named line, or creates a new one.
		return false;
	}
	
	// 按相别把电压通道填入母线 @return true:已填入 false:该相已占用或相别不匹配
	private boolean setBusAcv(AnalogOfRelatedDevice analog,DmfBus tempDmfBus) {
	
		// The phase is compared in upper case, so "a" and "A" both match; ph must be non-null. A
		// zero index marks a free slot.
		if(analog.ph.toUpperCase().equals("A") && tempDmfBus.acvChn.ua_idx == 0){
			tempDmfBus.acvChn.ua_idx = analog.idx_cfg;
			return true;
		}
		if(analog.ph.toUpperCase().equals("B") && tempDmfBus.acvChn.ub_idx == 0){
			tempDmfBus.acvChn.ub_idx = analog.idx_cfg;
			return true;
		}
		if(analog.ph.toUpperCase().equals("C") && tempDmfBus.acvChn.uc_idx == 0){
			tempDmfBus.acvChn.uc_idx = analog.idx_cfg;
			return true;
		}
		
		if(analog.ph.toUpperCase().equals("N") && tempDmfBus.acvChn.un_idx == 0){
			tempDmfBus.acvChn.un_idx = analog.idx_cfg;
			return true;
		}
		
		return false;
	}

}
