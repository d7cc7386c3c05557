/*
 * Parses the XML reply of a password recovery request into a RecoverPasswordModel and passes it to
 * a UI callback. getRecoverPassword feeds the string to a namespace-aware SAX reader driven by a
 * new RecuperarSenhaParser. That handler creates the model at the result element and fills its
 * error flag and message from child elements. RecoverPasswordRepositoryClient calls it from
 * responseToModel and forwards the model to the abstract updateUI.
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

import models.RecoverPasswordModel;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class RecuperarSenhaRepository {
    /**
     * Builds a fresh parser per call, so nothing carries over between replies; returns null when
     * the reply has no recoverpasswordresult element, since only that start tag creates the model.
     */
    public static RecoverPasswordModel getRecoverPassword(String resposta)
            throws SAXException, IOException, ParserConfigurationException {
        BufferedReader br = new BufferedReader(new StringReader(resposta));
        InputSource is = new InputSource(br);
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Namespace awareness makes SAX fill localName, which the handler matches on; without it
        // localName may be empty and no field would be set.
        factory.setNamespaceAware(true);
        SAXParser sp = factory.newSAXParser();
        XMLReader reader = sp.getXMLReader();
        RecuperarSenhaParser parser = new RecuperarSenhaParser();
        reader.setContentHandler(parser);
        reader.parse(is);
        return parser.model;
    }
    public static abstract class RecoverPasswordRepositoryClient extends ServiceClient{
        public RecoverPasswordRepositoryClient(Context contexto){
            super(contexto);
        }
        @Override
        public void responseToModel(String resposta) {
            // When parsing throws, only the exception message is logged and updateUI is not called
            // for that reply.
            try {
                RecoverPasswordModel model = getRecoverPassword(resposta);
                updateUI(model);
            } catch (SAXException e) {
                Log.d("SAXException", e.getMessage());
            } catch (IOException e) {
                Log.d("IOException", e.getMessage());
            } catch (ParserConfigurationException e) {
                Log.d("ParserConfigurationException",e.getMessage());
            }
        }
        public abstract void updateUI(RecoverPasswordModel model);
    }
    public static class RecuperarSenhaParser extends DefaultHandler{
        private RecoverPasswordModel model;
        /**
         * Holds the text of the current element and is reset at each opening and closing tag, so
         * an element with no text leaves it empty.
         */
        private String tempString = "";
        @Override
        public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
            tempString = "";
            if(localName.toLowerCase().equals("recoverpasswordresult"))
                model = new RecoverPasswordModel();
        }

        @Override
        public void endElement(String uri, String localName, String name) throws SAXException {
            String element = localName.toLowerCase();
            // Boolean.parseBoolean gives true only for "true" in any letter case, so "TRUE" sets
            // the flag but "1" or empty text leaves it false.
            if(element.equals("erro"))
                model.setERRO(Boolean.parseBoolean(tempString));
            else if(element.equals("erromensagem"))
                model.setERROMENSAGEM(tempString);
            tempString = "";
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            //o texto de um elemento pode chegar em varias partes
            tempString += new String(ch,start,length);
        }
    }
}
