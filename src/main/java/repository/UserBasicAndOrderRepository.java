/*
 * Turns the text of a reply carrying a user's login state, a message and an order with its items
 * into a UserBasicAndOrderModel, then passes it to a subclass's updateUI.
 * UserBasicAndOrderClient.responseToModel calls getUserBasicAndOrderModel, which runs a
 * namespace-aware SAX reader over the string with a UserBasicAndOrderParser. The parser keeps
 * partly built objects in fields: start tags create the model, order, item list and item, closing
 * tags of leaf elements fill them, and closing tags of orderitemmodel, itens and order attach each
 * object to its parent. Caught failures, including malformed numbers, are logged and updateUI is
 * skipped.
 */
package repository;

import android.content.Context;
import android.util.Log;

import br.com.renrivo.ServiceClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import models.OrderModels;
import models.UserBasicAndOrderModel;
import models.UserBasicDataModel;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class UserBasicAndOrderRepository {

    public static UserBasicAndOrderModel getUserBasicAndOrderModel(String response)
            throws ParserConfigurationException, SAXException, IOException {

        BufferedReader br = new BufferedReader(new StringReader(response));

        InputSource is = new InputSource(br);

        UserBasicAndOrderParser parser = new UserBasicAndOrderParser();

        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);

        SAXParser sp = factory.newSAXParser();

        XMLReader reader = sp.getXMLReader();

        reader.setContentHandler(parser);

        reader.parse(is);

        // Null when neither getuserbasicandorderresponse nor eraseorderitemresponse appeared,
        // because only those start tags create the model.
        return parser.getModel();


    }

    public static abstract class UserBasicAndOrderClient extends ServiceClient {

        public UserBasicAndOrderClient(Context contexto) {
            super(contexto);
        }

        /**
         * Receives the parsed model; responseToModel calls it only when parsing returns normally.
         */
        public abstract void updateUI(UserBasicAndOrderModel model);

        @Override
        public void responseToModel(String response) {

            try {

                UserBasicAndOrderModel model = getUserBasicAndOrderModel(response);

                updateUI(model);

            } catch (ParserConfigurationException e) {

                Log.e("ParserConfigurationException", e.getLocalizedMessage());

            } catch (SAXException e) {

                Log.e("SAXException", e.getLocalizedMessage());

            } catch (IOException e) {

                Log.e("IOException", e.getLocalizedMessage());

            } catch (NumberFormatException e) {

                // Number fields parsed in endElement throw this unchecked exception on bad text;
                // catching it here logs it like the checked parse errors.
                Log.e("NumberFormatException", e.getLocalizedMessage());
            }

        }

    }

    public static class UserBasicAndOrderParser extends DefaultHandler {

        private UserBasicAndOrderModel model;
        /**
         * Text of the current element; reset at each start tag and appended to by characters.
         */
        String tempString;

        UserBasicDataModel userBasicDataModel;
        private OrderModels.OrderModel orderModel;
        /**
         * List built between the itens start and end tags; the closing tag hands it to the current
         * order.
         */
        List<OrderModels.OrderItemModel> itens;
        /**
         * Item being filled between orderitemmodel tags; its closing tag appends it to itens.
         */
        OrderModels.OrderItemModel tempItem;

        public UserBasicAndOrderModel getModel() {
            return this.model;
        }

        @Override
        public void startElement(String uri, String localName,
                                 String qName, Attributes attributes) throws SAXException {

            tempString = "";

            // Either of two response roots starts a fresh model, so both replies are read by this
            // one parser.
            if (localName.toLowerCase().equals("getuserbasicandorderresponse") || localName.toLowerCase().equals("eraseorderitemresponse")) {
                model = new UserBasicAndOrderModel();
            } else if (localName.toLowerCase().equals("order")) {
                orderModel = new OrderModels.OrderModel();
            } else if (localName.toLowerCase().equals("itens")) {
                itens = new ArrayList<>();
            } else if (localName.toLowerCase().equals("orderitemmodel")) {
                tempItem = new OrderModels.OrderItemModel();
            }
        }

        @Override
        public void endElement(String uri, String localName,
                               String qName) {
            // Unlike the order and item branches, these have no null guard on model, so a root
            // start tag must come first.
            if (localName.toLowerCase().equals("isuserloggedin")) {
                model.setIsUserLoggedIn(Boolean.parseBoolean(tempString));
            } else if (localName.toLowerCase().equals("message")) {
                model.setMessage(tempString);
            }

            else if (localName.toLowerCase().equals("valorminimo") && orderModel != null) {
                // Float.parseFloat throws NumberFormatException on empty or non-numeric text; the
                // client catches it like a parse failure.
                orderModel.setVALORMINIMO(Float.parseFloat(tempString));
            } else if (localName.toLowerCase().equals("subtotal") && orderModel != null) {
                // Example: <SUBTOTAL>12.5</SUBTOTAL> gives 12.5f; before any order start tag the
                // guard fails, no later branch matches, and the value is ignored.
                orderModel.setSUBTOTAL(Float.parseFloat(tempString));
            } else if (localName.toLowerCase().equals("taxaentrega") && orderModel != null) {
                orderModel.setTAXAENTREGA(Float.parseFloat(tempString));
            } else if (localName.toLowerCase().equals("porcentagemdesconto") && orderModel != null) {
                orderModel.setPORCENTAGEMDESCONTO(Float.parseFloat(tempString));
            } else if (localName.toLowerCase().equals("desconto") && orderModel != null) {
                orderModel.setDESCONTO(Float.parseFloat(tempString));
            } else if (localName.toLowerCase().equals("total") && orderModel != null) {
                orderModel.setTOTAL(Float.parseFloat(tempString));
            }

            ///////////datos item/////////////

            else if (localName.toLowerCase().equals("codigo") && tempItem != null) {
                // Integer.parseInt rejects decimals, so a CODIGO of 3.0 throws
                // NumberFormatException and the whole parse is abandoned.
                tempItem.setCODIGO(Integer.parseInt(tempString));
            } else if (localName.toLowerCase().equals("nome") && tempItem != null) {
                tempItem.setNOME(tempString);
            } else if (localName.toLowerCase().equals("observacoes") && tempItem != null) {
                tempItem.setOBSERVACOES(tempString);
            } else if (localName.toLowerCase().equals("quantidade") && tempItem != null) {
                // QUANTIDADE and VALORUNITARIO are stored as sent; VALORTOTAL is read from its own
                // tag rather than computed from them.
                tempItem.setQUANTIDADE(Integer.parseInt(tempString));
            } else if (localName.toLowerCase().equals("valorunitario") && tempItem != null) {
                tempItem.setVALORUNITARIO(Float.parseFloat(tempString));
            } else if (localName.toLowerCase().equals("valortotal") && tempItem != null) {
                tempItem.setVALORTOTAL(Float.parseFloat(tempString));
            } else if (localName.toLowerCase().equals("orderitemmodel")) {
                // Relies on an itens start tag before the first item, since the list exists only
                // from that tag on.
                itens.add(tempItem);
            } else if (localName.toLowerCase().equals("itens")) {
                // Stores the list itself, so a later itens block would replace the order's earlier
                // list.
                orderModel.setITENS(itens);
            } else if (localName.toLowerCase().equals("order")) {
                // The order is attached only at its closing tag, after its totals and items have
                // been filled.
                model.setOrder(orderModel);
            }

        }

        /**
         * Collects every chunk of the element's text; it is cleared at each start tag.
         */
        public void characters(char[] ch, int start, int lenght) {

            tempString += new String(ch, start, lenght);

        }

    }

}
