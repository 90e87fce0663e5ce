/*
 * Stand-in for org.json.XML (the XML-to-JSON converter of the org.json library). Android ships its
 * own org.json without this class, and the Maven Central org.json jar cannot be used next to it
 * (its XML calls JSONObject members Android's copy lacks). Same conversion as the library's
 * toJSONObject: each element becomes a key; its attributes and child elements become the keys of
 * its object, repeated children an array, and its text "content" (or the bare value when the
 * element has nothing else). Values are kept as text.
 */
package org.json;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XML {

    private XML() {
    }

    /** Converts an XML text into a JSONObject keyed by its root element's name. */
    public static JSONObject toJSONObject(String string) throws JSONException {
        JSONObject result = new JSONObject();
        if (string == null || string.trim().isEmpty()) return result;
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            document = builder.parse(new InputSource(new StringReader(string)));
        } catch (Exception e) {
            throw new JSONException("Unreadable XML: " + e.getMessage());
        }
        Element root = document.getDocumentElement();
        result.put(root.getTagName(), value(root));
        return result;
    }

    private static Object value(Element element) throws JSONException {
        JSONObject object = new JSONObject();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            object.put(attribute.getNodeName(), attribute.getNodeValue());
        }
        StringBuilder text = new StringBuilder();
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                Element childElement = (Element) child;
                object.accumulate(childElement.getTagName(), value(childElement));
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(child.getNodeValue());
            }
        }
        String content = text.toString().trim();
        if (object.length() == 0) return content;
        if (!content.isEmpty()) object.put("content", content);
        return object;
    }
}
