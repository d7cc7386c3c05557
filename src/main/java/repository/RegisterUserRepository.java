/*
 * Parses the XML reply of a user registration request into a RegisterUserModel and hands it to a
 * UI callback. getRegisterUser runs a namespace-aware SAX parse with a new
 * RegisterUserModelParser, which creates the model when the document starts. As the email, nome
 * and error elements close, it copies their text into the model.
 * ClientRegisterUser.responseToModel calls getRegisterUser and passes the model to updateUI. It
 * keeps the raw reply, the last model and the last error message in static fields shared by every
 * client instance.
 */
package repository;

import android.content.Context;

import br.com.renrivo.ServiceClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import models.RegisterUserModels.RegisterUserModel;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class RegisterUserRepository {
    /**
     * Written by every ClientRegisterUser, so it holds the most recent successfully parsed model
     * across all instances.
     */
    private static RegisterUserModel model;
    /**
     * resposta keeps the last raw reply even when parsing fails; erro gets the exception message
     * of a failed parse and is not cleared by a later success.
     */
    public static String erro, resposta;
    public static RegisterUserModel getRegisterUser(String resposta) throws
            ParserConfigurationException, SAXException, IOException {
        BufferedReader br = new BufferedReader(new StringReader(resposta));
        InputSource is = new InputSource(br);
        RegisterUserModelParser parser = new RegisterUserModelParser();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        SAXParser sp = factory.newSAXParser();
        XMLReader reader = sp.getXMLReader();
        reader.setContentHandler(parser);
        reader.parse(is);
        return parser.model;
    }
    public static abstract class ClientRegisterUser extends ServiceClient{
        public ClientRegisterUser(Context contexto){
            super(contexto);
        }
        @Override
        public void responseToModel(String resposta) {
            try {
                RegisterUserRepository.resposta = resposta;
                model = getRegisterUser(resposta);
                updateUI(model);
            } catch (ParserConfigurationException e) {
                erro = e.getMessage();
            } catch (SAXException e) {
                erro = e.getMessage();
            } catch (IOException e) {
                erro = e.getMessage();
            }
        }

        public abstract void updateUI(RegisterUserModel model);
    }
    public static class RegisterUserModelParser extends DefaultHandler{
        RegisterUserModel model;
        /**
         * Reset at every start tag, so a closing tag with no text of its own gets empty text.
         */
        String tempString;

        @Override
        public void startDocument() throws SAXException {
            // Creating the model at document start means a reply that parses returns a model even
            // if no known element appears, with unmatched fields left unset.
            model = new RegisterUserModel();
        }

        @Override
        public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
            tempString = "";
        }

        @Override
        public void endElement(String uri, String localName, String name) {
            // Names match in any letter case, so Email and EMAIL both set the email; erromens must
            // match whole, so a tag such as erromensagem is ignored.
            if(localName.toLowerCase().equals("email")){
                model.setEMAIL(tempString);
            }else if(localName.toLowerCase().equals("errocadastro")){
                model.setERROCADASTRO(Boolean.parseBoolean(tempString));
            }else if(localName.toLowerCase().equals("errocampo")){
                model.setERROCAMPO(tempString);
            }else if(localName.toLowerCase().equals("erromens")){
                model.setERROMENS(tempString);
            }else if(localName.toLowerCase().equals("nome")){
                model.setNOME(tempString);
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            //o texto de um elemento pode chegar em varias partes
            tempString += new String(ch,start,length);
        }
    }
}
