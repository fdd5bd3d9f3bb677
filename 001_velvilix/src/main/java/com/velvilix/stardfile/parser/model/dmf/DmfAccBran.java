/*
 * Holds one branch's A, B, C and N channel indices plus a direction, and converts between dom4j
 * ACC_Bran elements, fastjson objects and this model. Both parsers turn a missing or unparsable
 * index into 0, then gather the nonzero indices, in A, B, C, N order, into chnNos. xml2list
 * renumbers the parsed branches 1..n in document order. fillByAnaChns and anaChns2xml assign
 * phases a different way: they join an AnaChn index list to analog channel configs on idx_cfg and
 * pick the phase from the config's phase letter.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvilix.stardfile.parser.menum.dmf.DmfTransformerWindingDirEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.Element;
import org.dom4j.QName;

/**
 * ACC_Bran：非常规电气连接分支
 *
 */
public class DmfAccBran implements Serializable{
	private static final long serialVersionUID = 4272508543311273078L;
	/**
	 * The constructor leaves this at 1, but both parsers set 0 when the value is absent or
	 * invalid.
	 */
	public int bran_idx=1;
	/**
	 * A value of 0 in this field or the next three means no channel for that phase; chnNos skips
	 * it.
	 */
	public int ia_idx=0;
	public int ib_idx=0;
	public int ic_idx=0;
	public int in_idx=0;
	public String dir = "";
	
	/**
	 * Only the two parsers build this, so it stays null after plain construction or fillByAnaChns.
	 */
	public Vector<Integer> chnNos;
	
	public DmfAccBran() 
	{
		// Defaults to the POS key; both parsers overwrite it with the source value, which is null
		// when that value is absent.
		this.dir = DmfTransformerWindingDirEnum.POS.key;
	}
	
	public static DmfAccBran xml2class(Element element)
	{
		if(element == null)
			return null;
		
		DmfAccBran accChn = new DmfAccBran();
		
		try {
			// Example: "7" gives 7; a missing attribute parses "0"; "x" throws
			// NumberFormatException, which is caught and gives 0.
			accChn.bran_idx = Integer.parseInt(element.attributeValue("bran_idx")!=null&&element.attributeValue("bran_idx")!=""? element.attributeValue("bran_idx"):"0");
		} catch (Exception e) {
			accChn.bran_idx = 0;
		}

		try {
			accChn.ia_idx = Integer.parseInt(element.attributeValue("ia_idx")!=null&&element.attributeValue("ia_idx")!=""? element.attributeValue("ia_idx"):"0");
		} catch (Exception e) {
			accChn.ia_idx = 0;
		}

		try {
			accChn.ib_idx = Integer.parseInt(element.attributeValue("ib_idx")!=null&&element.attributeValue("ib_idx")!=""? element.attributeValue("ib_idx"):"0");
		} catch (Exception e) {
			accChn.ib_idx = 0;
		}

		try {
			accChn.ic_idx = Integer.parseInt(element.attributeValue("ic_idx")!=null&&element.attributeValue("ic_idx")!=""? element.attributeValue("ic_idx"):"0");
		} catch (Exception e) {
			accChn.ic_idx = 0;
		}
		
		try {
			accChn.in_idx = Integer.parseInt(element.attributeValue("in_idx")!=null&&element.attributeValue("in_idx")!=""? element.attributeValue("in_idx"):"0");
			} catch (Exception e) {
				accChn.in_idx = 0;
			}
		
		accChn.dir = element.attributeValue("dir");
		
		// Example: ia=3, ib=0, ic=5, in=0 gives [3, 5], so a position in chnNos does not identify
		// a phase.
		accChn.chnNos = new Vector<Integer>(4);
		
		if(accChn.ia_idx != 0) {
			accChn.chnNos.add(accChn.ia_idx);
		}
		if(accChn.ib_idx != 0) {
			accChn.chnNos.add(accChn.ib_idx);
		}
		if(accChn.ic_idx != 0) {
			accChn.chnNos.add(accChn.ic_idx);
		}
		if(accChn.in_idx != 0) {
			accChn.chnNos.add(accChn.in_idx);
		}
		
		return accChn;
	}
	
	public static List<DmfAccBran> xml2list(Element element)
	{
		if(element == null)
			return null;
			
		// Only direct children named ACC_Bran are read.
		List dmfAccBranElement = element.elements("ACC_Bran");
		
		if(dmfAccBranElement == null)
			return null;
		
		List<DmfAccBran> dmfAccBrans = new ArrayList<DmfAccBran>();
		Iterator listIterator = dmfAccBranElement.iterator();
		while(listIterator.hasNext()) {
			Object tempObj = listIterator.next();
			if(tempObj instanceof Element)
			{
				dmfAccBrans.add(DmfAccBran.xml2class((Element)tempObj));
			}
		}
		
		// Overrides any parsed bran_idx; three elements holding 4, 9 and 2 become 1, 2 and 3.
		for(int i=0;i<dmfAccBrans.size();i++)
		{
			dmfAccBrans.get(i).bran_idx = i+1;
		}
		return dmfAccBrans;
	}
	
