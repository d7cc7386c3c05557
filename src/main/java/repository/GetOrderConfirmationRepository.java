/*
 * Turns an order confirmation XML string into an OrderConfirmationModel and hands it to a UI
 * callback. getConfirmationModel connects a namespace-aware SAX reader, an entity resolver and a
 * fresh GetOrderConfirmationParser, then returns the model the handler built. The handler gathers
 * each element's text in tempString and, when the element closes, copies it into the model field
 * that matches the element's lowercased local name. ClientGetOrderConfirmationRepository calls the
 * static method from responseToModel and passes the result to the abstract updateUI. On a parse
 * failure it logs the error and shows a toast instead.
 */
package repository;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import br.com.renrivo.ServiceClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import models.OrderConfirmationModels;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class GetOrderConfirmationRepository {

    /**
     * Each call builds its own reader and handler, so calls share no state. The returned model is
     * null if the XML has no getorderconfirmationdataresult element. Malformed XML ends in a
     * SAXException.
     */
    public static OrderConfirmationModels.OrderConfirmationModel getConfirmationModel(String s) throws ParserConfigurationException, SAXException, IOException {
        //Cria um BufferedReader com a string xml
        BufferedReader br = new BufferedReader(new StringReader(s));
        //Cria um fluxo de entrada com o BufferedReader
        InputSource is = new InputSource(br);
        //Cria a fabrica de parses sax
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // The handler switches on localName, and SAX parsers fill localName in reliably only when
        // namespace awareness is on.
        factory.setNamespaceAware(true);
        //instancia um parser
        SAXParser sp = factory.newSAXParser();
        //pega o Reader
        XMLReader reader = sp.getXMLReader();
        //ignora entidades externas
        reader.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                // Every external entity or DTD reference resolves to empty input, so only the
                // given string is read.
                return new InputSource(new StringReader(""));
            }
        });
        //instancia o parser
        GetOrderConfirmationParser parser = new GetOrderConfirmationParser();
        //registra o parser no handler
        reader.setContentHandler(parser);
        //interpreta o arquivo xml
        reader.parse(is);
        // The private field can be read here because the handler is nested in this class.
        return parser.model;
    }

    /**
     * Subclasses supply only updateUI; parsing and error reporting come from responseToModel,
     * which overrides a ServiceClient method.
     */
    public static abstract class ClientGetOrderConfirmationRepository extends ServiceClient {

        public ClientGetOrderConfirmationRepository(Context contexto) {
            super(contexto);
        }

        @Override
        public void responseToModel(String s) {
            try {
                // updateUI also receives a null model when the result element is missing, because
                // that case raises no exception.
                OrderConfirmationModels.OrderConfirmationModel model = getConfirmationModel(s);
                updateUI(model);
            } catch (ParserConfigurationException e) {
                // Each checked failure is logged with the exception type as its tag and shown as a
                // long toast, and updateUI is not called.
                Log.d("ParserConfigurationException", e.getMessage());
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            } catch (SAXException e) {
                Log.d("SAXException", e.getMessage());
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Log.d("IOException", e.getMessage());
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }

        }

        public abstract void updateUI(OrderConfirmationModels.OrderConfirmationModel model);

    }

    /**
     * Keeps one model, the open message list and message, and the text buffer; a new instance is
     * needed for each document.
     */
    public static class GetOrderConfirmationParser extends DefaultHandler {

        private OrderConfirmationModels.OrderConfirmationModel model;

        private List<String> mensagens;
        private List<OrderConfirmationModels.OrderConfirmationMessage> mensagensformatadas;
        private OrderConfirmationModels.OrderConfirmationMessage orderConfirmationMessage;
        private String tempString;

        @Override
        public void startDocument() throws SAXException {
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            // Clearing at every start tag drops whitespace that came before the element, so a
            // parent's text never leaks into a child's value.
            tempString = "";

            // Only container elements create objects here; leaf values are stored when their
            // closing tag arrives.
            switch (localName.toLowerCase()) {
                case "getorderconfirmationdataresult":
                    model = new OrderConfirmationModels.OrderConfirmationModel();
                    break;
                case "mensagens":
                    mensagens = new ArrayList<>();
                    break;
                case "mensagensformatadas":
                    mensagensformatadas = new ArrayList<>();
                    break;
                case "orderconfirmationmessage":
                    orderConfirmationMessage = new OrderConfirmationModels.OrderConfirmationMessage();
                    break;
            }

        }

        @Override
        public void endElement(String uri, String localName, String qName) {

            // Field cases call the model without a null check, so they expect to sit inside
            // getorderconfirmationdataresult, which creates the model.
            switch (localName.toLowerCase()) {
                case "antecedencia":
                    model.setANTECEDENCIA(tempString);
                    break;
                case "dadosconfirmacao":
                    model.setDADOSCONFIRMACAO(tempString);
                    break;
                case "datapedido":
                    model.setDATAPEDIDO(tempString);
                    break;
                case "destaque":
                    model.setDESTAQUE(tempString);
                    break;
                case "erro":
                    model.setERRO(tempString);
                    break;
                case "horapedido":
                    model.setHORAPEDIDO(tempString);
                    break;
                case "imediato":
                    // parseBoolean gives true only for "true" in any letter case; empty or other
                    // text gives false.
                    model.setImediato(Boolean.parseBoolean(tempString));
                    break;
                case "litenvio":
                    model.setLITENVIO(tempString);
                    break;
                case "string":
                    // string elements count only after a mensagens element has opened; before that
                    // they are dropped.
                    if (mensagens != null)
                        mensagens.add(tempString);
                    break;
                case "mensagens":
                    model.setMENSAGENS(mensagens);
                    break;
                case "value":
                    if (orderConfirmationMessage != null)
                        orderConfirmationMessage.setValue(tempString);
                    break;
                case "orderconfirmationmessage":
                    // For example, two orderconfirmationmessage elements inside
                    // mensagensformatadas give a two-entry list in document order. Clearing the
                    // current message afterwards means a later value element with no open message
                    // is ignored.
                    if (mensagensformatadas != null) {
                        mensagensformatadas.add(orderConfirmationMessage);
                        orderConfirmationMessage = null;
                    }
                    break;
                case "mensagensformatadas":
                    model.setMensagensFormatadas(mensagensformatadas);
                    break;
                case "nomecliente":
                    model.setNOMECLIENTE(tempString);
                    break;
                case "nomerestaurante":
                    model.setNOMERESTAURANTE(tempString);
                    break;
                case "nomestatus":
                    model.setNOMESTATUS(tempString);
                    break;
                case "numeropedido":
                    try {
                        // Text that is not an integer, such as "12a" or empty, only logs and
                        // leaves the earlier number in the model.
                        model.setNUMEROPEDIDO(Integer.parseInt(tempString));
                    } catch (NumberFormatException nfe) {
                        Log.d("NumberFormatException", nfe.getMessage());
                    }
                    break;
                case "ptoscompra":
                    model.setPTOSCOMPRA(tempString);
                    break;
                case "ptostotal":
                    model.setPTOSTOTAL(tempString);
                    break;
                case "status":
                    model.setSTATUS(tempString);
                    break;
                case "taxaentrpedanalitics":
                    model.setTAXAENTRPEDANALITICS(tempString);
                    break;
                case "telefonerestaurante":
                    model.setTELEFONERESTAURANTE(tempString);
                    break;
                case "tempoestimado":
                    model.setTEMPOESTIMADO(tempString);
                    break;
                case "textoenvio":
                    model.setTextoEnvio(tempString);
                    break;
                case "textopedido":
                    model.setTextoPedido(tempString);
                    break;
                case "textostatus":
                    model.setTextoStatus(tempString);
                    break;
                case "valorpedido":
                    model.setVALORPEDIDO(tempString);
                    break;
            }

            // Resetting after a close means text after a child belongs only to the parent; for
            // <a><b>x</b>y</a>, a receives "y", not "xy".
            tempString = "";

        }

        @Override
        public void characters(char[] ch, int start, int length) {
            //o texto de um elemento pode chegar em varias partes
            tempString += new String(ch, start, length);
        }
    }
}
