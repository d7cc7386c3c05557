/*
 * Parses an XML login response into a LogInModel with a SAX handler and passes it to a UI
 * callback. getLogInModel runs LogInModelParser over the response string and returns its model.
 * ClientLogInRepository.responseToModel calls it and forwards the model to the abstract updateUI.
 * The handler reads only the sessionid, logado and erromensagem elements.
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

import models.LogInModels;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class LogInRepository {

    /**
     * The result is never null after a successful parse, because startDocument creates the model.
     * Fields whose element is absent are simply left unset by the parser.
     */
    public static LogInModels.LogInModel getLogInModel(String response) throws ParserConfigurationException, SAXException, IOException {

        BufferedReader br = new BufferedReader(new StringReader(response));
        InputSource is = new InputSource(br);
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        SAXParser sp = factory.newSAXParser();
        XMLReader reader = sp.getXMLReader();
        LogInModelParser parser = new LogInModelParser();

        // Never load external entities referenced by the response
        reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        reader.setContentHandler(parser);
        reader.parse(is);

        return parser.model;
    }

    public static abstract class ClientLogInRepository extends ServiceClient {

        public ClientLogInRepository(Context ctx) {
            super(ctx);
        }

        /**
         * On any of the three parse exceptions the message is logged and updateUI is not called.
         */
        @Override
        public void responseToModel(String response) {
            //Deserializar o xml.
            try {
                LogInModels.LogInModel model = getLogInModel(response);
                updateUI(model);
            } catch (ParserConfigurationException e) {
                Log.d("ParserConfigurationException", e.getMessage());
            } catch (SAXException e) {
                Log.d("SAXException", e.getMessage());
            } catch (IOException e) {
                Log.d("IOException", e.getMessage());
            }
        }

        public abstract void updateUI(LogInModels.LogInModel model);
    }

    public static class LogInModelParser extends DefaultHandler {

        private LogInModels.LogInModel model;
        private String tempString;
        /**
         * Text of the current element. It is reset at every start and end tag, while tempString is
         * reset only at start tags.
         */
        private StringBuffer buffer = new StringBuffer();

        @Override
        public void startDocument() throws SAXException {
            model = new LogInModels.LogInModel();
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            // Both start empty, so no text between elements (indentation) comes before the value.
            tempString = "";
            this.buffer = new StringBuffer();
        }

        @Override
        public void endElement(String uri, String localName, String qName) {

            // Tag names are matched lower-cased, so SessionId and sessionid are treated alike.
            String s = localName.toLowerCase();

            if (s.equals("sessionid")) {
                model.setSessionId(this.buffer.toString());
            } else if (s.equals("logado")) {
                // logado is read from tempString. parseBoolean yields true only for "true"
                // ignoring case, so empty or other text gives false.
                model.setLOGADO(Boolean.parseBoolean(tempString));
            } else if (s.equals("erromensagem")) {
                model.setERROMENSAGEM(this.buffer.toString());
            }

            this.buffer = new StringBuffer();
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            tempString += new String(ch, start, length);
            // The buffer collects every chunk of the current element, so a session id split across
            // several callbacks stays whole.
            this.buffer.append(new String(ch, start, length));
        }
    }

}
