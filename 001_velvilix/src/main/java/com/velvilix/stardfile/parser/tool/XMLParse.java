/*
 * Reads XML text with dom4j and looks up nodes and attribute values by XPath. The instance form
 * parses the string once in its constructor and keeps the Document for repeated queries, while the
 * static forms parse their string again on every call. Every parse goes through createReader,
 * which turns off external general entities, external parameter entities and external DTD loading.
 * getRowNumber is a separate recursive count over an element tree.
 */
package com.velvilix.stardfile.parser.tool;

import java.io.StringReader;
import java.util.List;
import java.util.Vector;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * xml读取工具类
 *
 */
public class XMLParse {

    /**
     * Set once by the constructor, and every instance lookup queries it.
     */
    Document doc;

    public XMLParse(String xml) throws DocumentException {
        // A parse failure is thrown as DocumentException, so an instance always holds a parsed
        // document.
        doc = createReader().read(new InputSource(new StringReader(xml)));
    }

    /**
     * 创建不加载外部实体的读取器
     *
     * @return
     * @throws DocumentException
     */
    private static SAXReader createReader() throws DocumentException {
        SAXReader saxReader = new SAXReader();
        try {
            // These features stop the parser from resolving external entities or fetching an
            // external DTD. A parser that does not support one of them raises SAXException, which
            // is rethrown as DocumentException.
            saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            throw new DocumentException(e.getMessage(), e);
        }
        return saxReader;
    }

    /**
     * 获得xPath的属性
     *
     * @param xPath
     * @param attribute
     * @return
     */
    public String getAttributeValue(String xPath, String attribute) {
        org.dom4j.Node node = doc.selectSingleNode(xPath);
		// A missing node and a non-element node both give an empty string; an element without the
		// attribute gives dom4j's null.
		if(node!=null) {
		if (node instanceof org.dom4j.Element) {
			return ((org.dom4j.Element) node).attributeValue(attribute);
		} else {
			return "";
		}
		}else {
		return "";}
	}
    
    /**
     * 获得xPath的nodelist
     *
     * @param xPath
     * @return
     */
    @SuppressWarnings("rawtypes")
	public List getNodeList(String xPath) {
        // The raw list can hold any node kind the XPath selects, not only elements.
        List nodes = doc.selectNodes(xPath);

        return nodes;
    }
    
	@SuppressWarnings("rawtypes")
	public org.dom4j.Node getNode(String xPath) {
        
    	// dom4j returns null when the XPath matches nothing.
    	org.dom4j.Node node = doc.selectSingleNode(xPath);

        return node;
   }
    /**
     * 获得行号
     *
     * @param element
     * @return
     */
    public static int getRowNumber(Element element) {
        // A leaf element counts 1, and an element with any child nodes counts 2 plus the counts of
        // its child elements. Example: <a><b/><c/></a> gives 4. Text also counts as a child node,
        // so <a>x</a> gives 2.
        int rowNumber = 1;
        if (element.nodeCount() > 0) {
            for (int i = 0; i < element.nodeCount(); i++) {
                if (element.node(i) instanceof Element) {
                    rowNumber += getRowNumber((Element) element.node(i));
                }
            }
            rowNumber = rowNumber + 1;
            return rowNumber;
        } else {
            return rowNumber;
        }
    }

    /**
     * 获得xPath的属性
     *
     * @param xml
     * @param xPath
     * @param attribute
     * @return
     * @throws DocumentException
     */
    public static String getAttributeValue(String xml, String xPath, String attribute) throws DocumentException {
        @SuppressWarnings("resource")
        StringReader reader = new StringReader(xml);
        InputSource inputSource = new InputSource(reader);
        SAXReader saxReader = createReader();
        // The XML is parsed again on each call; a null result from selectSingleNode fails the
        // instanceof test, so a missing node gives an empty string.
        Document doc = saxReader.read(inputSource);
        org.dom4j.Node node = doc.selectSingleNode(xPath);
        if (node instanceof org.dom4j.Element) {
            return ((org.dom4j.Element) node).attributeValue(attribute);
        } else {
            return "";
        }
    }

    /**
     * 获得xPath的属性数组
     *
     * @param xml
     * @param xPath
     * @param attributes
     * @return
     * @throws DocumentException
     */
    @SuppressWarnings("unchecked")
    public static Vector<Vector<String>> getVectorAttributeValue(String xml, String xPath, String... attributes)
            throws DocumentException {
        // Builds one row per selected element, holding the attribute values in the order given,
        // with null for an attribute that is absent. The loop stops at the first non-element node
        // and returns the rows collected up to that point.
        Vector<Vector<String>> doubleVector = new Vector<Vector<String>>();
        Vector<String> singleVector = null;
        @SuppressWarnings("resource")
        StringReader reader = new StringReader(xml);
        InputSource inputSource = new InputSource(reader);
        SAXReader saxReader = createReader();
        Document doc = saxReader.read(inputSource);

        List<org.dom4j.Node> nodes = doc.selectNodes(xPath);
        if (nodes != null) {
            for (org.dom4j.Node node : nodes) {
                if (node instanceof org.dom4j.Element) {
                    singleVector = new Vector<String>();
                    for (String attribute : attributes) {
                        singleVector.add(((org.dom4j.Element) node).attributeValue(attribute));
                    }
                    if (singleVector != null)
                        doubleVector.add(singleVector);
                } else
                    return doubleVector;
            }
            return doubleVector;
        } else {
            return doubleVector;
        }
    }

}
