/*
 * Reads the two image values of a push campaign from an XML response with SAX and passes the
 * resulting model to an abstract UI callback. getPushCampaignModel configures a namespace-aware
 * reader, runs PushCampaignParser over the string and returns its model;
 * PushCampaignClientRepository wraps this for the service client and logs parse failures.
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

import models.PushCampaignModel;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class PushCampaignRepository {

    /**
     * Returns null when no getpushcampaignresult element starts. Parse and I/O errors are thrown
     * to the caller.
     */
    public static PushCampaignModel getPushCampaignModel(String result) throws ParserConfigurationException, SAXException, IOException {
        //Criando parser
        BufferedReader br = new BufferedReader(new StringReader(result));
        InputSource is = new InputSource(br);

        PushCampaignParser parser = new PushCampaignParser();

        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        SAXParser sp = factory.newSAXParser();
        XMLReader reader = sp.getXMLReader();

        // External entities are never loaded
        reader.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                // External entity references resolve to empty text rather than being loaded.
                return new InputSource(new StringReader(""));
            }
        });

        reader.setContentHandler(parser);
        reader.parse(is);

        // Reads the private field directly, which the enclosing class may do for a nested class.
        return parser.model;
    }

    public static class PushCampaignParser extends DefaultHandler {

        private PushCampaignModel model;
        private String tempString;

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attr) throws SAXException {
            // Text is reset at every start tag so each element collects only its own text.
            tempString = "";

            // The model exists only after this root tag starts; an image or retinaimage tag
            // outside it would reach a null model.
            if(localName.toLowerCase().equals("getpushcampaignresult")) {
                this.model = new PushCampaignModel();
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {

            String tagToLower = localName.toLowerCase();

            if(tagToLower.equals("image")) {
                this.model.setImage(tempString);
            }
            else if(tagToLower.equals("retinaimage")) {
                this.model.setRetinaImage(tempString);
            }
            // Cleared after each end tag so a parent's end tag does not see its last child's text.
            tempString = "";
        }

        @Override
        public void characters(char[] ch, int start, int lenght) {
            //o texto de um elemento pode chegar em varias partes
            tempString += new String(ch, start, lenght);
        }
    }


    public static abstract class PushCampaignClientRepository extends ServiceClient {

        public PushCampaignClientRepository(Context context) {
            super(context);
        }

        /**
         * updateUI runs only after a successful parse; the three checked parse exceptions are
         * logged at debug level and dropped.
         */
        @Override
        public void responseToModel(String result) {
            try {
                PushCampaignModel model = getPushCampaignModel(result);
                updateUI(model);
            } catch (ParserConfigurationException e) {
                Log.d("ParserConfigurationException",  e.getMessage());
            } catch (SAXException e) {
                Log.d("SAXException", e.getMessage());
            } catch (IOException e) {
                Log.d("IOException", e.getMessage());
            }
        }

        /**
         * Gets the parsed model, which is null if the root result tag was absent.
         */
        public abstract void updateUI(PushCampaignModel model);
    }
}
