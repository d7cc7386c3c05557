/*
 * Turns an XML address-lookup reply into a GeneralModel.CepModel.
 * GetCEPDataRepositoryClient.responseToModel passes the response text to getCepModel. getCepModel
 * runs a namespace-aware SAX parse with GetCEPDataParser as content handler and returns the filled
 * model, which goes on to the subclass's updateUI. The parser creates the model when
 * getcepdataresult opens and copies each known child element's text into it when that child
 * closes.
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

import models.GeneralModel;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class GetCEPDataRepository {

    /**
     * Uses a fresh parser per call; returns null when no getcepdataresult element opens and no
     * field element is met, and parse failures surface as the declared checked exceptions.
     */
    private static GeneralModel.CepModel getCepModel(String response) throws SAXException, ParserConfigurationException, IOException {
        BufferedReader br = new BufferedReader(new StringReader(response));
        InputSource is = new InputSource(br);
        GetCEPDataParser parser = new GetCEPDataParser();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        SAXParser sp = factory.newSAXParser();
        XMLReader reader = sp.getXMLReader();
        // External general and parameter entities are switched off, so entity references in the
        // reply are not loaded from outside.
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        reader.setContentHandler(parser);
        reader.parse(is);
        return parser.model;
    }

    public static class GetCEPDataParser extends DefaultHandler {
        private GeneralModel.CepModel model;
        private String tempString;

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attr) throws SAXException {
            tempString = "";
            // Names are lower-cased before comparing, so GetCEPDataResult and GETCEPDATARESULT
            // both match.
            if (localName.toLowerCase().equals("getcepdataresult")) {
                model = new GeneralModel.CepModel();
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {

            // The field setters below write into the model created at getcepdataresult, so these
            // elements are expected inside that element.
            String s = localName.toLowerCase();
            if (s.equals("bairro")) {
                this.model.setBAIRRO(tempString);
            }
            else if (s.equals("cep")) {
                this.model.setCEP(tempString);
            }
            else if (s.equals("cidade")) {
                this.model.setCIDADE(tempString);
            }
            else if (s.equals("endereco")) {
                this.model.setENDERECO(tempString);
            }
            else if (s.equals("estado")) {
                this.model.setESTADO(tempString);
            }
            else if (s.equals("cep_unico")) {
                // Boolean.parseBoolean is case-insensitive for "true"; any other text, including
                // "1" or an empty element, gives false.
                this.model.setCEP_UNICO(Boolean.parseBoolean(tempString));
            }
            // Cleared on every close as well as every open, so a parent's closing tag sees only
            // the text written after its last child, not the child's value.
            tempString = "";
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            //o texto de um elemento pode chegar em varias partes
            tempString += new String(ch, start, length);
        }
    }

    public static abstract class GetCEPDataRepositoryClient extends ServiceClient {

        public GetCEPDataRepositoryClient(Context contexto) {
            super(contexto);
        }

        @Override
        public void responseToModel(String response) {
            try {
                GeneralModel.CepModel model = getCepModel(response);
                // updateUI runs only after a successful parse; each checked exception is logged at
                // debug level and the UI is left untouched.
                updateUI(model);

            } catch (SAXException e) {
                Log.d("SAXException", e.getMessage());
            } catch (ParserConfigurationException e) {
                Log.d("ParserConfigurationException", e.getMessage());
            } catch (IOException e) {
                Log.d("IOException", e.getMessage());
            }
        }

        public abstract void updateUI(GeneralModel.CepModel model);
    }
}
