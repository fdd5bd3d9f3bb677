/*
 * Wraps one analog channel index, idx_cfg, which is read from and written to AnaChn elements and
 * bound from JSON by fastjson. DmfAccBran joins lists of these to analog channel configs on
 * idx_cfg to work out phases.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.QName;

/**
 * 
 * '双端',"各侧的模拟量通道数组"
 *
 */
public class DmfAnaChn implements Serializable{
	private static final long serialVersionUID = 4201318963552429639L;

	/**
	 * 索引
	 */
	public int idx_cfg = 0;
	
	public DmfAnaChn(){}
	public DmfAnaChn(int idx){idx_cfg = idx;}
	
	public static DmfAnaChn xml2class(Element element)
	{
		// A null element yields a channel with index 0 rather than null.
		DmfAnaChn anaChn = new DmfAnaChn();
		
		if(element != null)
		{
			try {
				// A missing attribute parses "0"; an unparsable value prints a stack trace and
				// leaves 0.
				anaChn.idx_cfg = Integer.parseInt(element.attributeValue("idx_cfg") != null && element.attributeValue("idx_cfg") != "" ? element.attributeValue("idx_cfg") : "0");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return anaChn;
	}

	
	/**
	 * The element must be non-null because it is used without a check. The result is empty, never
	 * null, when there are no AnaChn children.
	 */
	public static List<DmfAnaChn> xml2list(Element element)
	{
		
		List<DmfAnaChn> anaChns = new ArrayList<DmfAnaChn>();
		
		List anaChnList = element.elements("AnaChn");
		
		if(anaChnList != null)
		{
			Iterator anaChnsIterator;
			for(anaChnsIterator = anaChnList.iterator();anaChnsIterator.hasNext();)
			{
				Object obj = anaChnsIterator.next();
				if(obj instanceof Element)
				{
					anaChns.add(DmfAnaChn.xml2class((Element)obj));
				}
			}
			
			return anaChns;
			
		}
		else
		{
			return anaChns;
		}
	

	}
	
	public static List<DmfAnaChn> JSONArray2list(JSONArray jsonArray)
	{
		if(jsonArray == null)
			return null;
		
		List<DmfAnaChn> anaChns = new ArrayList<DmfAnaChn>();
		
		for (int i = 0; i < jsonArray.size(); i++)
		{
			// Each entry is cast to JSON, serialized again and bound to DmfAnaChn by field name,
			// so an "idx_cfg" key fills the index.
			JSON jo = (JSON) jsonArray.get(i);
			anaChns.add(JSON.parseObject(jo.toJSONString(),DmfAnaChn.class));
		}
		
		return anaChns;
	}

	public static void list2xml(List<DmfAnaChn> dmfAnaChns,Element parent){
		if(dmfAnaChns == null || parent == null) return;
		
		for(DmfAnaChn dmfAnaChn : dmfAnaChns)
		{
			dmfAnaChn.class2xml(parent);
		}

	}
	
	/**
	 * Appends one AnaChn child in the parent's namespace, with the index written as text.
	 */
	public void class2xml(Element parent)
	{
		if(parent == null) return;
		
		Element child = parent.addElement(new QName("AnaChn",parent.getNamespace()));
		child.addAttribute("idx_cfg", idx_cfg+"");	
	}
	
}
