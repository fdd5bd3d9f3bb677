/*
 * Tests XML helpers with dom4j: the first two tests read the same fixed UTF-8 file into a string,
 * parse it with a SAXReader and work on its root element. The first test checks
 * XMLParse.getRowNumber, and the second only prints the root's child elements with their attribute
 * names. testString prints a local variable after passing it to str.
 */
package com.velvilix.stardfile.parser.tool.test;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.tool.XMLParse;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import junit.framework.TestCase;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.junit.Test;
import org.xml.sax.InputSource;

public class XMLParseToolTest extends TestCase {

	@Test
	public void testGetRowNumber() throws DocumentException, FileNotFoundException, UnsupportedEncodingException, IOException {
		StringReader reader = new StringReader(FileOpt.readToString("F:/release/standardfileparsertest/11.xml", "utf-8"));
		InputSource inputSource = new InputSource(reader);
		SAXReader saxReader = new SAXReader();
		Document doc = saxReader.read(inputSource);
		// The test passes only while the file at that path gives 988.
		assertEquals(988, XMLParse.getRowNumber(doc.getRootElement()));
	}

	@Test
	public void testXmlNodeSelect() throws FileNotFoundException, UnsupportedEncodingException, IOException, DocumentException {
		StringReader reader = new StringReader(FileOpt.readToString("F:/release/standardfileparsertest/11.xml", "utf-8"));
		InputSource inputSource = new InputSource(reader);
		SAXReader saxReader = new SAXReader();
		Document doc = saxReader.read(inputSource);
		
		// The child::* axis selects element children only, and the return below would end the
		// whole method, not just skip one node.
		List<Node> nodes = doc.getRootElement().selectNodes("child::*");
		for (Node node : nodes) {
			if (!(node instanceof Element)) {
				return;
			}
			Element element = (Element) node;
			String attributes = "";
			int attributeCount = element.attributeCount();
			for (int i = 0; i < attributeCount; i++) {
				// Each attribute name is followed by two spaces, so the printed list has trailing
				// blanks.
				attributes = attributes + ((Element) node).attribute(i).getName() + "  ";
			}
			System.out.println("node-name" + "  " + node.getName() + "  " + "node-element " + attributes);
		}
	}
	
	@Test
	public void testString() {
		String str = "2";
		str(str);
		System.out.println(str);
	}
	
	
	public void str(String str){
		// Java passes the reference by value, so this assignment stays local and testString still
		// prints 2.
		str = "1";
	}
}
