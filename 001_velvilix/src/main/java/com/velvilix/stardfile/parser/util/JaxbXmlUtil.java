/*
 * Unmarshals an XML string into an instance of the given JAXB class, and builds a new JAXBContext
 * on every call.
 */
package com.velvilix.stardfile.parser.util;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * xml 与 JAXB 注解类之间的转换
 */
public class JaxbXmlUtil {

	@SuppressWarnings("unchecked")
	public static <T> T convertToJavaBean(String xml, Class<T> c) throws JAXBException {
		return (T) JAXBContext.newInstance(c).createUnmarshaller().unmarshal(new StringReader(xml));
	}
}
