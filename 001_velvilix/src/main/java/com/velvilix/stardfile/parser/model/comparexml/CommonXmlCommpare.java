/*
 * Parses two XML strings with external entity and external DTD loading turned off. It then walks
 * both trees in step to build a table of attribute-name and child-name orders, keyed by each
 * element's path. That table guides a recursive copy of the second document's root attributes and
 * children into the first document's root, in the recorded order. getElementOrder must fill the
 * table before orderElement runs, because orderElement looks each element up in it by path.
 */
package com.velvilix.stardfile.parser.model.comparexml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class CommonXmlCommpare implements IXmlCompare{

	@Override
	public XmlCompareRst xmlCompare(String content1, String content2,
			CompareRule[] outRules) throws DocumentException{
		// Each document gets its own StringReader, InputSource and SAXReader; a malformed string
		// makes read throw DocumentException, which reaches the caller before any ordering work
		// starts.
		StringReader reader1 = new StringReader(content1);
		InputSource inputSource1 = new InputSource(reader1);
		SAXReader saxReader1 = new SAXReader();
		// The features are set before read so that they apply to this parse.
		disableExternalEntities(saxReader1);
        Document doc1 = saxReader1.read(inputSource1);

        StringReader reader2 = new StringReader(content2);
		InputSource inputSource2 = new InputSource(reader2);
		SAXReader saxReader2 = new SAXReader();
		disableExternalEntities(saxReader2);
        Document doc2 = saxReader2.read(inputSource2);
        
        //1.获得两个文档元素的顺序表
        List<ElementOrder> elementOrders = new ArrayList<ElementOrder>();
        // The walk only starts when both roots have the same path. Roots <a> and <b> give /a and
        // /b, so no entries are made and orderElement falls back to a plain copy of the second
        // root.
        getElementOrder(doc1.getRootElement(), doc2.getRootElement(), elementOrders);
        
        //2.根据元素的顺序表,把文档2根元素的内容按顺序加入文档1的根元素
        orderElement(doc1.getRootElement(), doc2.getRootElement(), elementOrders);
        if(outRules != null && outRules.length > 0){
        	
        }else{
        	
        }
		return null;
	}

	/**
	 * 关闭外部实体和外部DTD的加载
	 * @param saxReader
	 */
	private void disableExternalEntities(SAXReader saxReader) throws DocumentException{
		try {
			saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			// Wrapping the SAXException keeps the throws clause to DocumentException; a parser
			// that does not recognise one of these features fails here instead of parsing with it
			// left on.
			throw new DocumentException(e.getMessage(), e);
		}
	}

	/**
	 * 迭代 已两个根节点为起点，找儿子节点（当前的迭代对象）。
	 * 最终生成以路径为键，对应节点下的属性顺序和直接子节点为值的元素顺序表
	 * @param element1
	 * @param element2
	 * @param elementOrders 元素顺序表
	 */
	@SuppressWarnings("unchecked")
	private void getElementOrder(Element element1,Element element2,List<ElementOrder> elementOrders){
		//1.判断 元素的路径是否相同
		if(!element1.getPath().equals(element2.getPath()))
			return;
		//2.组成该元素的顺序表
		List<String> attributeOrders = new ArrayList<String>(element1.attributeCount()+element2.attributeCount());
		// dom4j's attributes() returns a raw list, hence the unchecked suppression; names are
		// taken in document order.
		List<Attribute> attributes1 = element1.attributes();
		List<Attribute> attributes2 = element2.attributes();
		
		List<Node> nodes1= element1.selectNodes("child::*");//获得当前节点的直接子节点（非子节点的子节点）
		List<Node> nodes2= element2.selectNodes("child::*");//获得当前节点的直接子节点（非子节点的子节点）
		List<String> nodeOrders = new ArrayList<String>(nodes1.size()+nodes2.size());
		
		// element1's attribute names come first, then element2's names not yet present: id,name on
		// element1 and name,type on element2 give [id, name, type].
		for(int i=0;i<attributes1.size();i++){
			attributeOrders.add(attributes1.get(i).getName());
		}
		//后添加节点2多余的属性
		String tempName = "";
		for(int i=0;i<attributes2.size();i++){
			tempName = attributes2.get(i).getName();
			if(!attributeOrders.contains(tempName)){
				attributeOrders.add(tempName);
			}
		}
		
		// Child names start with element1's distinct names in first-seen order, so children
		// <x/><y/><x/> contribute [x, y].
		for(int i=0;i<nodes1.size();i++){
			if(!nodeOrders.contains(nodes1.get(i).getName()))
				nodeOrders.add(nodes1.get(i).getName());
		}
		
		// Each element2 child is paired with the first element1 child of the same name; later
		// same-named element1 children are never paired.
		for(int i=0,j=0;i<nodes2.size();i++){
			tempName = nodes2.get(i).getName();
			
			// j ends equal to nodes1.size() when no name matched, and the next test uses that as
			// the not-found signal.
			for(j=0;j<nodes1.size();j++){
				if(tempName.equals(nodes1.get(j).getName()))//如果名字相同
					break;
			}
			
			if(j<nodes1.size()){//如果有匹配 转为元素迭代
				// This recursion runs once per element2 child, so two element2 children named x
				// both recurse with element1's first x, and each run adds an entry under the same
				// path.
				getElementOrder((Element)nodes1.get(j), (Element)nodes2.get(i), elementOrders);
			}else{//如果没有名字相同的 
				// A name found only under element2 goes after element1's names.
				nodeOrders.add(tempName);
			}
		}
		// The parent's entry is added after its children's entries, so the list is in post-order
		// with the root last. getPath carries no position index, so same-named siblings share one
		// path.
		elementOrders.add(new ElementOrder(element1.getPath(), attributeOrders, nodeOrders));
	}
	
	/**
	 * 迭代 按元素顺序表把原元素的属性和子节点依次加入新元素
	 * @param newElement
	 * @param originalElement
	 * @param elementOrders
	 */
	@SuppressWarnings("unchecked")
	private void orderElement(Element newElement,Element originalElement,List<ElementOrder> elementOrders){
		String originalXpath = originalElement.getPath();
		// The lookup uses the original element's index-free path, so every same-named sibling uses
		// the same ElementOrder.
		ElementOrder elementOrder = findElementOrderByXpath(elementOrders , originalXpath);
		// No entry exists for paths getElementOrder never reached through a matching pair; those
		// elements get their attributes and content taken over with no reordering below them.
		if(elementOrder == null){//还原元素
			for(int i=0;i<originalElement.attributeCount();i++){
				Attribute tempAttribute = originalElement.attribute(i);
				newElement.addAttribute(tempAttribute.getName(), tempAttribute.getValue());
			}
			// setContent takes the original's whole content list, text and comments included, not
			// just elements.
			newElement.setContent(originalElement.content()); 
			return;
		}
			
		List<String> attributeOrders = elementOrder.getAttributeOrder();
		// Attributes follow the table order; names the original lacks, such as those only on
		// element1, are skipped.
		for(int i=0;i<attributeOrders.size();i++){
			Attribute tempAttribute = originalElement.attribute(attributeOrders.get(i));
			if(tempAttribute != null){
				newElement.addAttribute(tempAttribute.getName(), tempAttribute.getValue());				
			}
		}
		List<String> childElementOrders = elementOrder.getChildElementOrder();

		// Children are rebuilt name by name in table order, so all x children come before any y
		// children even if the original interleaved them. Text directly under an ordered element
		// is not carried over.
		for(int i=0;i<childElementOrders.size();i++){
			// Each child with this name gets its own new element, so same-named siblings stay
			// apart. A name with no matching children adds nothing.
			List<Node> tempElements = originalElement.selectNodes(childElementOrders.get(i));
			if(tempElements != null && tempElements.size()>0){
				for(int j=0;j<tempElements.size();j++){
					Element tempElement = DocumentHelper.createElement(childElementOrders.get(i));
					orderElement(tempElement,(Element)tempElements.get(j), elementOrders);
					newElement.add(tempElement);
				}
			}
		}
		
	}
	
	/**
	 * 一个元素 表没有公共节点，也没有共同的子节点
	 * @param compare1
	 * @param compare2
	 */
	private void compareElement(List<Element> compare1,List<Element> compare2 
			,List<ElementOrder> elementOrders,
			List<DocumentSupplement> supplement1,List<DocumentSupplement> supplement2){
		
	}
	/**
	 * 
	 * @param compare1
	 * @param compare2
	 * @param elementOrders
	 * @param supplement1
	 * @param supplement2
	 * @param outRules2 过滤比较的节点集
	 */
	private void compareElement(List<Element> compare1,List<Element> compare2 
			,List<ElementOrder> elementOrders,
			List<DocumentSupplement> supplement1,List<DocumentSupplement> supplement2
			,CompareRule[] outRules2){
		
		
	}
	
	/**
	 * 没有匹配的，生成两个补充表
	 * @param element1
	 * @param element2
	 * @param supplement1
	 * @param supplement2
	 */
	private XmlCompareRst formatElement(Element element1,Element element2,
			List<DocumentSupplement> supplement1,List<DocumentSupplement> supplement2){
		
		return null;
	}
	
	/**
	 * Elements are equal when path, namespace prefix and attributes match: same count, and each
	 * compare1 attribute exists on compare2 with an equal value, in any order. Children and text
	 * are not compared, so a=1 b=2 equals b=2 a=1.
	 */
	@SuppressWarnings("unchecked")
	private boolean equalsElement(Element compare1,Element compare2){
		//1.判断元素路径(Path)及命名空间前缀是否相同
		if(!compare1.getPath().equals(compare2.getPath()) ||
				!compare1.getNamespacePrefix().equals(compare2.getNamespacePrefix()))
			return false;
		List<Attribute> attributes1 = compare1.attributes();
		List<Attribute> attributes2 = compare2.attributes();
		// The count check is needed because the loop only checks compare1's names against
		// compare2; without it, a=1 would match a=1 c=3.
		if(attributes1.size() != attributes2.size())
			return false;
		//2.比较属性是否相等
		for(Iterator<Attribute> iter = attributes1.iterator();iter.hasNext();){
			Attribute attribute1 = iter.next();//遍历两个元素则属性
			Attribute attribute2 = compare2.attribute(attribute1.getName());
			if(attribute2 == null || !attribute1.getValue().equals(attribute2.getValue())){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * A linear scan that returns the first entry whose path equals Xpath, or null if none does;
	 * the list can hold several entries for one path.
	 */
	private ElementOrder findElementOrderByXpath(List<ElementOrder> elementOrder,String Xpath){
		for(int i=0;i<elementOrder.size();i++)
			if(Xpath.equals(elementOrder.get(i).getxPath()))
				return elementOrder.get(i);
		
		return null;
	}

}