	public static DmfAccBran JSON2class(JSONObject jsonObject)
	{
		if(jsonObject == null)
			return null;
		
		DmfAccBran accChn = new DmfAccBran();
		
		try {
			// getInteger throws on a value it cannot convert; the catch maps that to 0, as does a
			// missing key.
			accChn.bran_idx = (jsonObject.getInteger("bran_idx") == null ? 0 : jsonObject.getInteger("bran_idx"));
		} catch (Exception e) {
			accChn.bran_idx = 0;
		}

		try {
			accChn.ia_idx = (jsonObject.getInteger("ia_idx") == null ? 0 : jsonObject.getInteger("ia_idx"));
		} catch (Exception e) {
			accChn.ia_idx = 0;
		}

		try {
			accChn.ib_idx = (jsonObject.getInteger("ib_idx") == null ? 0 : jsonObject.getInteger("ib_idx"));
		} catch (Exception e) {
			accChn.ib_idx = 0;
		}

		try {
			accChn.ic_idx = (jsonObject.getInteger("ic_idx") == null ? 0 : jsonObject.getInteger("ic_idx"));
		} catch (Exception e) {
			accChn.ic_idx = 0;
		}
		
		try {
			accChn.in_idx = (jsonObject.getInteger("in_idx") == null ? 0 : jsonObject.getInteger("in_idx"));
			} catch (Exception e) {
				accChn.in_idx = 0;
			}
		
		accChn.dir = jsonObject.getString("dir");
		
		accChn.chnNos = new Vector<Integer>(4);
		
		if(accChn.ia_idx != 0) {
			accChn.chnNos.add(accChn.ia_idx);
		}
		if(accChn.ib_idx != 0) {
			accChn.chnNos.add(accChn.ib_idx);
		}
		if(accChn.ic_idx != 0) {
			accChn.chnNos.add(accChn.ic_idx);
		}
		if(accChn.in_idx != 0) {
			accChn.chnNos.add(accChn.in_idx);
		}
		
		return accChn;
	}
	
	public static List<DmfAccBran> JSONArray2list(JSONArray jsonArray)
	{
		if(jsonArray == null)
			return null;	
		
		List<DmfAccBran> accBrans = new ArrayList<DmfAccBran>();	
		
		for (int i = 0; i < jsonArray.size(); i++)
		{
			JSONObject jo = jsonArray.getJSONObject(i);
			accBrans.add(DmfAccBran.JSON2class(jo));
		}	
		
		return accBrans;
	}
	
	public void class2xml(Element parent)
	{
		if(parent == null) return;
		
		// Each call appends a new element, so calling it twice writes the branch twice.
		Element child = parent.addElement(new QName("ACC_Bran",parent.getNamespace()));
		child.addAttribute("bran_idx", bran_idx+"");
		child.addAttribute("ia_idx", ia_idx+"");
		child.addAttribute("ib_idx", ib_idx+"");
		child.addAttribute("ic_idx", ic_idx+"");
		child.addAttribute("in_idx", in_idx+"");
		child.addAttribute("dir", dir);
		
	}
	
	public static void list2xml(List<DmfAccBran> dmfAccBrans,Element parent){
		if(parent == null || dmfAccBrans == null) return;
		
		for(DmfAccBran dmfAccBran : dmfAccBrans)
		{
			dmfAccBran.class2xml(parent);
		}
	}
	
	/**
	 * Writes one ACC_Bran element holding only the phase attributes it finds, with no bran_idx or
	 * dir; it uses the arguments, not this object's fields.
	 */
	public void anaChns2xml(Element parent,List<DmfAnalogChannel> analogsChannels,List<DmfAnaChn> anaChns)
	{
		if(parent == null || anaChns == null || anaChns.size() == 0 || analogsChannels == null || analogsChannels.size() == 0)
			return ;
		
		Element child = parent.addElement(new QName("ACC_Bran",parent.getNamespace()));
		for(DmfAnaChn anachn : anaChns)
		{
			for(DmfAnalogChannel dc : analogsChannels)
			{
				if(anachn.idx_cfg == dc.idx_cfg)
				{
					// The phase is matched case-insensitively and checked in A, B, C, N order, so
					// the first letter found wins: "bn" gives ib_idx and "CN" gives ic_idx.
					if(dc.cfgAnalog.ph.toUpperCase().indexOf("A") != -1)
					{
						child.addAttribute("ia_idx", anachn.idx_cfg+"");
					}else if(dc.cfgAnalog.ph.toUpperCase().indexOf("B") != -1)
					{
						child.addAttribute("ib_idx", anachn.idx_cfg+"");
					}else if(dc.cfgAnalog.ph.toUpperCase().indexOf("C") != -1)
					{
						child.addAttribute("ic_idx", anachn.idx_cfg+"");
					}
					else if(dc.cfgAnalog.ph.toUpperCase().indexOf("N") != -1)
					{
						child.addAttribute("in_idx", anachn.idx_cfg+"");
					}
				}
			}
		}	
	}
	
	/**
	 * Uses the same join and phase order as anaChns2xml, but sets fields instead; a later channel
	 * of the same phase overwrites an earlier one. chnNos is not rebuilt.
	 */
	public void fillByAnaChns(List<DmfAnalogChannel> analogsChannels,List<DmfAnaChn> anaChns)
	{
		if(anaChns == null || anaChns.size() == 0 || analogsChannels == null || analogsChannels.size() == 0)
			return;
		
		for(DmfAnaChn anachn : anaChns)
		{
			for(DmfAnalogChannel dc : analogsChannels)
			{
				if(anachn.idx_cfg == dc.idx_cfg)
				{
					if(dc.cfgAnalog.ph.toUpperCase().indexOf("A") != -1)
					{
						this.ia_idx = anachn.idx_cfg;
					}else if(dc.cfgAnalog.ph.toUpperCase().indexOf("B") != -1)
					{
						this.ib_idx = anachn.idx_cfg;
					}else if(dc.cfgAnalog.ph.toUpperCase().indexOf("C") != -1)
					{
						this.ic_idx = anachn.idx_cfg;
					}
					else if(dc.cfgAnalog.ph.toUpperCase().indexOf("N") != -1)
					{
						this.in_idx = anachn.idx_cfg;
					}
				}
			}
		}	
	}
}
