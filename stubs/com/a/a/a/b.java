/*
 * Stand-in for the outside rule-based XML library com.a.a.a, written from this app's callers.
 * The runner: parses a document with the platform's namespace-aware SAX parser and fires every
 * rule whose path matches the current element, handing each the user object.
 */
package com.a.a.a;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class b extends DefaultHandler {
    private final List<a> rules;
    private final StringBuilder path = new StringBuilder();
    private final ArrayList<Integer> stepStarts = new ArrayList<Integer>();
    private final ArrayList<StringBuilder> texts = new ArrayList<StringBuilder>();
    private Object user;

    public b(List<a> rules) {
        this.rules = rules;
    }

    /** Parses the stream, firing the rules with the given user object. */
    public void a(InputStream in, Object user) throws Exception {
        this.user = user;
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(in, this);
    }

    private static String step(String uri, String localName) {
        return uri == null || uri.length() == 0 ? localName : "[" + uri + "]" + localName;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attrs) {
        stepStarts.add(path.length());
        path.append('/').append(step(uri, localName));
        texts.add(new StringBuilder());
        String current = path.toString();
        for (a rule : rules) {
            if (!rule.path.equals(current))
                continue;
            if (rule.type == c.TAG) {
                rule.a(true, user);
            } else if (rule.type == c.ATTRIBUTE) {
                for (int i = 0; i < rule.attributes.length; i++)
                    rule.a(i, attributeValue(attrs, rule.attributes[i]), user);
            }
        }
    }

    private static String attributeValue(Attributes attrs, String name) {
        for (int i = 0; i < attrs.getLength(); i++) {
            if (step(attrs.getURI(i), attrs.getLocalName(i)).equals(name))
                return attrs.getValue(i);
        }
        return null;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (!texts.isEmpty())
            texts.get(texts.size() - 1).append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String current = path.toString();
        String text = texts.remove(texts.size() - 1).toString();
        for (a rule : rules) {
            if (!rule.path.equals(current))
                continue;
            if (rule.type == c.CHARACTER)
                rule.a(text, user);
            else if (rule.type == c.TAG)
                rule.a(false, user);
        }
        path.setLength(stepStarts.remove(stepStarts.size() - 1));
    }
}
