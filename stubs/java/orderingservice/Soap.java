// Stand-in for the app's ordering service (DataLayer.svc), written for tests and for starting the
// app against it: the SOAP side of it, reading the app's request envelopes and writing replies.
package orderingservice;

import java.io.ByteArrayInputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Reading a request envelope into a tree of named values, and writing reply XML. */
final class Soap {

    private Soap() {
    }

    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** One request element: its local name, its text (leaves) and its children (complex ones). */
    static final class Param {
        final String name;
        final String text;
        final boolean nil;
        final List<Param> children = new ArrayList<>();

        Param(String name, String text, boolean nil) {
            this.name = name;
            this.text = text;
            this.nil = nil;
        }

        /** The first child with this local name, ignoring case; null when there is none. */
        Param child(String childName) {
            for (Param p : children) {
                if (p.name.equalsIgnoreCase(childName)) {
                    return p;
                }
            }
            return null;
        }

        /** The children with this local name, ignoring case. */
        List<Param> all(String childName) {
            List<Param> found = new ArrayList<>();
            for (Param p : children) {
                if (p.name.equalsIgnoreCase(childName)) {
                    found.add(p);
                }
            }
            return found;
        }

        /** The trimmed text down a path of child names; null when missing or i:nil. */
        String str(String... path) {
            Param p = this;
            for (String step : path) {
                p = p.child(step);
                if (p == null) {
                    return null;
                }
            }
            return p.nil || p.text == null ? null : p.text.trim();
        }

        /** Like str, but a missing, nil or non-numeric value gives the fallback. */
        int integer(int fallback, String... path) {
            String s = str(path);
            if (s == null) {
                return fallback;
            }
            try {
                return Integer.parseInt(s);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** Finds the first leaf anywhere below with one of these names, ignoring case. */
        String find(String... names) {
            for (Param p : children) {
                for (String n : names) {
                    if (p.name.equalsIgnoreCase(n) && !p.nil && p.children.isEmpty()) {
                        return p.text == null ? null : p.text.trim();
                    }
                }
                String below = p.find(names);
                if (below != null) {
                    return below;
                }
            }
            return null;
        }
    }

    /** A parsed call: the method element's parameters and the session id of securityData. */
    static final class Request {
        final String method;
        final Param params;
        final String sessionId;

        Request(String method, Param params, String sessionId) {
            this.method = method;
            this.params = params;
            this.sessionId = sessionId;
        }
    }

    /** Parses the envelope namespace-aware; the method is the s:Body's first element. */
    static Request parse(String method, byte[] body) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setExpandEntityReferences(false);
        f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder b = f.newDocumentBuilder();
        Element root = b.parse(new ByteArrayInputStream(body)).getDocumentElement();
        Element bodyEl = firstChild(root, "Body");
        if (bodyEl == null) {
            throw new IllegalArgumentException("no s:Body");
        }
        Element call = firstElement(bodyEl);
        if (call == null) {
            throw new IllegalArgumentException("empty s:Body");
        }
        Param params = toParam(call);
        String session = null;
        Param security = params.child("securityData");
        if (security != null) {
            params.children.remove(security);
            session = security.str("SessionId");
            if (session != null && session.isEmpty()) {
                session = null;
            }
        }
        return new Request(method != null ? method : local(call), params, session);
    }

    /** Parses a small envelope once, so the first real call does not pay for loading the parser. */
    static void warmUp() {
        try {
            parse("x", ("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                    + "<x xmlns=\"http://tempuri.org/\"/></s:Body></s:Envelope>").getBytes("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Param toParam(Element e) {
        boolean nil = "true".equalsIgnoreCase(e.getAttributeNS(XSI, "nil"));
        List<Element> kids = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                kids.add((Element) n);
            }
        }
        Param p = new Param(local(e), kids.isEmpty() ? e.getTextContent() : null, nil);
        for (Element k : kids) {
            p.children.add(toParam(k));
        }
        return p;
    }

    private static String local(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && local(n).equals(localName)) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element firstElement(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) n;
            }
        }
        return null;
    }

    /**
     * Writes reply XML without whitespace between elements. A null leaf value writes nothing.
     */
    static final class Xml {
        private final StringBuilder sb = new StringBuilder();
        private final Deque<String> open = new ArrayDeque<>();

        Xml open(String name) {
            sb.append('<').append(name).append('>');
            open.push(name);
            return this;
        }

        Xml close() {
            sb.append("</").append(open.pop()).append('>');
            return this;
        }

        /** Writes name with value as text; null writes nothing, "" writes an empty element. */
        Xml leaf(String name, Object value) {
            if (value == null) {
                return this;
            }
            sb.append('<').append(name).append('>');
            escape(String.valueOf(value));
            sb.append("</").append(name).append('>');
            return this;
        }

        /** An element with no content: the same as leaf(name, ""). */
        Xml empty(String name) {
            return leaf(name, "");
        }

        Xml text(String value) {
            escape(value);
            return this;
        }

        private void escape(String s) {
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '&': sb.append("&amp;"); break;
                    case '<': sb.append("&lt;"); break;
                    case '>': sb.append("&gt;"); break;
                    default: sb.append(c);
                }
            }
        }

        @Override
        public String toString() {
            if (!open.isEmpty()) {
                throw new IllegalStateException("unclosed " + open.peek());
            }
            return sb.toString();
        }
    }

    /** The envelope WCF sends back: METHODResponse holding METHODResult holding the content. */
    static String envelope(String method, String resultContent) {
        return "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                + "<" + method + "Response xmlns=\"http://tempuri.org/\">"
                + "<" + method + "Result xmlns:i=\"" + XSI + "\">" + resultContent
                + "</" + method + "Result></" + method + "Response></s:Body></s:Envelope>";
    }

    static String fault(String message) {
        Xml x = new Xml();
        x.text(message == null ? "erro" : message);
        return "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault>"
                + "<faultcode>s:Client</faultcode><faultstring>" + x + "</faultstring>"
                + "</s:Fault></s:Body></s:Envelope>";
    }
}
