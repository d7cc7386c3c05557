/*
 * Turns the text of a save-device-token reply into an OperationResponseModel and passes it to a
 * subclass's UI callback. A ServiceClient subclass gets the raw response in responseToModel, which
 * calls getOperationResponseModel. That method runs a namespace-aware SAX reader over the string
 * with a SaveDeviceTokenParser, whose callbacks fill the model returned after parsing ends. Caught
 * parse failures are logged, and updateUI is then skipped.
 */
package repository;

import android.content.Context;
import android.util.Log;

import br.com.renrivo.ServiceClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import models.OperationResponseModel;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class SaveDeviceTokenRepository {

    /**
     * Parses a SOAP-style reply to an OperationResponseModel; tag names are matched
     * case-insensitively and namespace-free through localName, which the namespace-aware factory
     * below fills in.
     */
    public static OperationResponseModel getOperationResponseModel(String response)
            throws ParserConfigurationException, SAXException, IOException {

        BufferedReader br = new BufferedReader(new StringReader(response));

        InputSource is = new InputSource(br);

        SaveDeviceTokenParser parser = new SaveDeviceTokenParser();

        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Without namespace awareness localName may come back empty, and none of the parser's
        // localName checks would match.
        factory.setNamespaceAware(true);

        SAXParser sp = factory.newSAXParser();

        XMLReader reader = sp.getXMLReader();

        reader.setContentHandler(parser);

        reader.parse(is);

        // Null when no savedevicetokenresult element was seen, since only startElement creates the
        // model.
        return parser.model;
    }

    public static abstract class SaveDeviceTokenClientRepository extends ServiceClient {
        public SaveDeviceTokenClientRepository(Context context) {
            super(context);
        }

        /**
         * Receives the parsed model; responseToModel calls it only when parsing returns normally.
         */
        public abstract void updateUI(OperationResponseModel model);

        @Override
        public void responseToModel(String response) {
            try {

                OperationResponseModel model = getOperationResponseModel(response);
                updateUI(model);

            } catch (ParserConfigurationException e) {
                // The failure is only logged at debug level and updateUI is not called, so the
                // subclass gets no result.
                Log.d("ParserConfigurationException", e.getMessage());
            } catch (SAXException e) {
                Log.d("SAXException", e.getMessage());
            } catch (IOException e) {
                Log.d("IOException", e.getMessage());
            }
        }
    }

    public static class SaveDeviceTokenParser extends DefaultHandler {

        /**
         * Created at the savedevicetokenresult start tag; responsemessage and success closing tags
         * write into it, so they must come after that tag.
         */
        private OperationResponseModel model;
        /**
         * Text of the current element, reset at every start and end tag so text from one element
         * is not carried into the next.
         */
        private String tempString;

        @Override
        public void startElement(String uri, String localName,
                                 String qName, Attributes attr) throws SAXException {

            tempString = "";

            // Names are lowercased before comparing, so SaveDeviceTokenResult and
            // savedevicetokenresult both open a model.
            if (localName.toLowerCase().equals("savedevicetokenresult"))
                model = new OperationResponseModel();

        }

        @Override
        public void endElement(String uri, String localName,
                               String qName) throws SAXException {

            String s = localName.toLowerCase();

            // Example: <Success>true</Success> sets success to true, while Boolean.parseBoolean
            // gives false for any other text, including an empty element.
            if (s.equals("responsemessage"))
                model.setResponseMessage(tempString);

            else if (s.equals("success"))
                model.setSuccess(Boolean.parseBoolean(tempString));

            // Clearing here means a parent's closing tag does not see its last child's text.
            tempString = "";
        }

        /**
         * SAX may split one text node across several calls; every chunk is kept.
         */
        public void characters(char[] ch, int start, int lenght) {

            tempString += new String(ch, start, lenght);
        }
    }
}
