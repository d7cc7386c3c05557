/*
 * Turns an XML reply whose root element is addmenuitemresponse into a GeneralModel.ErrorModel
 * holding its erro flag and erromensagem text. getErrorModel builds a namespace-aware SAX reader,
 * feeds it the response string, and returns what ErrorModelParser collected.
 * ClientAddMenuItem.responseToModel calls it and passes the model and raw text to the subclass's
 * updateUI. The static fields resposta and erro are shared by every client instance and hold the
 * latest raw response and the latest parse error message.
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

public class ErrorRepository {
    /**
     * Assigned before parsing starts, so it keeps the raw reply even when parsing then fails; each
     * later response overwrites it.
     */
    public static String resposta;
    public static String erro;

    /**
     * A new parser is made per call, so nothing carries over between responses; the model stays
     * null until an addmenuitemresponse element opens, so erro and erromensagem are expected
     * inside it.
     */
    public static GeneralModel.ErrorModel getErrorModel(String response) throws ParserConfigurationException, SAXException, IOException {
        BufferedReader br = new BufferedReader(new StringReader(response));
        InputSource is = new InputSource(br);
        ErrorModelParser parser = new ErrorModelParser();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // With namespace awareness on, SAX fills in localName, which every handler method here
        // compares against.
        factory.setNamespaceAware(true);
        SAXParser sp = factory.newSAXParser();
        XMLReader reader = sp.getXMLReader();
        // Turning off external general and parameter entities keeps the parser from loading any
        // external entity the response refers to.
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        reader.setContentHandler(parser);
        reader.parse(is);
        return parser.model;
    }

    public static class ErrorModelParser extends DefaultHandler {
        String tempString;
        GeneralModel.ErrorModel model;

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            // Cleared at every opening tag, so at a closing tag tempString holds only the text
            // read since the most recent opening tag.
            tempString = "";
            if(localName.toLowerCase().equals("addmenuitemresponse")) {
                model = new GeneralModel.ErrorModel();
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            if(localName.toLowerCase().equals("erro")) {
                // Boolean.parseBoolean gives true only for "true" in any letter case; "1" or "yes"
                // give false.
                model.setERRO(Boolean.parseBoolean(tempString));
                Log.d("Tag Erro", "encontrou tag erro -> " + tempString);
            } else if(localName.toLowerCase().equals("erromensagem")) {
                model.setERROMENSAGEM(tempString);
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            //o texto de um elemento pode chegar em varias partes
            tempString += new String(ch, start, length);
        }
    }

    public static abstract class ClientAddMenuItem extends ServiceClient {

        public ClientAddMenuItem(Context context) {
            super(context);
        }

        @Override
        public void responseToModel(String response) {
            Log.d("responseToModel", "Entrou em responseToModel");
            try {
                resposta = response;
                GeneralModel.ErrorModel model = getErrorModel(response);
                // Reached only when parsing succeeds; on any of the three caught exceptions the
                // message goes to erro and the log, and updateUI is not called.
                updateUI(model, resposta);
            } catch (ParserConfigurationException e) {
                erro = e.getMessage();
                Log.e("ParserConfigurationException", erro);
            } catch (SAXException e) {
                erro = e.getMessage();
                Log.e("SAXException", erro);
            } catch (IOException e) {
                erro = e.getMessage();
                Log.e("IOException", erro);
            }
        }

        public abstract void updateUI(GeneralModel.ErrorModel model, String response);
    }
}
